/*
 * Converts the data of ArticleSaveEditArticleMutation to and from JSON, holding one optional
 * article_save object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.ArticleSaveEditArticleMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleSaveAdapter : Adapter<ArticleSaveEditArticleMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "article_save"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveEditArticleMutation.Data {
        var article_save: ArticleSaveEditArticleMutation.ArticleSave? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A matching key is parsed through TypenameWithValueAdapter2; any other selectName
                // result stops reading.
                0 -> article_save = TypenameWithValueAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing article_save is not an error and leaves the field null.
        return ArticleSaveEditArticleMutation.Data(
            article_save
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ArticleSaveEditArticleMutation.Data) {
        // The JSON key stays article_save while the Kotlin property is articleSave.
        writer.name("article_save")
        TypenameWithValueAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.articleSave)
    }
}
