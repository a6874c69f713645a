/*
 * Converts SearchItem3.OnSearchItemPageSponsor to and from JSON with a required string stat_target
 * and a required nested page object. NodeTypenameAdapter, wrapped with obj(true), handles the
 * page, so this file never touches the nested object field by field. Both fields must be present
 * for fromJson to return.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object StatAdapter : Adapter<SearchItem3.OnSearchItemPageSponsor> {

	private val RESPONSE_NAMES = listOf(
		"stat_target",
		"page",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem3.OnSearchItemPageSponsor) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem3.OnSearchItemPageSponsor {
		var stat_target: String? = null
		var page: SearchItem3.Page1? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> stat_target = StringAdapter.fromJson(reader,
					customScalarAdapters)
				// obj(true) wraps NodeTypenameAdapter as a buffered object adapter, so the nested
				// page object is read into memory before NodeTypenameAdapter parses it.
				1 -> page = NodeTypenameAdapter.obj(
					true).fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		// Both fields are required, so a missing stat_target or page reaches missingField, which
		// throws.
		return SearchItem3.OnSearchItemPageSponsor(
			stat_target = stat_target ?: missingField(reader, "stat_target"),
			page = page ?: missingField(reader, "page")
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem3.OnSearchItemPageSponsor) {
		writer.name("stat_target")
		StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
		writer.name("page")
		// Writing uses the same obj(true) wrapper, so page is handled the same way in both
		// directions.
		NodeTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.page)
	}


}
