/*
 * Converts ReactionSeriesSaveMutation.ReactionSeriesSave between JSON and Kotlin. Its one required
 * "series" object is read and written through TypenameIdNodeAdapter, and accept delegates to
 * write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ReactionSeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesAdapter8 : Resolver<ReactionSeriesSaveMutation.ReactionSeriesSave> {
	private val RESPONSE_NAMES = listOf("series")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionSeriesSaveMutation.ReactionSeriesSave) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionSeriesSaveMutation.ReactionSeriesSave {
		var _series: ReactionSeriesSaveMutation.Series? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The loop stops at the first result other than 0. When the key repeats, the later
				// object replaces the earlier one.
				0 -> _series = Adapters.obj(TypenameIdNodeAdapter, true).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// If "series" never appeared, _series is still null, and the elvis hands the reader and
		// the key name to CoroutineFailures.fail rather than building the result.
		return ReactionSeriesSaveMutation.ReactionSeriesSave(
			series = _series ?: CoroutineFailures.fail(reader, "series")
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionSeriesSaveMutation.ReactionSeriesSave) {
		writer.name("series")
		// resolve and write use the same adapter and flag, so the object is written in the shape
		// that resolve expects.
		Adapters.obj(TypenameIdNodeAdapter, true).accept(writer, customScalarAdapters, value.series)
	}
}
