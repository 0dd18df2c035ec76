package app.core

/**
 * 集合操作类
 */
open class MutableCollections : CollectionsSupport() {
    companion object {
        /**
         * 将元素添加到集合中
         * 如果 elements 是 Collection 类型，使用 addAll 优化
         * 否则逐个添加元素
         * @param elements 源元素
         * @return 是否有元素被添加
         */
        @JvmStatic
        fun <T> MutableCollection<in T>.addAll(elements: Iterable<T>): Boolean {
            return if (elements is Collection<T>)
                // The member addAll takes priority over this extension here, so this call does not
                // recurse.
                addAll(elements)          // 优化：直接addAll
            else {
                var result = false        // 逐个添加
                // True if any single add changed the collection; duplicates rejected by a set
                // leave it false.
                for (item in elements) if (add(item)) result = true
                result
            }
        }
    }
}
