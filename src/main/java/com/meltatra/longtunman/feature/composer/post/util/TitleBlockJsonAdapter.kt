/*
 * Reads and writes TitleBlock as a JSON object with the single required key content. Unknown keys
 * are skipped, and any null or missing content fails the whole read.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TitleBlockJsonAdapter(moshi: Moshi) : JsonAdapter<TitleBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Capacity 32 is 21 prefix characters, 10 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TitleBlock").append(')') }

  public override fun fromJson(reader: JsonReader): TitleBlock {
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for content throws, and a repeated key keeps the last value.
        0 -> content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If content never appeared, a missing-property error is thrown rather than building an empty
    // title.
    return TitleBlock(
        content = content ?: throw missingProperty("content", "content", reader)
    )
  }

  /**
   * Writing a null TitleBlock throws, so callers that need nulls wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: TitleBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
