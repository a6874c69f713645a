/*
 * Converts PreviousClosePrice to and from a JSON object with two required keys. Each value is
 * delegated to an adapter resolved from the supplied Moshi, so that Moshi must be able to provide
 * a Calendar adapter. fromJson gathers both fields into nullable locals and builds the value only
 * after the object closes, while toJson writes the two names in a fixed order.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Calendar

public class PreviousClosePriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreviousClosePrice>() {
  /**
   * selectName returns 0 or 1 by position in this list, which the when branches below depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("financialsUpdatedTime", "previousClose")

  private val financialsUpdatedTimeAdapter: JsonAdapter<Calendar> = moshi.adapter(Calendar::class.java, emptySet(),
      "financialsUpdatedTime")

  private val previousCloseAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "previousClose")

  /**
   * Capacity 40 is the exact output length: 21 prefix characters, 18 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PreviousClosePrice").append(')') }

  public override fun fromJson(reader: JsonReader): PreviousClosePrice {
    var financialsUpdatedTime: Calendar? = null
    var previousClose: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key simply overwrites the earlier
        // value.
        0 -> financialsUpdatedTime = financialsUpdatedTimeAdapter.fromJson(reader) ?: throw
            unexpectedNull("financialsUpdatedTime", "financialsUpdatedTime", reader)
        1 -> previousClose = previousCloseAdapter.fromJson(reader) ?: throw
            unexpectedNull("previousClose", "previousClose", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error
    // instead of constructing.
    return PreviousClosePrice(
        financialsUpdatedTime = financialsUpdatedTime ?: throw
            missingProperty("financialsUpdatedTime", "financialsUpdatedTime", reader),
        previousClose = previousClose ?: throw
            missingProperty("previousClose", "previousClose", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PreviousClosePrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("financialsUpdatedTime")
    financialsUpdatedTimeAdapter.toJson(writer, value_.financialsUpdatedTime)
    writer.name("previousClose")
    previousCloseAdapter.toJson(writer, value_.previousClose)
    writer.endObject()
  }
}
