/*
 * Reads and writes a BanAccountSaveMutation target object whose __typename the caller has already
 * read. After the typename scan, the User and Page type conditions are tested one after the other.
 * Each match rewinds the reader and decodes the whole object again with its own fragment adapter.
 * write emits __typename and then the fields of each fragment that is present, into an object it
 * neither opens nor closes.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.BanAccountSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserOrPageAdapter4 {
	private val RESPONSE_NAMES = listOf("__typename")
	

	fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): BanAccountSaveMutation.OtherTarget {
		var typename_: String? = typename
		while (true) {
			// A further __typename key overrides the value passed in, and the loop ends at the
			// first other result.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		if (typename_ == null) {
		 	throw IllegalStateException("__typename was not found")
		}

		var onUser: BanAccountSaveMutation.OnUser? = null
		var kotlinPair = TypeConditions.compiledType("User")
		// The !! is only needed on this first use; after it, typename_ is smart-cast to non-null
		// for the Page check.
		if (TypeConditions.matches(kotlinPair, customScalarAdapters.c, typename_!!, customScalarAdapters.d, null)) {
			// The rewind lets TypenameRefAdapter5 read from the start of the object, including
			// fields the loop skipped.
			reader.rewind()
			onUser = TypenameRefAdapter5.read(reader, customScalarAdapters)
		}

		var onPage: BanAccountSaveMutation.OnPage? = null
		kotlinPair = TypeConditions.compiledType("Page")
		// This check does not depend on the User result, so both fragments can be filled. A
		// typename that matches neither condition leaves onUser and onPage null and keeps only the
		// typename.
		if (TypeConditions.matches(kotlinPair, customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
			reader.rewind()
			onPage = UserFragmentAdapter2.read(reader, customScalarAdapters)
		}

		return BanAccountSaveMutation.OtherTarget(
			typename = typename_,
			onUser = onUser,
			onPage = onPage
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BanAccountSaveMutation.OtherTarget) {

		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
		// Each fragment writer adds its fields to the same open object after __typename, and a
		// fragment that is null is skipped.
		if (value.onUser != null) {
			TypenameRefAdapter5.toJson(writer, customScalarAdapters, value.onUser)
		}
		if (value.onPage != null) {
			UserFragmentAdapter2.write(writer, customScalarAdapters, value.onPage)
		}
	}
}
