/*
 * Reads and writes the SeriesWatcherQuery Series: a "__typename" field plus a seriesFragment read
 * from the same JSON object. SeriesAdapter4 here is the imported app.feed12.SeriesAdapter4, not
 * the object of that name in this package, because an explicit import takes priority over
 * same-package declarations. Writing emits __typename and then the fragment's fields without a
 * key.
 */
package app.graphql.adapter

import app.feed12.SeriesAdapter4

/**
 * The Series type is written fully qualified throughout this object.
 */
object TypenameNodeAdapter3 : n4.a_2<app.graphql3.SeriesWatcherQuery.Series> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): app.graphql3.SeriesWatcherQuery.Series {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        }

        // go back so the fragment reads its fields from the same object
        reader.m()
        // The fragment read comes after reader.m(), so it sees the object's fields from its start,
        // including those the __typename loop passed over.
        val node = SeriesAdapter4.a(reader, customScalarAdapters)
        
        return app.graphql3.SeriesWatcherQuery.Series(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                seriesFragment = node
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: app.graphql3.SeriesWatcherQuery.Series) {
        value as app.graphql3.SeriesWatcherQuery.Series
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: app.graphql3.SeriesWatcherQuery.Series) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        SeriesAdapter4.toJson(writer, customScalarAdapters, value.seriesFragment)
    }
}
