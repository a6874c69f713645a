/*
 * Builds one GraphQL query that loads the next page of suggested accounts from the home feed and
 * connects it to the Apollo runtime. The constructor fields become the query variables, and
 * serializeVariables hands them to SuggestAccountsInputAdapter. RESPONSE_ADAPTER reads the
 * response JSON into the nested Data classes. Those classes follow the selection in queryText
 * level by level: the feed, one range item, its account suggestions, then a paged range of
 * fragment-backed items.
 */
package app.graphql3

import app.feed12.SearchItem3
import app.graphql.adapter.FeedAdapter
import app.graphql.adapter.SuggestAccountsInputAdapter
import app.graphql2.FeedQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * at sets the feed position, which the query text reads with limit 1, so each request asks for a
 * single feed item. suggestAccountBeforeId and suggestAccountLimit are Optional because their
 * GraphQL variables are nullable, and the document gives the limit a default of 10.
 */
class FeedHomeAccountSuggestLoadNextQuery(
  val at: String,
  val suggestAccountBeforeId: Optional<String>,
  val suggestAccountLimit: Optional<Int>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
) : Query<FeedHomeAccountSuggestLoadNextQuery.Data> {
   data class Data(
     val feed: Feed,
  ) : Query.Data
   data class Feed(
     val range: Range,
  )
   data class Range(
     val data: List<FeedItem?>,
  )
   /**
    * A feed item has two variants: FeedItemAccountSuggestData, where the account-suggest branch is
    * non-null, and OtherData, where it may be null. Code that reads onFeedItemAccountSuggest
    * through this interface therefore gets a nullable value and must check it.
    */
   sealed interface FeedItem {
     val onFeedItemAccountSuggest: OnFeedItemAccountSuggest?
  }
   data class FeedItemAccountSuggestData(
    public val `__typename`: String,
     override val onFeedItemAccountSuggest: OnFeedItemAccountSuggest,
  ) : FeedItem {
  }
   data class OtherData(
    public val `__typename`: String,
     override val onFeedItemAccountSuggest: OnFeedItemAccountSuggest?,
  ) : FeedItem {
  }
   data class OnFeedItemAccountSuggest(
     val accounts: Accounts,
  )
   data class Accounts(
     val range: PagedRange,
  )
   /**
    * before and data both come from the inner accounts range, which is paged by the
    * suggestAccountBeforeId and suggestAccountLimit arguments; entries in data may be null.
    */
   data class PagedRange(
    public val before: String?,
    public val data: List<AccountSuggestItem?>,
  ) {
     override fun toString(): String = "Range1(before=$before, data=$data)"
  }
   /**
    * Pairs the typename of one suggestion with the fields that SearchItemAccountSuggestFragment
    * selects, held as SearchItem3.
    */
   data class AccountSuggestItem(
    public val `__typename`: String,
     val searchItemAccountSuggestFragment: SearchItem3,
  ) {
     override fun toString(): String =
      "Data2(__typename=$__typename, searchItemAccountSuggestFragment=$searchItemAccountSuggestFragment)"
  }
   override fun adapter(): Adapter<Data> =
    RESPONSE_ADAPTER
   override fun id(): String =
    "342e6130fa8aaeeb0ab405a99e5c1ef3840c60b381568a0f8e31905485baff53"
   override fun document(): String =
    QueryDocument.queryText()
   override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // SuggestAccountsInputAdapter decides how the variables are written, including how
    // withDefaults is treated; this method only passes itself and its arguments along.
    SuggestAccountsInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }
   override fun rootField(): CompiledField =
    ROOT_FIELD
   override fun name(): String =
    "FeedHomeAccountSuggestLoadNext"
   /**
    * Two queries are equal when at and both Optionals match by equals and each of the four photo
    * sizes is the same instance, which is checked with !==.
    */
   override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedHomeAccountSuggestLoadNextQuery) return false
    if (at != other.at) return false
    if (suggestAccountBeforeId != other.suggestAccountBeforeId) return false
    if (suggestAccountLimit != other.suggestAccountLimit) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS !== other.sizeProfileCoverS) return false
    if (sizeProfileCoverM !== other.sizeProfileCoverM) return false
    return true
  }
   /**
    * Folds the same seven fields in declaration order as h = 31*h + fieldHash, so queries that
    * equals accepts share a hash. For example, if at hashes to 1 and suggestAccountBeforeId hashes
    * to 2, the result after the second line is 31*1+2 = 33.
    */
   override fun hashCode(): Int {
    var result = at.hashCode()
    result = 31 * result + suggestAccountBeforeId.hashCode()
    result = 31 * result + suggestAccountLimit.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeProfileCoverS.hashCode()
    result = 31 * result + sizeProfileCoverM.hashCode()
    return result
  }
   override fun toString(): String =
    "FeedHomeAccountSuggestLoadNextQuery(at=$at, suggestAccountBeforeId=$suggestAccountBeforeId, suggestAccountLimit=$suggestAccountLimit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
   companion object QueryDocument {
     private val RESPONSE_ADAPTER: Adapter<Data> = FeedAdapter.obj()
     /**
      * The root field is named data on FieldKeys.queryType, and its whole compiled selection tree
      * is taken from FeedQuery2.INSTANCE rather than built here.
      */
     private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
        .selections(FeedQuery2.INSTANCE.selections)
        .build()
     /**
      * The text includes every fragment it references. The two profile photo sizes are used in
      * PageOnAccountFragment and the two cover sizes in PageAccountWithCoverFragment, while
      * sizeFullscreen uses a fixed size literal rather than a variable. The SearchItemPage and
      * SearchItemPageSponsor branches both select the same page fragment.
      */
     fun queryText(): String {
      return "query FeedHomeAccountSuggestLoadNext(\$at: ID!, \$suggestAccountBeforeId: ID, \$suggestAccountLimit: Int = 10 , \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { feed(mode: v8_home) { range(at: \$at, limit: 1) { data { __typename ... on FeedItemAccountSuggest { accounts { range(before: \$suggestAccountBeforeId, limit: \$suggestAccountLimit) { before data { __typename ...SearchItemAccountSuggestFragment } } } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageAccountWithCoverFragment on Page { __typename ...PageOnAccountFragment profile { about cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }  fragment SearchItemAccountSuggestFragment on SearchItem { __typename id ... on SearchItemPage { stat_target page { __typename ...PageAccountWithCoverFragment } } ... on SearchItemPageSponsor { stat_target page { __typename ...PageAccountWithCoverFragment } } }"
    }
  }
}
