/*
 * Reads and writes SeriesStatsFragment.AllStat, an object with the single field "click", handing
 * the nested value to ReactionCountsAdapter through Adapters.obj in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ClickAdapter2 : Resolver<SeriesStatsFragment.AllStat> {
	
	private val RESPONSE_NAMES = listOf("click")
	
	override fun resolve(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters,
	): SeriesStatsFragment.AllStat {
		var click: SeriesStatsFragment.Click? = null
		// The loop runs until selectName returns anything but 0. A repeated "click" key is read
		// again, and the later value replaces the earlier one.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> click = Adapters.obj(ReactionCountsAdapter).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// This runs only after the loop, so only an object that never had a "click" key reaches
		// fail here.
		if (click == null) {
			CoroutineFailures.fail(reader, "click")
		}
		return SeriesStatsFragment.AllStat(
			click = click,
		)
	}
	
	override fun accept(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: SeriesStatsFragment.AllStat,
	) {
		writer.name("click")
		Adapters.obj(ReactionCountsAdapter).toJson(writer, customScalarAdapters, value.click)
	}
}
