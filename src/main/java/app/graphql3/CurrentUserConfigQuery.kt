/*
 * Describes a query without variables for the signed-in user's config. It writes no variables, and
 * its text, operation id, adapter and response field never vary. The response field takes its
 * selection tree from the query object of the same name in app.graphql2, not from this class.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.graphql.adapter.CurrentUserConfigAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DefaultLandingScreenEnum
import app.schema.QueryType

/**
 * The signed-in user's config; takes no variables.
 */
class CurrentUserConfigQuery : n4.a1_2<CurrentUserConfigQuery.Data> {
	data class CurrentuserConfig(
		val showAccountSuggest: Boolean,
		val showEmailAlert: Boolean,
		val defaultLandingScreen: DefaultLandingScreenEnum,
	)

	data class Data(
		val currentuserConfig: CurrentuserConfig,
	) : n4.a1_2.a_2

	override fun name(): String = "CurrentUserConfig"

	companion object {
		private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentUserConfigAdapter, false)

		private val responseField: n4.r_2 =
			n4.r_2.a_2(
				"data",
				QueryType.type,
			)
				.e(app.graphql2.CurrentUserConfigQuery.INSTANCE.query)
				.c()

		fun queryText(): String =
			"query CurrentUserConfig { currentuser_config { show_account_suggest show_email_alert default_landing_screen } }"
	}

	override fun a(): n4.a_2<Data> = adapter

	override fun b(): String =
		"7fcb20aebce3e81980c00fc4f5f5b346b296ccadd67155c567c9d1c1e3b62dd8"

	override fun c(): String = queryText()

	/**
	 * Left empty because the query declares no variables.
	 */
	override fun d(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
	}

	override fun e(): n4.r_2 = responseField

	/**
	 * Instances hold no state, so any two instances of the same runtime class are equal, and
	 * hashCode agrees with this by hashing the class.
	 */
	override fun equals(other: Any?): Boolean =
		other != null && other::class.java == this::class.java

	override fun hashCode(): Int = this::class.hashCode()
}
