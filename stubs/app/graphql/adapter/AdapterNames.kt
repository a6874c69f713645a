// Stand-in for the names under which the generated adapters of this package call each other's read and write
// (read, resolve, fromJson; write, writeValue, toJson) where the adapter called declares them under another:
// each hands on to the adapter's own read (a) or write (b). An adapter's own member of that name comes first.
package app.graphql.adapter

fun <T> n4.a_2<T>.read(reader: r4.f_2, customScalarAdapters: n4.a0_2): T = a(reader, customScalarAdapters)
fun <T> n4.a_2<T>.resolve(reader: r4.f_2, customScalarAdapters: n4.a0_2): T = a(reader, customScalarAdapters)
fun <T> n4.a_2<T>.fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2): T = a(reader, customScalarAdapters)
fun <T> n4.a_2<T>.write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = b(writer, customScalarAdapters, value)
fun <T> n4.a_2<T>.writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = b(writer, customScalarAdapters, value)
fun <T> n4.a_2<T>.toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: T) = b(writer, customScalarAdapters, value)
