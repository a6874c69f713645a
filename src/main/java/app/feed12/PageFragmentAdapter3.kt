/*
 * Converts one JSON object to an ArticleCoverAndBlocksFragment and back. resolve first reads the
 * object's own fields by name. It then rewinds the reader so FeedItemAdapter can read the same
 * object again for the embedded articleBlocksFragment. Only after that does it check the required
 * fields. accept writes the fields in RESPONSE_KEYS order and lets FeedItemAdapter append its own
 * fields to the same object.
 */
package app.feed12

import app.adapter2.MenuScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.BooleanAdapter
import app.coroutine.context.Adapters.NullableStringAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.obj
import app.coroutine.context.obj
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.ArticleType
import app.schema.DateType
import java.util.Calendar

public object PageFragmentAdapter3 : Resolver<ArticleCoverAndBlocksFragment> {
  /**
   * Position in this list is the number selectName returns, so the branches 0 to 8 in resolve must
   * stay in step with it; for example a key "type" gives 3 and goes to MenuScalarAdapter.
   */
  private val RESPONSE_KEYS: List<String> = listOf("""__typename""", """id""",
      """title""", """type""", """is_monetize_ad""", """updated_time""",
      """options""", """question""", """topics""")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleCoverAndBlocksFragment {
    // Each field starts as null, so after the loop a null means the key was absent, which the
    // checks below report for the non-null fields.
    var __typename: String? = null
    var id: String? = null
    var title: String? = null
    var type: ArticleType? = null
    var is_monetize_ad: Boolean? = null
    var updated_time: Calendar? = null
    var options: ArticleCoverAndBlocksFragment.Options? = null
    var question: ArticleCoverAndBlocksFragment.Question? = null
    var topics: ArticleCoverAndBlocksFragment.Topics? = null
    // Any result of selectName outside 0..8 leaves the loop, and fields not yet seen stay null.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> {
          __typename = StringAdapter.resolve(reader, customScalarAdapters)
        }
        1 -> {
          id = StringAdapter.resolve(reader, customScalarAdapters)
        }
        2 -> {
          title = NullableStringAdapter.resolve(reader, customScalarAdapters)
        }
        3 -> {
          type = MenuScalarAdapter.resolve(reader, customScalarAdapters)
        }
        4 -> {
          is_monetize_ad = BooleanAdapter.resolve(reader, customScalarAdapters)
        }
        5 -> {
          // updated_time has no fixed adapter: its Calendar adapter is looked up by DateType.type
          // in customScalarAdapters, so the same registry must hold it when reading and writing.
          updated_time =
              customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader,
              customScalarAdapters)
        }
        6 -> {
          options = CanCommentAdapter.obj().resolve(reader, customScalarAdapters)
        }
        7 -> {
          // question is the only object field wrapped in Adapters.nullable, so a JSON null is
          // accepted here and no check below covers it.
          question =
              Adapters.nullable(TypenameFragmentAdapter18.obj(true)).resolve(reader,
              customScalarAdapters)
        }
        8 -> {
          topics = RangeAdapter14.obj().resolve(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // Rewinding sends the reader back to the start of this object so FeedItemAdapter sees every
    // key, including those the loop already consumed; without it the embedded fragment would read
    // from where the loop stopped.
    reader.rewind()
    val articleBlocksFragment = FeedItemAdapter.resolve(reader, customScalarAdapters)
    // These checks run only after the embedded fragment is read; title and question are left
    // unchecked because they may be null.
    if(__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if(id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if(type == null) {
      CoroutineFailures.fail(reader, "type")
    }
    if(is_monetize_ad == null) {
      CoroutineFailures.fail(reader, "is_monetize_ad")
    }
    if(updated_time == null) {
      CoroutineFailures.fail(reader, "updated_time")
    }
    if(options == null) {
      CoroutineFailures.fail(reader, "options")
    }
    if(topics == null) {
      CoroutineFailures.fail(reader, "topics")
    }
    return ArticleCoverAndBlocksFragment(__typename, id, title, type, is_monetize_ad, updated_time,
        options, question, topics, articleBlocksFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleCoverAndBlocksFragment,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("type")
    // type goes through writeValue rather than accept, on the same MenuScalarAdapter that resolve
    // uses for key 3.
    MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
    writer.name("is_monetize_ad")
    BooleanAdapter.accept(writer, customScalarAdapters, value.is_monetize_ad)
    writer.name("updated_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters,
        value.updated_time)
    writer.name("options")
    CanCommentAdapter.obj().accept(writer, customScalarAdapters, value.options)
    writer.name("question")
    Adapters.nullable(TypenameFragmentAdapter18.obj(true)).accept(writer, customScalarAdapters,
        value.question)
    writer.name("topics")
    RangeAdapter14.obj().accept(writer, customScalarAdapters, value.topics)
    // The embedded fragment is written with no name of its own, so its fields join this object
    // after topics.
    FeedItemAdapter.accept(writer, customScalarAdapters, value.articleBlocksFragment)
  }
}
