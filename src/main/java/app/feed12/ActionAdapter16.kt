/*
 * Reads and writes a bookmark object whose only field is "action", handing that field's value to
 * ActionAdapter2 in both directions.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.schema.BookmarkAction

object ActionAdapter16 : n4.a_2<ArticleAuthorFragment.Bookmark> {
    private val RESPONSE_NAMES = listOf("action")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleAuthorFragment.Bookmark {
        var action_: BookmarkAction? = null

        while (true) {
            // Only index 0 stores a value; any other result from a1 ends the loop, so a repeated
            // "action" just overwrites the earlier one.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> action_ = ActionAdapter2.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArticleAuthorFragment.Bookmark(
            action = action_ ?: n4.f_2.a(reader, "action")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleAuthorFragment.Bookmark
    ) {
        writer.p0("action")
        ActionAdapter2.b(writer, customScalarAdapters, value.action)

    }
}
