/*
 * Reads and writes SeparatorBlock as a JSON object whose only recognised key is blockId, skipping
 * any other name together with its value.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeparatorBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SeparatorBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blockId")

  private val blockIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "blockId")

  /**
   * Capacity 36 is 21 prefix characters, 14 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SeparatorBlock").append(')') }

  public override fun fromJson(reader: JsonReader): SeparatorBlock {
    var blockId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // blockId is nullable, so an explicit null and an absent key both yield a block with a
        // null id instead of an error.
        0 -> blockId = blockIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SeparatorBlock(
        blockId = blockId
    )
  }

  /**
   * A null value_ throws. A null blockId is still named, and whether the null is emitted depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SeparatorBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blockId")
    blockIdAdapter.toJson(writer, value_.blockId)
    writer.endObject()
  }
}
