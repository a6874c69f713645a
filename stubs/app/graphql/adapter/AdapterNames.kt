// Stand-in for the names under which the generated adapters of this package call each other's write (write,
// writeValue: Apollo's toJson) where the adapter called declares it under another: each hands on to the adapter's
// own write (b). An adapter's own member of that name comes first; n4.a_2 itself names read fromJson, resolve and read.
package app.graphql.adapter

fun <T> n4.a_2<T>.write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = b(writer, customScalarAdapters, value)
fun <T> n4.a_2<T>.writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = b(writer, customScalarAdapters, value)
