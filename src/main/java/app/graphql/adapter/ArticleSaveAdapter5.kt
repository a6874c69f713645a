/*
 * Converts the Data of ArticleSaveCreateShareMutation to and from JSON through its single optional
 * "article_save" field. OwnerTypenameAdapter2, wrapped as buffered and nullable, handles that
 * object. The JSON key is snake case while the Kotlin property is articleSave, so renaming either
 * side means updating both RESPONSE_NAMES and the writer call.
 */
package app.graphql.adapter

import app.graphql3.ArticleSaveCreateShareMutation.ArticleSave
import app.graphql3.ArticleSaveCreateShareMutation.Data
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArticleSaveAdapter5 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "article_save"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _articleSave: ArticleSave? = null
    loop@ while (true) {
      // If "article_save" occurs twice, the later value overwrites the earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _articleSave =
            OwnerTypenameAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Data(
        articleSave = _articleSave
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("article_save")
    OwnerTypenameAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.articleSave)
  }
}
