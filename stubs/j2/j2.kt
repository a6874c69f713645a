// Stands in for Apollo's Optional (r0_2), ApolloResponse (g_2) and an Optional factory (OptionalValue) under the
// package j2 that the tree names them by: typealiases of the n4 stand-ins, which carry Apollo's API here.
package j2

typealias r0_2<V> = n4.y0_2<V>
typealias g_2<D> = n4.e_2<D>

object OptionalValue {
    @JvmStatic fun <V> of(value: V?): r0_2<V> = r0_2.c(value)
}
