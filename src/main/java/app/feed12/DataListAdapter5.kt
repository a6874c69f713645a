package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.obj
import app.json.JsonReader
import app.json.JsonWriter
import app.schema.ImageData

/**
 * PhotoRange wraps one required "data" list of images, each parsed by ImageAdapter3.
 */
object DataListAdapter5 : Resolver<QuestionTeaserFragment.PhotoRange> {
	private val RESPONSE_NAMES = listOf("data")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.PhotoRange) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment.PhotoRange {
		var data: List<ImageData>? = null

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Elements are wrapped in obj without nullable, so every entry in the list must be
				// an object.
				0 -> data = list(obj(ImageAdapter3)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// An empty list is kept as an empty list. Only a missing "data" field reaches fail.
		return QuestionTeaserFragment.PhotoRange(data ?: fail(reader, "data"))
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.PhotoRange) {
		writer.name("data")
		list(obj(ImageAdapter3)).accept(writer, customScalarAdapters, value.data)
	}
}
