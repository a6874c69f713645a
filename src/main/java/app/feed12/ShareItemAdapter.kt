/*
 * Reading loops over the selected keys and stores each in a local, then checks the required ones
 * before building the Comment1. Writing passes every field through the same adapter it was read
 * with.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Reads and writes a Activity2.Comment1 as a JSON object with six keys. write emits them in the same
 * order as KEYS.
 */
object ShareItemAdapter : Resolver<Activity2.Comment1> {
  /**
   * Position in this list is the branch number in resolve: 0 id, 1 block, 2 content, 3 creator, 4
   * article, 5 parent.
   */
  private val KEYS = AbstractQueueBase.fieldNames("id", "block", "content", "creator", "article", "parent")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Comment1 {
    var id: String? = null
    var block: String? = null
    var content: String? = null
    var creator: Activity2.Creator3? = null
    var article: Activity2.Article3? = null
    var parent: Activity2.Parent1? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // block and content go through the nullable string adapter and are not checked after the
        // loop.
        1 -> block = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> content = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        3 -> creator = Adapters.obj(TypedInboxFragmentAdapter, true).resolve(reader, customScalarAdapters)
        4 -> article = Adapters.obj(IdCreatorAdapter).resolve(reader, customScalarAdapters)
        // parent is wrapped in Adapters.nullable and is also unchecked. An object with only id,
        // creator and article therefore builds a Comment1 with block, content and parent all null.
        5 -> parent = Adapters.nullable(Adapters.obj(BlockAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, creator and article are required, and each missing one is reported by name through
    // CoroutineFailures.fail.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (creator == null) {
      CoroutineFailures.fail(reader, "creator")
    }
    if (article == null) {
      CoroutineFailures.fail(reader, "article")
    }
    return Activity2.Comment1(id, block, content, creator, article, parent)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Comment1) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Comment1) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    // The names block, content and parent are written even when their values are null.
    writer.name("block")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.block)
    writer.name("content")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.content)
    writer.name("creator")
    Adapters.obj(TypedInboxFragmentAdapter, true).accept(writer, customScalarAdapters, value.creator)
    writer.name("article")
    Adapters.obj(IdCreatorAdapter).accept(writer, customScalarAdapters, value.article)
    writer.name("parent")
    Adapters.nullable(Adapters.obj(BlockAdapter2)).accept(writer, customScalarAdapters, value.parent)
  }
}
