/*
 * Converts ArticleUploadWatcherQuery.Article between JSON and Kotlin. It reads the same object
 * twice. The first pass takes "__typename". After a rewind, StatusAttachmentAdapter parses the
 * whole object into articleUploadFragment. writeData writes the type name and then lets
 * StatusAttachmentAdapter.writeValue add the fragment's fields to the same object, matching the
 * shape that resolve reads.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.StatusAttachmentAdapter
import app.graphql3.ArticleUploadWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameOnlyAdapter3 : Resolver<ArticleUploadWatcherQuery.Article> {
    /**
     * Only "__typename" is read in the first pass; every other field is left to
     * StatusAttachmentAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleUploadWatcherQuery.Article,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ArticleUploadWatcherQuery.Article {
        var typename: String? = null
        while (true) {
            // Any result other than 0 ends the first pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment can read it too
        reader.rewind()
        // This runs after the rewind, so StatusAttachmentAdapter sees every field of the object,
        // including "__typename".
        val articleUploadFragment = StatusAttachmentAdapter.resolve(reader, customScalarAdapters)
        // The type name is required; a missing "__typename" reaches fail(reader, "__typename").
        return ArticleUploadWatcherQuery.Article(
            __typename = typename ?: fail(reader, "__typename"),
            articleUploadFragment = articleUploadFragment,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleUploadWatcherQuery.Article,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object right after "__typename", with no name of
        // their own.
        StatusAttachmentAdapter.writeValue(writer, customScalarAdapters, value.articleUploadFragment)
    }
}
