/*
 * Decodes an updater account as its __typename plus an account fragment that
 * ArticleAttachmentAdapter reads from the same JSON object. resolve first scans for __typename,
 * rewinds the reader, and lets the fragment adapter take a second pass. writeFields writes
 * __typename and then the fragment's own fields into that one object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNodeAdapter2 : Resolver<ZalreVioEditModels.UpdaterAccount> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZalreVioEditModels.UpdaterAccount {
        var __typename: String? = null
        // The scan stops the first time selectName gives anything but 0, so only __typename is
        // taken here.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        // The fragment fields are read again from the start of the same object.
        reader.rewind()
        val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
        // __typename is checked only after the fragment has been read, so a missing type name is
        // reported after that second pass.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return ZalreVioEditModels.UpdaterAccount(__typename, accountFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZalreVioEditModels.UpdaterAccount) {
        writeFields(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("__typename")

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZalreVioEditModels.UpdaterAccount) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
    }
}
