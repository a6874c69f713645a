/*
 * Reads and writes StatResponseDto as a JSON object with a single required boolean under success.
 * Unknown keys are skipped, a JSON null for success fails at once, and a missing key fails after
 * the object ends. Writing emits only the success key, and a null DTO is rejected.
 */
package com.branotix.sink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(StatResponseDto)"

  override fun fromJson(reader: JsonReader): StatResponseDto {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"success":true,"extra":1}, success matches index 0 and extra returns -1 and is
      // skipped, giving StatResponseDto(success = true).
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatResponseDto(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
