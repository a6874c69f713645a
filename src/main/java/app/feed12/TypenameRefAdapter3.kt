/*
 * Converts an ArticleMultiColumnFragment.Creator, made of a __typename plus an account fragment,
 * to and from one flat JSON object. Resolve reads __typename, rewinds, and passes the object to
 * ArticleAttachmentAdapter. WriteValue emits __typename and then the fragment through
 * ArticleAttachmentAdapter.toJson.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameRefAdapter3 : Resolver<ArticleMultiColumnFragment.Creator>
{
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMultiColumnFragment.Creator)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMultiColumnFragment.Creator
    {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0)
        {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }

        // the fragment fields are read again from the start of the object
        reader.rewind()

        val account= ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)

        // The required check comes after the fragment read, so ArticleAttachmentAdapter runs even
        // if __typename is missing.
        if (typename == null)
        {
            CoroutineFailures.fail(reader, "__typename")
        }

        return ArticleMultiColumnFragment.Creator(typename, account)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMultiColumnFragment.Creator)
    {
        // There is no beginObject here, so the caller must open the object. __typename is written
        // before the fragment's own fields.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment);

    }
} // object
