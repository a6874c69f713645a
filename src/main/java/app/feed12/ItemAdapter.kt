/*
 * Reads and writes PageAccountWithCoverFragment.SizeM, which pairs a required __typename with a
 * photo fragment that PhotoAdapter8 decodes from the very same JSON object. resolve makes two
 * passes: one picks out __typename, then, after rewinding, PhotoAdapter8 reads all fields. accept
 * writes __typename and then lets PhotoAdapter8 add its own fields under no new name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemAdapter : Resolver<PageAccountWithCoverFragment.SizeM> {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountWithCoverFragment.SizeM {
        var typename: String? = null
        while (true) {
            // The first pass only looks for __typename; the fragment's own fields are read after
            // the rewind below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
        return PageAccountWithCoverFragment.SizeM(
                __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
                photoFragment = photoFragment
        )
    }
    
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountWithCoverFragment.SizeM) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }
}
