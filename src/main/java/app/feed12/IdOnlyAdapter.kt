/*
 * Converts MeldeTraSubscriptionFragment.Business to and from an object whose only required key is
 * id, a string. fromJson loops while selectName matches id, keeping the last value if the key
 * repeats. It throws through missingField when id never appears. writeValue writes the one pair
 * into an object the caller has opened.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdOnlyAdapter : Adapter<MeldeTraSubscriptionFragment.Business> {
  private val RESPONSE_NAMES = listOf("id")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraSubscriptionFragment.Business,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionFragment.Business {
    var id: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // missingField does not return, so MeldeTraSubscriptionFragment.Business always gets a non-null id.
    if (id == null) {
      missingField(reader, "id")
    }
    return MeldeTraSubscriptionFragment.Business(
        id = id
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraSubscriptionFragment.Business,
  ) {
    // The name must come before the value call, because JsonWriter expects a name before each
    // value inside an object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
