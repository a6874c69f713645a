/*
 * Converts QuestionTopicsQuery.Topics between JSON and Kotlin. It has one required "range" object,
 * whose fields go through CursorPageAdapter8 in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter61 : Resolver<QuestionTopicsQuery.Topics> {
	private val RESPONSE_NAMES = listOf("range")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTopicsQuery.Topics) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTopicsQuery.Topics {
		var _range: QuestionTopicsQuery.Range? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// There is no nullable wrapper here, so "range" must hold an object. A repeated
				// key keeps the last one read.
				0 -> _range = Adapters.obj(CursorPageAdapter8, false).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// If the key is missing, _range stays null, and CoroutineFailures.fail receives the reader
		// and "range" in place of a value.
		return QuestionTopicsQuery.Topics(
			range = _range ?: CoroutineFailures.fail(reader, "range")
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTopicsQuery.Topics) {
		writer.name("range")
		Adapters.obj(CursorPageAdapter8, false).accept(writer, customScalarAdapters, value.range)
	}
}
