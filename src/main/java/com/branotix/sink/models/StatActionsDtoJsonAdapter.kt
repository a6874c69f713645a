/*
 * Converts StatActionsDto to and from a JSON object with Moshi, handing the Long and
 * List<StatActionDto> fields to adapters built once from the supplied Moshi instance. Reading
 * matches key names against a prebuilt options table and skips unknown keys. The object is built
 * only after the whole JSON object is consumed, so both keys are required but may come in any
 * order. Writing emits both keys in a fixed order and rejects a null value.
 */
package com.branotix.sink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StatActionsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatActionsDto>() {
  /**
   * The position in this list is what selectName returns, so 0 maps to ts_client and 1 to actions;
   * reordering it would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ts_client",
      "actions")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "tsClient")

  private val listAdapter: JsonAdapter<List<StatActionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StatActionDto::class.java), emptySet(), "actions")

  override fun toString(): String = "GeneratedJsonAdapter(StatActionsDto)"

  override fun fromJson(reader: JsonReader): StatActionsDto {
    // Nullable holders tell an absent key from a present one: an explicit JSON null throws at once
    // through unexpectedNull, while a key never seen throws missingProperty after the object ends.
    var tsClient: Long? = null
    var actions: List<StatActionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value wins, since each branch simply reassigns its holder.
      when (reader.selectName(options)) {
        0 -> tsClient = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tsClient", "ts_client", reader)
        1 -> actions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
            "actions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatActionsDto(
        tsClient = tsClient ?: throw Util.missingProperty("tsClient", "ts_client", reader),
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatActionsDto?) {
    if (value_ == null) {
      // Callers that need to write null must use the nullSafe() wrapper, which handles null before
      // this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ts_client")
    longAdapter.toJson(writer, value_.tsClient)
    writer.name("actions")
    listAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
