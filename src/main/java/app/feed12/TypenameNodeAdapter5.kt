/*
 * Converts an ArticleContentFragment.Creator, which pairs a __typename string with an account
 * fragment that ArticleAttachmentAdapter reads and writes. Both live in one flat JSON object.
 * Resolve first scans the object for __typename, then rewinds so ArticleAttachmentAdapter can read
 * the same object from the top.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNodeAdapter5 : Resolver<ArticleContentFragment.Creator>
{
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Creator)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Creator
    {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0)
        {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }

        // the fragment fields are read again from the start of the object
        reader.rewind()

        // This must come after the rewind, because the fragment adapter reads its own fields from
        // this same object rather than from a nested one.
        val account= ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)

        // The required check comes after the fragment read, so ArticleAttachmentAdapter runs even
        // if __typename was missing.
        if (typename == null)
        {
            CoroutineFailures.fail(reader, "__typename")
        }

        return ArticleContentFragment.Creator(typename, account)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Creator)
    {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment fields go into the same open object right after __typename, matching the
        // flat layout that resolve expects.
        ArticleAttachmentAdapter.accept(writer, customScalarAdapters, value.accountFragment);

    }
} // object
