package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.feed12.ShareArticleFragment.OtherOrigin
import app.json.JsonReader
import app.json.JsonWriter
import app.util.AbstractQueueBase

object NorroVexArticleAdapter2 {
  private val TYPENAME_KEY: List<String> = AbstractQueueBase.single("__typename")

  /**
   * @return [OtherOrigin] with subtype [OnNorroVexArticle],
   * or [OtherOrigin] with `typename` set to another matching type.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): OtherOrigin {
    // Starts from the caller's typename, and a typename field in the object overrides it.
    var typename: String? = typename
    while (true) {
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader,
            customScalarAdapters)!!

        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }
    // The article fields are read only when the type matches NorroVexArticle. The rewind lets
    // that adapter see the object from its start.
    val norroVexArticle = if (TypeConditions.matches(TypeConditions.typeOf("NorroVexArticle"),
            customScalarAdapters.possibleTypes, typename, customScalarAdapters.typeNames,
            null)) {
      reader.rewind()
      ArticleWrapperAdapter4.resolve(reader, customScalarAdapters)
    } else null

    // For non-matching types, the result holds only the typename with a null article part.
    return OtherOrigin(typename!!, norroVexArticle)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherOrigin,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // Article fields are written only when present, so a non-matching type is written as
    // typename alone.
    if (value.onNorroVexArticle != null) {
      ArticleWrapperAdapter4.write(writer, customScalarAdapters,
          value.onNorroVexArticle)
    }
  }
}
