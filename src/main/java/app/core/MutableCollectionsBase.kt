package app.core

/**
 * 集合操作类
 */
open class MutableCollectionsBase : MutableCollections()
