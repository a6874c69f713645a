/*
 * Describes the variable-free NotificationsCount GraphQL query, which reads only
 * notifications.count_unacknowledged. The adapter and root data field are built once in the
 * companion. Every instance returns them along with the query text and a fixed identifier string.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.NotificationsAdapter
import app.graphql2.NotificationsQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

class NotificationsCountQuery : TerminalOutcome {
	data class Notifications(
		val count_unacknowledged: Int,
	)

	/**
	 * count_unacknowledged is a non-null Int, so this model cannot represent a missing count.
	 */
	data class Data(
		val notifications: Notifications,
	) : TerminalOutcome.TerminalOutcomeKey

	override fun name(): String = "NotificationsCount"

	companion object {
		private val adapter: Resolver<*> = Adapters.nullable(NotificationsAdapter, false)

		private val responseField: ResponseField =
			ResponseField.ResponseFieldBuilder(
				"data",
				FieldKeys.queryType,
			)
				.selections(NotificationsQuery2.INSTANCE.selections())
				.build()

		fun queryText(): String =
			"query NotificationsCount { notifications { count_unacknowledged } }"
	}

	override fun responseAdapter(): Resolver<*> = adapter

	override fun operationId(): String =
		"2c8c14a4432dee81e815746a36d0c18e6f41888826d5df1c500d2e3574c6e8fd"

	override fun queryDocument(): String = queryText()

	/**
	 * Left empty because the query declares no variables.
	 */
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
	}

	override fun dataField(): ResponseField = responseField

	/**
	 * With no state to compare, any two objects of exactly this class are equal. hashCode follows
	 * the class to stay consistent with that.
	 */
	override fun equals(other: Any?): Boolean =
		other != null && other::class.java == this::class.java

	override fun hashCode(): Int = this::class.hashCode()
}
