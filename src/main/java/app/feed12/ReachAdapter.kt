/*
 * Reads and writes ArticleStatsFragment.SponsorStat, whose impression and reach counts are both
 * optional integers. Unlike the required-field adapters, fromJson never calls missingField, so an
 * absent or null field simply stays null in the result. writeValue writes both names every time
 * and passes null values through NullableIntAdapter.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReachAdapter : Adapter<ArticleStatsFragment.SponsorStat> {

	private val RESPONSE_NAMES = listOf(
		"impression",
		"reach",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.SponsorStat) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.SponsorStat {
		// Null here covers both a missing key and an explicit JSON null.
		var impression: Int? = null
		var reach: Int? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> impression = NullableIntAdapter.fromJson(reader,
					customScalarAdapters)
				1 -> reach = NullableIntAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		// For {"reach": 5}, the result is impression = null and reach = 5.
		return ArticleStatsFragment.SponsorStat(
			impression = impression,
			reach = reach
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.SponsorStat) {
		writer.name("impression")
		// A null impression is still written under its name instead of being skipped.
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.impression)
		writer.name("reach")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.reach)
	}


}
