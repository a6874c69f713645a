/*
 * Builds ArticleSearchPostViewFragment.Creator from one JSON object in two passes. The first pass
 * picks out __typename, and after rewind ArticleAttachmentAdapter reads the object in full to fill
 * accountFragment. The write side emits __typename and then hands the fragment to the same
 * adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithNestedAdapter : Resolver<ArticleSearchPostViewFragment.Creator> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var typename: String? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read it too
    rewind()
    // accountFragment has no JSON key of its own; it is built from the same object fields the loop
    // above just passed over.
    val accountFragment = ArticleAttachmentAdapter.resolve(this, customScalarAdapters)

    // __typename is required, but it is checked only after ArticleAttachmentAdapter has read the
    // object.
    if (typename == null) fail("__typename")
    ArticleSearchPostViewFragment.Creator(typename, accountFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Creator) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Creator) {
    name("__typename")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.__typename)
    // The fragment is written with no name call before it, so ArticleAttachmentAdapter supplies
    // its own keys after __typename.
    ArticleAttachmentAdapter.toJson(this, customScalarAdapters, value.accountFragment)
  }
}
