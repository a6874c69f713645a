/*
 * Reads and writes ArticleMultiColumnFragment, whose JSON object holds eleven keys of its own plus
 * the fields of a second fragment handled by FeedItemAdapter. resolve makes one pass for its own
 * keys, rewinds the reader and lets FeedItemAdapter read the same object again. It then checks the
 * required values and builds the result with that fragment as the last argument. write mirrors
 * this: it emits the eleven pairs, then lets FeedItemAdapter write into the same open object.
 */
package app.feed12

import app.adapter2.CategoryAdapter
import app.adapter2.MenuScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostAdapter2 : Resolver<ArticleMultiColumnFragment> {
  /**
   * The when branches match these positions, from 0 for "__typename" to 10 for "reactions", so
   * inserting a key here shifts every later index.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOf("__typename", "id", "stat_target", "type",
      "status", "title", "auth", "creator", "question", "reaction", "reactions")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleMultiColumnFragment {
    var typename: String? = null
    var id: String? = null
    var stat_target: String? = null
    var type: ArticleType? = null
    var status: ArticleStatus? = null
    var title: String? = null
    var auth: ArticleMultiColumnFragment.Auth? = null
    var creator: ArticleMultiColumnFragment.Creator? = null
    var question: ArticleMultiColumnFragment.Question? = null
    var reaction: ArticleMultiColumnFragment.Reaction? = null
    var reactions: ArticleMultiColumnFragment.Reactions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        // ArticleType and ArticleStatus values come from MenuScalarAdapter and CategoryAdapter,
        // the same adapters whose writeValue is called in write.
        3 -> type = MenuScalarAdapter.resolve(reader, customScalarAdapters)
        4 -> status = CategoryAdapter.resolve(reader, customScalarAdapters)
        5 -> title = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // auth, question and reaction are wrapped in nullable and are left out of the required
        // checks. creator and reactions use obj alone and are checked.
        6 -> auth = nullable(obj(CanEngageAdapter2, false)).resolve(reader, customScalarAdapters)
        7 -> creator = obj(TypenameRefAdapter3, true).resolve(reader, customScalarAdapters)
        8 -> question = nullable(obj(ItemAdapter3, false)).resolve(reader, customScalarAdapters)
        9 -> reaction = nullable(obj(ContentTypeAdapter, true)).resolve(reader, customScalarAdapters)
        10 -> reactions = obj(CountAdapter21, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.rewind()
    // The loop above has already consumed every key to the end of the object, so the rewind lets
    // FeedItemAdapter start from the first key. This runs before the required checks, so the
    // fragment is parsed even when, for example, "creator" is missing.
    val articleBlocksFragment =
      FeedItemAdapter.resolve(reader, customScalarAdapters)
    // Failures name the JSON key, not the variable, for example "__typename" for typename and
    // "stat_target" for stat_target. Only typename, id, stat_target, type, status, creator and
    // reactions are required.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    if (type == null) {
      CoroutineFailures.fail(reader, "type")
    }
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    if (creator == null) {
      CoroutineFailures.fail(reader, "creator")
    }
    if (reactions == null) {
      CoroutineFailures.fail(reader, "reactions")
    }
    return ArticleMultiColumnFragment(typename, id, stat_target, type, status, title, auth, creator,
        question, reaction, reactions, articleBlocksFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleMultiColumnFragment) {
    write(writer, customScalarAdapters, value)
  }

  fun
      write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleMultiColumnFragment) {
    // Pairs are written in RESPONSE_NAMES order, and none of these calls opens or closes the
    // object.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("type")
    MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
    writer.name("status")
    CategoryAdapter.writeValue(writer, customScalarAdapters, value.status)
    writer.name("title")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("auth")
    nullable(obj(CanEngageAdapter2, false)).accept(writer, customScalarAdapters,
        value.auth)
    writer.name("creator")
    obj(TypenameRefAdapter3,
        true).accept(writer, customScalarAdapters, value.creator)
    writer.name("question")
    nullable(obj(ItemAdapter3,
        false)).accept(writer, customScalarAdapters, value.question)
    writer.name("reaction")
    nullable(obj(ContentTypeAdapter,
        true)).accept(writer, customScalarAdapters, value.reaction)
    writer.name("reactions")
    obj(CountAdapter21, false).accept(writer, customScalarAdapters,
        value.reactions)
    // No writer.name precedes this call, so whatever FeedItemAdapter writes goes into the same
    // object right after "reactions". This is the write-side counterpart of the rewind in resolve.
    FeedItemAdapter.toJson(writer, customScalarAdapters,
        value.articleBlocksFragment)
  }
}
