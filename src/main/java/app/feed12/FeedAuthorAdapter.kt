package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FeedAuthorAdapter : Adapter<FeedItem.Question> {
    private val responseNames: List<String> = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItem.Question
    ) {
        FeedAuthorAdapter.writeFields(writer, customScalarAdapters, value)
    }

    /**
     * The same object is read twice: first for __typename, then in full by
     * SubscribableEntityAdapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem.Question {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FeedAuthorAdapter.responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, the fragment adapter would start where the loop stopped and miss the
        // earlier fields.
        reader.rewind()
        val questionFragment = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)
        // Checked only after the fragment parse. missingField never returns, so __typename is
        // non-null below.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return FeedItem.Question(
            __typename = __typename,
            questionFragment = questionFragment
        )
    }

    /**
     * Writes the `__typename` and the `questionFragment` fragment to JSON.
     *
     * @param writer the [JsonWriter] to write to.
     * @param customScalarAdapters a [CustomScalarAdapters] instance.
     * @param value the [FeedItem.Question] object.
     */
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItem.Question
    ) {
        // Opens no object; the caller must already have begun one for these names to land in.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SubscribableEntityAdapter.accept(writer, customScalarAdapters, value.questionFragment)
    }
}
