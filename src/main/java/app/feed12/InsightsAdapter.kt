/*
 * Converts ArticleStatsFragment.Auth1 to and from JSON with two required booleans, can_manage and
 * can_analyze. fromJson collects each one by its RESPONSE_NAMES index in whatever order they
 * arrive, then builds Auth1. writeValue writes can_manage, then can_analyze.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object InsightsAdapter : Adapter<ArticleStatsFragment.Auth1> {

	private val RESPONSE_NAMES = listOf(
		"can_manage",
		"can_analyze",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Auth1) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Auth1 {
		// Nullable locals let the code tell a field that never appeared apart from one that was
		// false.
		var can_manage: Boolean? = null
		var can_analyze: Boolean? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> can_manage = BooleanAdapter.fromJson(reader,
					customScalarAdapters)
				1 -> can_analyze = BooleanAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		// For an object like {"can_manage": true}, can_analyze stays null and missingField throws
		// for can_analyze.
		return ArticleStatsFragment.Auth1(
			can_manage = can_manage ?: missingField(reader, "can_manage"),
			can_analyze = can_analyze ?: missingField(reader, "can_analyze")
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Auth1) {
		writer.name("can_manage")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.can_manage)
		// This output order is fixed no matter what order the fields were read in.
		writer.name("can_analyze")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.can_analyze)
	}


}
