// Stands in for the Kotlin stdlib's kotlin.TuplesKt under the name the tree calls it by (dj0.r_2), from Java:
// hands on to the stdlib.
package dj0

object r_2 {
    @JvmStatic fun <A, B> a(first: A, second: B): Pair<A, B> = first to second
}
