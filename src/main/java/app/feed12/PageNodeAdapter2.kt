/*
 * Reads and writes ArticleStatsFragment.OtherCreator, a creator node whose type name decides which
 * fragments are filled. readNode can replace the passed typename with a "__typename" key, then
 * tests a Page condition against possibleTypes and fragmentTypes. It reads onPage only on a match,
 * and always reads accountFragment from a rewound reader. writeNode flattens all parts into one
 * object after the type name.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that knows how to adapt a [ArticleStatsFragment.OtherCreator].
 */
public object PageNodeAdapter2 {
  private val RESPONSE_KEYS = listOf("__typename")

  public fun readNode(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): ArticleStatsFragment.OtherCreator {
    var typename = typename
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // This stays null for any typename that does not satisfy the Page condition, and writeNode
    // uses that null to skip the Page fields.
    var onPage: ArticleStatsFragment.OnPage? = null
    if (TypeConditions.matches(TypeConditions.compiledTypeOf("Page"),
        customScalarAdapters.possibleTypes, typename,
        customScalarAdapters.fragmentTypes, null)) {
      // Both rewind calls must come before their fragment reads, which continue on the same
      // reader.
      reader.rewind()
      onPage = AuthDataAdapter.resolve(reader, customScalarAdapters)
    }
    // accountFragment is read for every typename, so ArticleAttachmentAdapter must be able to
    // handle both Page and non-Page objects.
    reader.rewind()
    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    return ArticleStatsFragment.OtherCreator(
        __typename = typename,
        onPage = onPage,
        accountFragment = accountFragment
    )
  }

  /**
   * The order is __typename, then the Page fields if present, then the account fields, all in the
   * same object that the caller opened.
   */
  public fun writeNode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleStatsFragment.OtherCreator,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    if (value.onPage != null) {
      AuthDataAdapter.accept(writer, customScalarAdapters, value.onPage)
    }
    ArticleAttachmentAdapter.accept(writer, customScalarAdapters,
        value.accountFragment)
  }
}
