/*
 * Maps QuestionFragment.Topics to a JSON object with one required "range" field, whose contents
 * PagedDataAdapter reads and writes.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter4 : Resolver<QuestionFragment.Topics> {
	private val RESPONSE_NAMES = listOf("range")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Topics) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Topics {
		var range: QuestionFragment.Range1? = null

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A later "range" key replaces an earlier one, since the branch only assigns.
				0 -> range = obj(PagedDataAdapter).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// A missing "range" leaves the local null, so fail(reader, "range") is called instead of
		// building Topics.
		@Suppress("UNCHECKED_CAST")
		return QuestionFragment.Topics(range ?: fail(reader, "range"))
	}

	/**
	 * The "range" name is always written, followed by the nested object that PagedDataAdapter
	 * produces.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Topics) {
		writer.name("range")
		obj(PagedDataAdapter).accept(writer, customScalarAdapters, value.range)
	}
}
