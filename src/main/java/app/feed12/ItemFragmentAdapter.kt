package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds FeedQueryData.Series from an object in two passes: first its __typename, then, after a
 * rewind, the fragment that ProfileStatDataAdapter reads from the same fields. Writing emits
 * __typename and lets ProfileStatDataAdapter add its fields to the same object.
 */
object ItemFragmentAdapter : Resolver<FeedQueryData.Series> {

    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Series {
        var __typename: String? = null

        while (true) {
            // Only __typename is taken in this pass; the remaining fields are left for
            // ProfileStatDataAdapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
                else -> break
            }
        }

        reader.rewind()
        val norteViaFragment = ProfileStatDataAdapter.resolve(reader, customScalarAdapters)

        // The fragment has already been read at this point, so its errors come before a missing
        // __typename is reported.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return FeedQueryData.Series(__typename!!, norteViaFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Series) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Series) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ProfileStatDataAdapter.accept(writer, customScalarAdapters, value.norteViaFragment)
    }
}
