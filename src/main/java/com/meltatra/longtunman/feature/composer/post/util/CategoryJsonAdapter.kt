/*
 * Reads and writes a Category as a JSON object with categoryId and categoryName string fields.
 * fromJson matches each name against the options list and fills local variables. It builds the
 * Category only after the object closes, so the order of fields in the input does not matter.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is categoryId, 1 is
     * categoryName.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("categoryId", "categoryName")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "categoryId")

    override fun fromJson(reader: JsonReader): Category {
        var categoryId: String? = null
        var categoryName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws rather than being stored.
                0 ->
                    categoryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                1 ->
                    categoryName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names not in options are skipped together with their values, so extra fields
                    // in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws a missing-property error; if a name repeats, the
        // last value read wins.
        return Category(
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                "categoryName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the Category type, for debugging output only.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
