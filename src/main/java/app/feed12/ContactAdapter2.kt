/*
 * Parses and writes the two-field id/email object that becomes UserPersonalInfoFragment.Google.
 * resolve expects the reader to be inside the object already. It reads keys in any order until
 * selectName returns an index with no branch, then checks the required id. accept writes the pair
 * back in a fixed order, id first.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ContactAdapter2 : Resolver<UserPersonalInfoFragment.Google> {
  private val FIELD_NAMES = AbstractQueueBase.fieldsOf("id", "email")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPersonalInfoFragment.Google {
    var id: String? = null
    var email: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A repeated key overwrites the earlier value, since each pass of the loop assigns again.
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> email = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return UserPersonalInfoFragment.Google(
        id = id,
        email = email
    )
  }

  /**
   * Opens no object itself, so the caller must already have begun one.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPersonalInfoFragment.Google) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("email")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.email)
  }
}
