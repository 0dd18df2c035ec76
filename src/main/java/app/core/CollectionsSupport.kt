package app.core

/**
 * Base of [MutableCollections]; it adds nothing of its own.
 */
open class CollectionsSupport
