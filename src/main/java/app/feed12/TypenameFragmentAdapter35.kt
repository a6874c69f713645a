package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.json.JsonReader
import app.json.JsonWriter

public object TypenameFragmentAdapter35 : Resolver<FeedItemFragments.SponsoredArticle> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
  )

  /**
   * The object's own __typename and the article preview fragment come from one JSON object, so
   * both are read from the same reader.
   */
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragments.SponsoredArticle {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reads the fragment's fields from the same object.
    reader.rewind()
    val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)

    // __typename is checked only after the fragment has been read.
    if (__typename == null) {
      Adapters.missingField(reader, "__typename")
    }
    return FeedItemFragments.SponsoredArticle(
      __typename = __typename,
      articlePreviewFragment = articlePreviewFragment
    )
  }

  public override fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemFragments.SponsoredArticle,
  ) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written into the same object directly after __typename, with no nested
    // object.
    PostAdapter4.write(writer, customScalarAdapters,
        value.articlePreviewFragment)
  }
}
