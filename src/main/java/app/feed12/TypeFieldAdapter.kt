/*
 * Converts PageFragment.Official_account. Its one required field, type, is a
 * PageOfficialAccountTypeEnum read by ScalarValueAdapter.read and written by
 * ScalarValueAdapter.toJson.
 */
package app.feed12

import app.adapter2.ScalarValueAdapter
import app.schema.PageOfficialAccountTypeEnum

object TypeFieldAdapter : n4.a_2<PageFragment.Official_account> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "type",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageFragment.Official_account {
        var type: PageOfficialAccountTypeEnum? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> type = ScalarValueAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // When index 0 never appears, type goes to n4.f_2.a(reader, "type") instead of to the
        // constructor as null.
        return PageFragment.Official_account(
            type = type ?: n4.f_2.a(reader, "type"),
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageFragment.Official_account) {
        writer.p0("type")
        ScalarValueAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
