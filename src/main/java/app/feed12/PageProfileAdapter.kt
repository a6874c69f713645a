/*
 * Reading walks the object key by key and sends each selected key to its own adapter. Only after
 * the loop does it check that every value arrived and build the Series1. Writing emits the keys in
 * KEYS order through the same adapters.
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
 * Maps a Activity2.Series1 to and from a JSON object with id, profile and page. All three keys are
 * required.
 */
object PageProfileAdapter : Resolver<Activity2.Series1> {
  /**
   * The index of each name here is the branch number used in resolve.
   */
  private val KEYS = AbstractQueueBase.fieldNames("id", "profile", "page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Series1 {
    var id: String? = null
    var profile: Activity2.Profile1? = null
    var page: Activity2.Page2? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // profile uses Adapters.obj without the extra flag while page passes true; write repeats
        // each form, so its output matches what resolve reads.
        1 -> profile = Adapters.obj(TitleAdapter6).resolve(reader, customScalarAdapters)
        2 -> page = Adapters.obj(TypedValueAdapter4, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run in the order id, profile, page, and each reports its own field name through
    // CoroutineFailures.fail.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (profile == null) {
      CoroutineFailures.fail(reader, "profile")
    }
    if (page == null) {
      CoroutineFailures.fail(reader, "page")
    }
    return Activity2.Series1(id, profile, page)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Series1) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Series1) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("profile")
    Adapters.obj(TitleAdapter6).accept(writer, customScalarAdapters, value.profile)
    writer.name("page")
    Adapters.obj(TypedValueAdapter4, true).accept(writer, customScalarAdapters, value.page)
  }
}
