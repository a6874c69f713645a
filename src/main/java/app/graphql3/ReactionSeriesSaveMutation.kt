/*
 * Describes a mutation that saves a reaction on a series, built from the series id, the reaction
 * action and optional acting-user and acting-page ids. As with the query classes, a–e return a
 * shared adapter, a fixed string, the mutation text and a shared root field, or pass this instance
 * on for variable writing. The reply is a Data with an optional ReactionSeriesSave wrapping one
 * Series, which carries its id plus the two fragments. Equality and hashing on the mutation and on
 * each result class cover all constructor properties.
 */
package app.graphql3

import app.feed12.SeriesReactionFragment
import app.feed12.SeriesTeaserReactionFragment
import app.graphql.adapter.ReactionSeriesSaveAdapter
import app.graphql.adapter.SeriesActionVariablesAdapter
import app.graphql2.SeriesReactionQuery
import app.schema.Columns
import app.schema.ReactionActionEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * seriesId and action feed the required $seriesId and $action. asUser and asPage match the
 * optional ID variables and are used only by the reaction and auth arguments inside
 * SeriesReactionFragment.
 */
class ReactionSeriesSaveMutation (val seriesId: String, val action: ReactionActionEnum, val asUser: y0_2<String?>, val asPage: y0_2<String?>): r0_2<ReactionSeriesSaveMutation.Data> {
	override fun a(): a_2<Data> = adapter

	override fun b(): String = "0913a78bb2508a4cf8c4602dcd95e6abac7884744851531fb9901c495021c825"

	override fun c(): String = ReactionSeriesSaveMutation.getQuery()

	override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
		// Variable writing is handed to SeriesActionVariablesAdapter along with this whole
		// instance.
		SeriesActionVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
	}

	override fun e(): r_2 = rootField

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReactionSeriesSaveMutation) return false

		if (seriesId != other.seriesId) return false
		if (action != other.action) return false
		if (asUser != other.asUser) return false
		if (asPage != other.asPage) return false

		return true
	}

	/**
	 * asUser and asPage are hashed through y0_2's own hashCode, so equality and hashing depend on
	 * how that type compares its contents.
	 */
	override fun hashCode(): Int {
		var result = seriesId.hashCode()
		result = 31 * result + action.hashCode()
		result = 31 * result + asUser.hashCode()
		result = 31 * result + asPage.hashCode()
		return result
	}

	override fun name(): String = "ReactionSeriesSave"

	override fun toString(): String =
		"ReactionSeriesSaveMutation(" +
		"seriesId=$seriesId, " +
		"action=$action, " +
		"asUser=$asUser, " +
		"asPage=$asPage" +
		")"

	/**
	 * id is selected both directly and inside SeriesTeaserReactionFragment; GraphQL merges the
	 * duplicate selection into one field.
	 */
	class Series (val typename: String, val id: String, val seriesReactionFragment: SeriesReactionFragment, val seriesTeaserReactionFragment: SeriesTeaserReactionFragment) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Series) return false

			if (typename != other.typename) return false
			if (id != other.id) return false
			if (seriesReactionFragment != other.seriesReactionFragment) return false
			if (seriesTeaserReactionFragment != other.seriesTeaserReactionFragment) return false

			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + id.hashCode()
			result = 31 * result + seriesReactionFragment.hashCode()
			result = 31 * result + seriesTeaserReactionFragment.hashCode()
			return result
		}

		override fun toString(): String =
			"Series(" +
			"__typename=$typename, " +
			"id=$id, " +
			"seriesReactionFragment=$seriesReactionFragment, " +
			"seriesTeaserReactionFragment=$seriesTeaserReactionFragment" +
			")"

	}

	class ReactionSeriesSave (val series: ReactionSeriesSaveMutation.Series) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ReactionSeriesSave) return false

			if (series != other.series) return false

			return true
		}

		override fun hashCode(): Int {
			return series.hashCode()
		}

		override fun toString(): String =
			"Reaction_series_save(" +
			"series=$series" +
			")"

	}

	class Data (val reactionSeriesSave: ReactionSeriesSaveMutation.ReactionSeriesSave?): r0_2.a_2 {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (reactionSeriesSave != other.reactionSeriesSave) return false

			return true
		}

		override fun hashCode(): Int {
			// Kotlin's nullable hashCode extension returns 0 when reactionSeriesSave is null, so a
			// Data with no result hashes to 0.
			return reactionSeriesSave.hashCode()
		}

		override fun toString(): String =
			"Data(" +
			"reaction_series_save=$reactionSeriesSave" +
			")"

	}

	companion object {
		private val adapter: a_2<Data> = b_2.d(ReactionSeriesSaveAdapter, false)

		/**
		 * Rooted at "data" under Columns.mutationType, with its child selections taken from
		 * SeriesReactionQuery.INSTANCE.
		 */
		private val rootField: r_2 = r_2.a_2("data", Columns.mutationType).e(SeriesReactionQuery.INSTANCE.seriesReactionSelections).c()

		/**
		 * AccountShortFragment branches on the creator's concrete type, Page or User, to pick the
		 * matching short fragment. SeriesReactionFragment passes as_page and as_user in different
		 * orders on reaction and auth. GraphQL arguments are named, so the order has no effect.
		 */
		fun getQuery(): String = "mutation ReactionSeriesSave(\$seriesId: ID!, \$action: ReactionAction!, \$asUser: ID, \$asPage: ID) { reaction_series_save(reaction: { target: \$seriesId action: \$action } ) { series { __typename id ...SeriesReactionFragment ...SeriesTeaserReactionFragment } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment SeriesReactionFragment on Series { reaction(as_page: \$asPage, as_user: \$asUser) { id action creator { __typename ...AccountShortFragment } } auth(as_user: \$asUser, as_page: \$asPage) { can_engage } }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }"
	}
}
