package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.CurrentUserPagesAdapter
import app.graphql2.CurrentUserPagesQuery3
import app.json.JsonWriter
import app.schema.FieldKeys

/**
 * Holds no state of its own; the query takes no variables and only asks for the count.
 */
class CurrentUserPagesCountQuery : TerminalOutcome {
	data class Currentuser_pages(
		val count: Int,
	)

	data class Data(
		val currentuser_pages: Currentuser_pages,
	) : TerminalOutcome.TerminalOutcomeKey

	/**
	 * Matches the operation name inside queryText rather than the class name.
	 */
	override fun name(): String = "CurrentUserPagesCountP"

	companion object {
		private val adapter: Resolver = Adapters.nullable(CurrentUserPagesAdapter, false)

		private val responseField: ResponseField =
			ResponseField.ResponseFieldBuilder(
				"data",
				FieldKeys.queryType,
			)
				.selections(CurrentUserPagesQuery3.selections())
				.build()

		fun queryText(): String =
			"query CurrentUserPagesCountP { currentuser_pages { count } }"
	}

	override fun responseAdapter(): Resolver = adapter

	override fun operationId(): String =
		"e17b9566f0a96a267102d243d5c1bd6b03e86b2746209a4b74e13da6ce165d13"

	override fun queryDocument(): String = queryText()

	/**
	 * The document declares no variables, so nothing is written.
	 */
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
	}

	override fun dataField(): ResponseField = responseField

	/**
	 * With no fields, any two instances of the same runtime class compare equal; hashCode hashes
	 * the class alone to stay consistent.
	 */
	override fun equals(other: Any?): Boolean =
		other != null && other::class.java == this::class.java

	override fun hashCode(): Int = this::class.hashCode()
}
