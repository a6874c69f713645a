/*
 * Reads a ban target starting from a typename passed in by the caller. The object is scanned once
 * for __typename, then rewound before each fragment it holds is read. Writing puts __typename
 * first, then the fragment fields, all in the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.BanAccountSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A Page ban target: onPage is always read, onUser only when the type condition "User" matches, as
 * UserOrPageAdapter4 reads each fragment of the other targets.
 */
object NodeAdapter2 {
	private val RESPONSE_NAMES = listOf("__typename")

	/**
	 * The passed-in typename seeds typename_, and a __typename key inside the object overwrites
	 * it.
	 */
	fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): BanAccountSaveMutation.PageTarget {
		var typename_: String? = typename
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		if (typename_ == null) {
			throw IllegalStateException("__typename was not found")
		}

		var onUser: BanAccountSaveMutation.OnUser? = null
		// Only a typename that passes the "User" type condition triggers the onUser read; a
		// typename that fails it leaves onUser null. Each fragment read has its own rewind,
		// because the read before it has already moved the reader through the object.
		if (TypeConditions.matches(TypeConditions.compiledType("User"), customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
			reader.rewind()
			onUser = TypenameRefAdapter5.read(reader, customScalarAdapters)
		}
		reader.rewind()
		val onPage = UserFragmentAdapter2.read(reader, customScalarAdapters)

		return BanAccountSaveMutation.PageTarget(
			typename = typename_,
			onUser = onUser,
			onPage = onPage
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BanAccountSaveMutation.PageTarget) {
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
		// onUser's fields are emitted only when it is set; onPage's fields always follow.
		if (value.onUser != null) {
			TypenameRefAdapter5.toJson(writer, customScalarAdapters, value.onUser)
		}
		UserFragmentAdapter2.write(writer, customScalarAdapters, value.onPage)
	}
}
