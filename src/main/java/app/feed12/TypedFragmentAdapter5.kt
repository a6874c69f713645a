/*
 * Reads and writes a monetized article's creator, which holds its type name plus an account
 * fragment built from the same JSON object. resolve first scans for "__typename", then rewinds and
 * lets ArticleAttachmentAdapter read the whole object. The type name is checked only after that
 * read. accept writes the type name and then the fragment's fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that knows how to adapt a [ArticleMonetizedFragment.Creator].
 */
public object TypedFragmentAdapter5 : Resolver<ArticleMonetizedFragment.Creator> {
  private val RESPONSE_KEYS = listOf("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleMonetizedFragment.Creator {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the start of the object. Without it,
    // ArticleAttachmentAdapter would start wherever the typename scan left off and would miss
    // fields.
    reader.rewind()
    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    // Because this check follows the fragment read, ArticleAttachmentAdapter runs even when
    // __typename is missing, and the failure is reported only afterwards.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleMonetizedFragment.Creator(
        __typename = typename,
        accountFragment = accountFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleMonetizedFragment.Creator,
  ) {
    // The fragment's fields go into the same object right after __typename, not under a nested
    // key.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ArticleAttachmentAdapter.accept(writer, customScalarAdapters,
        value.accountFragment)
  }
}
