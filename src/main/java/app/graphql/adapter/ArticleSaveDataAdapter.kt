/*
 * Converts the Data of ArticleSaveCreateArticleMutation between JSON and its Kotlin object,
 * reading and writing only the "article_save" key through TopicsAdapter2.
 */
package app.graphql.adapter

import app.graphql3.ArticleSaveCreateArticleMutation
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object ArticleSaveDataAdapter : Adapter<ArticleSaveCreateArticleMutation.Data> {
	
    private val responseNames = listOf(
        "article_save"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveCreateArticleMutation.Data {
        // Left null when the response has no "article_save" key; Data accepts null for this field.
        var articleSave: ArticleSaveCreateArticleMutation.ArticleSave? = null
        
        while (true) {
            when (reader.selectName(responseNames)) {
                // toJson uses the same nullable(obj(TopicsAdapter2, true)) chain, so a change here
                // must be made in both places to keep read and written JSON alike.
                0 -> articleSave = Adapters.nullable(Adapters.obj(TopicsAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return ArticleSaveCreateArticleMutation.Data(
            articleSave
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSaveCreateArticleMutation.Data) {
        Adapters.nullable(Adapters.obj(TopicsAdapter2, true)).toJson(writer.name("article_save"), customScalarAdapters, value.articleSave)
    }
}
