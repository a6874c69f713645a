/*
 * Converts ArticleStatsFragment.OrganicStat to and from a JSON object with the optional
 * "impression" and "reach" counts. Resolve fills two nullable locals from the keys it finds. Write
 * emits both keys in a fixed order.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both counts are optional. Neither field calls fail, so an object with neither field gives
 * ArticleStatsFragment.OrganicStat(null, null).
 */
object ImpressionReachAdapter2 : Resolver<ArticleStatsFragment.OrganicStat> {
	/**
	 * The position in this list picks the branch: 0 is impression and 1 is reach.
	 */
	private val RESPONSE_NAMES = listOf("impression", "reach")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.OrganicStat) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.OrganicStat {
		var impression: Int? = null
		var reach: Int? = null

		// Keys may come in any order. A repeated key overwrites the earlier value, because each
		// branch simply assigns, so {"reach":1,"reach":2} gives reach 2.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> impression = NullableIntAdapter.resolve(reader, customScalarAdapters)
				1 -> reach = NullableIntAdapter.resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		return ArticleStatsFragment.OrganicStat(impression, reach)
	}

	/**
	 * Both names are always written, and a null count is passed on to NullableIntAdapter rather
	 * than left out. The output therefore has the same two keys whether or not the values are set.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.OrganicStat) {
		writer.name("impression")
		NullableIntAdapter.accept(writer, customScalarAdapters, value.impression)
		writer.name("reach")
		NullableIntAdapter.accept(writer, customScalarAdapters, value.reach)
	}
}
