/*
 * Reads ArticleInvestFragment.Creator as a __typename plus an account fragment, which
 * ArticleAttachmentAdapter takes from the same object after a rewind. Both are written back as one
 * flat object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameHolderAdapter : Resolver<ArticleInvestFragment.Creator> {

  private val responseNames = AbstractQueueBase.of("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleInvestFragment.Creator {
    // Stays null unless a __typename key is read, and a repeated key keeps its last value.
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Returns the reader to the object's start so ArticleAttachmentAdapter reads from the
    // beginning rather than from where the typename loop stopped.
    reader.rewind()
    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleInvestFragment.Creator(
      __typename = typename,
      accountFragment = accountFragment,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleInvestFragment.Creator,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // ArticleAttachmentAdapter writes the account fields after __typename inside the same object,
    // without a wrapping key, which matches how resolve reads them from that object.
    ArticleAttachmentAdapter.accept(writer, customScalarAdapters, value.accountFragment)
  }
}
