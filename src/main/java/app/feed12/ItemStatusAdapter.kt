/*
 * Converts CommentArticleFragment.Parent to and from JSON. The object is an id plus a
 * CommentArticleStatus. The id uses Adapters.StringAdapter, while status goes through
 * HashScalarAdapter in both directions. resolve gathers both keys in any order before checking for
 * absence, and accept writes them through writeValue.
 */
package app.feed12

import app.adapter2.HashScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.CommentArticleStatus

object ItemStatusAdapter : Resolver<CommentArticleFragment.Parent> {
    /**
     * Index 0 is id and index 1 is status in what selectName returns; keep this list aligned with
     * the when in resolve.
     */
    private val RESPONSE_NAMES = listOf("id", "status")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentArticleFragment.Parent
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleFragment.Parent {
        var id: String? = null
        var status: CommentArticleStatus? = null
        // The loop stops at any index other than 0 or 1. For {"status":...,"id":"7"}, it fills
        // status on the first pass and id on the second.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // status is decoded by HashScalarAdapter rather than by a member of Adapters.
                1 -> status = HashScalarAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The check happens after the loop because either key may arrive last.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (status == null) {
            CoroutineFailures.fail(reader, "status")
        }
        return CommentArticleFragment.Parent(
            id = id,
            status = status
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentArticleFragment.Parent
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("status")
        // status is written with HashScalarAdapter.writeValue, on the same object that decodes it
        // in resolve.
        HashScalarAdapter.writeValue(writer, customScalarAdapters, value.status)
    }
}
