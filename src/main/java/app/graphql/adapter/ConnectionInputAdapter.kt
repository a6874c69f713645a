/*
 * Writes the variables of a UserFeedQuery as JSON name/value pairs; it calls no beginObject or
 * endObject itself, so it only emits pairs inside an object the caller has already started. id and
 * the eight size keys are written on every call, while before, dateBefore, limit, asUser and
 * asPage are written only when they hold Optional2.Present. The size keys all go through
 * KeyScalarAdapter, and the output order is the order of the statements here.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql2.UserFeedQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ConnectionInputAdapter
{
	fun writeConnectionInput(writer: JsonWriter, value: UserFeedQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean)
	{
		writer.name("id")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
		// Checking for Present before calling writer.name keeps each key and its value together:
		// an absent optional produces neither the name nor a value.
		if (value.before is Optional2.Present<*>)
		{
			writer.name("before")
			Adapters.optional(Adapters.idAdapter).writeValue(writer, customScalarAdapters, value.before)
		}
		if (value.dateBefore is Optional2.Present<*>)
		{
			writer.name("dateBefore")
			Adapters.optional(Adapters.idAdapter).writeValue(writer, customScalarAdapters, value.dateBefore)
		}
		// limit is the one optional passed through intAdapter; before, dateBefore, asUser and
		// asPage all use idAdapter.
		if (value.limit is Optional2.Present<*>)
		{
			writer.name("limit")
			Adapters.optional(Adapters.intAdapter).writeValue(writer, customScalarAdapters, value.limit)
		}
		if (value.asUser is Optional2.Present<*>)
		{
			writer.name("asUser")
			Adapters.optional(Adapters.idAdapter).writeValue(writer, customScalarAdapters, value.asUser)
		}
		if (value.asPage is Optional2.Present<*>)
		{
			writer.name("asPage")
			Adapters.optional(Adapters.idAdapter).writeValue(writer, customScalarAdapters, value.asPage)
		}
		// From here on each size key is written unconditionally, so every call sends all eight of
		// them.
		writer.name("sizeSeriesCoverM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeSeriesCoverM)
		writer.name("sizeProfilePhotoS")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
		writer.name("sizeProfilePhotoM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
		writer.name("sizeProfileCoverS")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)
		writer.name("sizeProfileCoverM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)
		writer.name("sizePhotoM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePhotoM)
		writer.name("sizeCommentPhotoM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeCommentPhotoM)
		writer.name("sizePostTeaserM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePostTeaserM)
	}
}
