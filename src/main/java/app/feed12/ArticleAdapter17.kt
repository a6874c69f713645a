/*
 * Converts ReviewedSponsorFragment.OnSponsorArticle to and from JSON through one "article" field.
 * resolve reads that field with TypenameFragmentAdapter36 wrapped by Adapters.obj, and accept
 * writes it back through the same wrapper, so both directions stay symmetric.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter17 : Resolver<ReviewedSponsorFragment.OnSponsorArticle> {
    private val RESPONSE_NAMES = listOf("article")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewedSponsorFragment.OnSponsorArticle {
        var article: ReviewedSponsorFragment.Article? = null

        while (true) {
            // Scanning stops once selectName returns anything other than 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = Adapters.obj(TypenameFragmentAdapter36, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing article is reported to CoroutineFailures.fail under its field name.
        if (article == null) {
            CoroutineFailures.fail(reader, "article")
        }
        return ReviewedSponsorFragment.OnSponsorArticle(article)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewedSponsorFragment.OnSponsorArticle) {
        writer.name("article")
        Adapters.obj(TypenameFragmentAdapter36, true).accept(writer, customScalarAdapters, value.article)
    }
}
