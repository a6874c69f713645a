/*
 * Writes the variables of CurrentUserSaveNameMutation as name/value pairs into an object the
 * caller has already begun: the name as a string, then four size keys through KeyScalarAdapter.
 * Every key is written on every call, in the order shown, and there are no optional fields to
 * skip.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserSaveNameMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileInputAdapter2
{
	fun writeProfileInput(writer: JsonWriter, value: CurrentUserSaveNameMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean)
	{
		writer.name("name")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
		writer.name("sizeProfilePhotoS")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
		writer.name("sizeProfilePhotoM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
		writer.name("sizeProfileCoverS")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)
		writer.name("sizeProfileCoverM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)
	}
}
