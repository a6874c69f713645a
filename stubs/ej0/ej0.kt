// Stands in for the Kotlin stdlib's kotlin.collections facades under the names the tree calls them by
// (ej0.t_2 CollectionsKt, ej0.l_2 ArraysKt, ej0.o0_2 MapsKt), from Java and Kotlin: each hands on to the stdlib.
package ej0

object t_2 {
    @JvmStatic fun <T> e(element: T): List<T> = listOf(element)
    @JvmStatic fun <T> p(vararg elements: T): List<T> = listOf(*elements)
    @JvmStatic fun <T> m(): List<T> = emptyList()
    @JvmStatic fun <T> h(vararg elements: T): ArrayList<T> = arrayListOf(*elements)
    @JvmStatic fun <T : Any> g0(elements: Iterable<T?>): List<T> = elements.filterNotNull()
}

object l_2 {
    @JvmStatic fun <T> Q0(elements: Array<out T>): List<T> = elements.toList()
}

object o0_2 {
    @JvmStatic fun <K, V> m(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
