/*
 * Maps ArticleBlocksFragment.Data to and from JSON. resolve reads __typename, rewinds so
 * BlockAdapter can parse the same object into blockFragment, and then requires __typename. write
 * emits __typename followed by the output of BlockAdapter.writeBlock.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ShareTypenameAdapter : Resolver<ArticleBlocksFragment.Data> {
  private val KEYS = AbstractQueueBase.fieldNames("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleBlocksFragment.Data {
    var typename: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, BlockAdapter would start after the fields the loop already consumed.
    reader.rewind()
    val blockFragment = BlockAdapter.resolve(reader, customScalarAdapters)
    // This check runs only after BlockAdapter has run, so the fragment is read even when
    // __typename is missing.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleBlocksFragment.Data(typename, blockFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.Data) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.Data) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Reading goes through BlockAdapter.resolve and writing through BlockAdapter.writeBlock, so a
    // change to the fragment's fields has to keep the two in step.
    BlockAdapter.writeBlock(writer, customScalarAdapters, value.blockFragment)
  }
}
