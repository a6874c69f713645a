package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.feed12.ArticlePreviewFragment.OtherOrigin
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object NorroVexArticleAdapter2 {
  private val TYPENAME_KEY: List<String> = AbstractQueueBase.single("__typename")

  /**
   * @return [OtherOrigin] with subtype [OnNorroVexArticle],
   * or [OtherOrigin] with `__typename` set to another matching type.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): OtherOrigin {
    // Starts from the caller's __typename, and a __typename field in the object overrides it.
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader,
            customScalarAdapters)!!

        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // The article fields are read only when the type matches NorroVexArticle. The rewind lets
    // that adapter see the object from its start.
    val norroVexArticle = if (TypeConditions.matches(TypeConditions.typeOf("NorroVexArticle"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.typeNames,
            null)) {
      reader.rewind()
      ArticleWrapperAdapter4.resolve(reader, customScalarAdapters)
    } else null

    // For non-matching types, the result holds only the __typename with a null article part.
    return OtherOrigin(__typename!!, norroVexArticle)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherOrigin,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Article fields are written only when present, so a non-matching type is written as
    // __typename alone.
    if (value.onNorroVexArticle != null) {
      ArticleWrapperAdapter4.toJson(writer, customScalarAdapters,
          value.onNorroVexArticle)
    }
  }
}
