/*
 * Describes the variable-free GraphQL query CurrentUserPagesCountP, which asks only for the count
 * under currentuser_pages. The companion builds the response adapter and root field once. The
 * instance methods hand out those shared objects, the query text and a fixed identifier string, so
 * every instance behaves the same.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.graphql.adapter.CurrentUserPagesAdapter
import app.graphql2.CurrentUserPagesQuery3
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType

class CurrentUserPagesCountQuery : n4.a1_2<CurrentUserPagesCountQuery.Data> {
	data class CurrentuserPages(
		val count: Int,
	)

	data class Data(
		val currentuserPages: CurrentuserPages,
	) : n4.a1_2.a_2

	/**
	 * Same string as the operation name written inside queryText().
	 */
	override fun name(): String = "CurrentUserPagesCountP"

	companion object {
		private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentUserPagesAdapter, false)

		private val responseField: n4.r_2 =
			n4.r_2.a_2(
				"data",
				QueryType.type,
			)
				.e(CurrentUserPagesQuery3.INSTANCE.selections())
				.c()

		fun queryText(): String =
			"query CurrentUserPagesCountP { currentuser_pages { count } }"
	}

	override fun a(): n4.a_2<Data> = adapter

	override fun b(): String =
		"e17b9566f0a96a267102d243d5c1bd6b03e86b2746209a4b74e13da6ce165d13"

	override fun c(): String = queryText()

	/**
	 * The query declares no variables, so nothing is written.
	 */
	override fun d(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
	}

	override fun e(): n4.r_2 = responseField

	/**
	 * With no fields to compare, any two objects of exactly this runtime class are equal. hashCode
	 * uses the class so it agrees with that.
	 */
	override fun equals(other: Any?): Boolean =
		other != null && other::class.java == this::class.java

	override fun hashCode(): Int = this::class.hashCode()
}
