/*
 * Reads and writes UserProfileFragment.Cover as a JSON object through a Resolver. accept emits the
 * five fields in a fixed order. resolve collects them by name in whatever order they arrive and
 * then builds the Cover. Each size field is handled by its own nested adapter wrapped with obj,
 * and both directions use the same adapter for a given field, so written output can be read back.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.UserProfileFragment.SizeFullscreenAlt
import app.feed12.UserProfileFragment.SizeMAlt
import app.feed12.UserProfileFragment.SizeSAlt

object ResponsiveImageAdapter : Resolver<UserProfileFragment.Cover> {
	/**
	 * selectName returns an index into this list, so the order here must match branches 0 to 4 in
	 * resolve; reordering one without the other would store values in the wrong variables.
	 */
	private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeS", "sizeM", "sizeFullscreen")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileFragment.Cover) {
		writer.name("id")
		StringAdapter.accept(writer, customScalarAdapters, value.id)
		writer.name("pixelate")
		StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
		writer.name("sizeS")
		// id and pixelate go through StringAdapter, while each size object uses a different nested
		// adapter that matches its type in Cover.
		obj(NorroVexTypenameAdapter2, true).accept(writer, customScalarAdapters, value.sizeS)
		writer.name("sizeM")
		obj(FeedItemTypenameAdapter, true).accept(writer, customScalarAdapters, value.sizeM)
		writer.name("sizeFullscreen")
		obj(FeedTopicAdapter, true).accept(writer, customScalarAdapters, value.sizeFullscreen)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileFragment.Cover {
		var id: String? = null
		var pixelate: String? = null
		var sizeS: SizeSAlt? = null
		var sizeM: SizeMAlt? = null
		var sizeFullscreen: SizeFullscreenAlt? = null
		while (true) {
			// Any selectName result other than 0 to 4 goes to the else branch, which ends the loop
			// by checking the fields and returning.
			when (reader.selectName(RESPONSE_NAMES)) {
				// If a name appears twice, the later value overwrites the earlier one, because
				// each branch simply reassigns its variable.
				0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
				1 -> pixelate = StringAdapter.resolve(reader, customScalarAdapters)
				2 -> sizeS = obj(NorroVexTypenameAdapter2, true).resolve(reader, customScalarAdapters)
				3 -> sizeM = obj(FeedItemTypenameAdapter, true).resolve(reader, customScalarAdapters)
				4 -> sizeFullscreen = obj(FeedTopicAdapter, true).resolve(reader, customScalarAdapters)
				else -> {
					// No more known fields; every one of them is required.
					if (id == null) missingField(reader, "id")
					if (pixelate == null) missingField(reader, "pixelate")
					if (sizeS == null) missingField(reader, "sizeS")
					if (sizeM == null) missingField(reader, "sizeM")
					if (sizeFullscreen == null) missingField(reader, "sizeFullscreen")
					// This is reached only after each of the five variables was tested against
					// null and any missing one was passed to missingField with its JSON name.
					return UserProfileFragment.Cover(id, pixelate, sizeS, sizeM, sizeFullscreen)
				}
			}
		}
	}
}
