/*
 * Writes an ArticleInvestWatcherQuery's three values as named JSON fields into an object the
 * caller has already opened. The article id goes through the plain string adapter, and the two
 * photo sizes go through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql3.ArticleInvestWatcherQuery
import app.adapter2.KeyScalarAdapter

object ArticleInputAdapter5 {

    fun write(writer: JsonWriter, value: ArticleInvestWatcherQuery, customScalarAdapters: CustomScalarAdapters, precision: Boolean) {
        writer.name("articleId")
        StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
