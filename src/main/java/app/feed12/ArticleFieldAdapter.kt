/*
 * Converts OnFeedItemArticle, whose one field is a nested article object, between JSON and Kotlin.
 * Both directions hand the value to FeedItemWrapperAdapter2 wrapped by obj(true). That wrapper
 * treats the value as a JSON object and sets the buffering flag. This adapter never opens or
 * closes an object itself.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemArticle
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ArticleFieldAdapter : Adapter<OnFeedItemArticle> {
    private val RESPONSE_NAMES: List<String> =
        listOf("article")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnFeedItemArticle {
        var article: FeedQueryData.Article? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = FeedItemWrapperAdapter2.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appeared, missingField throws instead of building an OnFeedItemArticle
        // with a null article.
        if (article == null) missingField(reader, "article")
        return OnFeedItemArticle(
            article = article
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnFeedItemArticle
    ) {
        writer.name("article")
        FeedItemWrapperAdapter2.obj(true)
            .toJson(writer, customScalarAdapters, value.article)
    }
}
