/*
 * Reads and writes a FeedRelateQuery RelateRange as an object with "before" and "data" fields.
 * Reading loops over fields through reader.a1 and fills local variables, then builds RelateRange.
 * Writing emits the same two names in the same order. Each item of the data list goes through
 * TypenameWithPhotoAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql3.FeedRelateQuery.RelateRange

object CursorListAdapter : n4.a_2<RelateRange> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RelateRange {
        var before: String? = null
        var data: List<app.graphql3.FeedRelateQuery.RelateItem>? = null
        while (true) {
            // Branch 0 handles "before" and 1 handles "data", following the order of
            // RESPONSE_NAMES, so the list and the branches must change together. Any other result
            // ends the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters) as String?
                1 -> data = n4.b_2.a(n4.b_2.c(TypenameWithPhotoAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return RelateRange(
                before = before,
                data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RelateRange) {
        value as RelateRange
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RelateRange) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)

        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameWithPhotoAdapter, true)).d(writer, customScalarAdapters, value.data)
    }
}
