/*
 * Converts a question feed item between JSON and QuestionFeedItemFragment, reading five keys in
 * one pass over the object. Scalars go through StringAdapter and QuestionStatusAdapter, and nested
 * objects go through obj() wrappers around IdNameHideAdapter, PermissionsAdapter and
 * IdActionAdapter. id, status and creator are required, while auth and subscribe may be absent or
 * null. accept writes all five keys in the same order as RESPONSE_KEYS.
 */
package app.feed12

import app.adapter2.QuestionStatusAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QuestionStatus

public object CampaignAdapter : Resolver<QuestionFeedItemFragment> {
  /**
   * selectName returns each key's index in this list, so "creator" is 2 and "subscribe" is 4.
   * Reordering the list means changing the when branches to match.
   */
  private val RESPONSE_KEYS = listOf("id", "status", "creator", "auth", "subscribe")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFeedItemFragment {
    var id: kotlin.String? = null
    var status: QuestionStatus? = null
    var creator: QuestionFeedItemFragment.Creator? = null
    var auth: QuestionFeedItemFragment.Auth? = null
    var subscribe: QuestionFeedItemFragment.Subscribe? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> status = QuestionStatusAdapter.read(reader, customScalarAdapters)
        // creator uses obj without nullable, so it expects an object value. auth and subscribe are
        // wrapped in nullable, which also accepts a JSON null.
        2 -> creator = obj(IdNameHideAdapter).resolve(reader, customScalarAdapters)
        3 -> auth = nullable(obj(PermissionsAdapter)).resolve(reader, customScalarAdapters)
        4 -> subscribe = nullable(obj(IdActionAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only these three fields are checked. If auth or subscribe never appears, it stays null and
    // goes into the fragment as null.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    if (creator == null) {
      CoroutineFailures.fail(reader, "creator")
    }
    return QuestionFeedItemFragment(
        id = id,
        status = status,
        creator = creator,
        auth = auth,
        subscribe = subscribe
    )
  }

  /**
   * Each value is written right after its name, reusing the same adapter chain that resolve uses,
   * so a written object reads back through resolve.
   */
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFeedItemFragment,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    QuestionStatusAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("creator")
    obj(IdNameHideAdapter).accept(writer, customScalarAdapters, value.creator)
    writer.name("auth")
    nullable(obj(PermissionsAdapter)).accept(writer, customScalarAdapters, value.auth)
    writer.name("subscribe")
    nullable(obj(IdActionAdapter)).accept(writer, customScalarAdapters, value.subscribe)
  }
}
