/*
 * Describes one GraphQL query that reads a count of series and, optionally, a page of series
 * items, and gives callers its text, a variable writer, a response field tree and a response
 * adapter. The six constructor values are the query variables. serializeVariables hands the whole
 * object to SeriesListVariablesWriter, while adapter() and responseFields() return values built
 * once in the companion object and shared by every instance. Data, Serieses, Range and Data1 nest
 * in that order to mirror the selection set, with Data1 holding each item's NorteViaFragment, and
 * every class compares and hashes by all its constructor values.
 */
package app.graphql2

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.TerminalOutcome
import app.feed12.NorteViaFragment
import app.graphql.adapter.SeriesListVariablesWriter
import app.graphql.adapter.SeriesesAdapter
import app.graphql2.SeriesListQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SeriesStatus
import app.coroutine.context.ResponseField
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each property feeds the query variable of the same name; loadSeriesList and sizeSeriesCoverM are
 * plain values because the document declares them non-null (Boolean! and PhotoSize!), while the
 * other four are wrapped in Optional2.
 */
class SeriesesQuery(
	val ownerId: Optional2<String?>, val beforeId: Optional2<String?>, val limit: Optional2<Int?>,
	val loadSeriesList: Boolean, val seiresStatus: Optional2<SeriesStatus?>, val sizeSeriesCoverM: PhotoSize,
): TerminalOutcome {
	
	override val queryDocument: String
		get() = "query Serieses(\$ownerId: ID, \$beforeId: ID, \$limit: Int, \$loadSeriesList: Boolean!, \$seiresStatus: SeriesStatus, \$sizeSeriesCoverM: PhotoSize!) { serieses(page: \$ownerId, status: \$seiresStatus) { count range(before: \$beforeId, limit: \$limit) @include(if: \$loadSeriesList) { before data { __typename ...NorteViaFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }"
	override val id: String
		get() = "ff48b3644b9f4f8748c05654db0628b526d5aed8522b3d0ce6864cf5adf95fca"
	override val name: String
		get() = "Serieses"
	
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		SeriesListVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
	}
	
	override fun responseFields(): ResponseField = SeriesesQuery.rootField
	
	override fun adapter() = SeriesesQuery.defaultAdapter
	
	/**
	 * Compares all six variables in declaration order, so two queries built from the same
	 * arguments are equal; if a field is added, add it here and in hashCode alike.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is SeriesesQuery) return false
		if(ownerId != other.ownerId) return false
		if(beforeId != other.beforeId) return false
		if(limit != other.limit) return false
		if(loadSeriesList != other.loadSeriesList) return false
		if(seiresStatus != other.seiresStatus) return false
		if(sizeSeriesCoverM != other.sizeSeriesCoverM) return false
		return true
	}
	
	/**
	 * Mixes the six hashes with the multiply-by-31 step; for example, hashes 1, 2 and 3 for the
	 * first three fields give 31*(31*1+2)+3 = 1026 before the last three are folded in.
	 */
	override fun hashCode(): Int {
		var result = ownerId.hashCode()
		result = 31 * result + beforeId.hashCode()
		result = 31 * result + limit.hashCode()
		result = 31 * result + loadSeriesList.hashCode()
		result = 31 * result + seiresStatus.hashCode()
		result = 31 * result + sizeSeriesCoverM.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "SeriesesQuery(ownerId=${ownerId}, beforeId=${beforeId}, limit=${limit}, loadSeriesList=${loadSeriesList}, seiresStatus=${seiresStatus}, sizeSeriesCoverM=${sizeSeriesCoverM})"
	}
	
	class Data(val serieses: Serieses): TerminalOutcome.TerminalOutcomeKey {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Data) return false
			if(serieses != other.serieses) return false
			return true
		}
		
		override fun hashCode(): Int {
			return serieses.hashCode()
		}
		
		override fun toString(): String {
			return "Data(serieses=${serieses})"
		}
	}
	
	class Serieses(val count: Int, val range: Range?) {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Serieses) return false
			if(count != other.count) return false
			if(range != other.range) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = count
			// range is null when loadSeriesList was false, and Kotlin's hashCode on a null
			// reference yields 0, so count 3 with no range hashes to 31*3+0 = 93.
			result = 31 * result + range.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "Serieses(count=${count}, range=${range})"
		}
	}
	
	class Range(val before: String?, val data: List<Data1>) {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Range) return false
			if(before != other.before) return false
			if(data != other.data) return false
			return true
		}
		
		override fun hashCode(): Int {
			// before is nullable too; a null value adds 0 here instead of throwing.
			var result = before.hashCode()
			result = 31 * result + data.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "Range(before=${before}, data=${data})"
		}
	}
	
	/**
	 * typename holds the __typename the document requests next to the NorteViaFragment
	 * spread.
	 */
	class Data1(val typename: String, val norteViaFragment: NorteViaFragment) {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Data1) return false
			if(typename != other.typename) return false
			if(norteViaFragment != other.norteViaFragment) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + norteViaFragment.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "Data1(__typename=${typename}, norteViaFragment=${norteViaFragment})"
		}
	}
	
	companion object {
		/**
		 * Built once when the class is loaded and handed out by adapter() for every instance,
		 * since it does not depend on the variables.
		 */
		private val defaultAdapter = Adapters.responseAdapter(SeriesesAdapter)
		/**
		 * The root field is named data on FieldKeys.queryType and takes its child selections from
		 * SeriesListQuery.OPERATION rather than from the document string.
		 */
		private val rootField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(SeriesListQuery.OPERATION).build()
	}
	
}
