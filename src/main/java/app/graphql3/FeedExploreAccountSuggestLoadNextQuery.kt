/*
 * Models a GraphQL query that loads the next page of account suggestions inside one explore menu
 * feed item. id selects the menu by slug and at positions a feed range limited to one item.
 * suggestAccountBeforeId and suggestAccountLimit page through that item's accounts, and the four
 * PhotoSize values size the page photos and covers. The response nests Data, Explore_menu, Feed,
 * Range, Item, OnFeedItemAccountSuggest, Accounts, Range1 and finally Data2, which wraps a
 * SearchItem3. The before value returned in Range1 can be sent back as suggestAccountBeforeId to
 * request the following page.
 */
package app.graphql3

import app.feed12.SearchItem3
import app.graphql.adapter.ExploreMenuAdapter
import app.graphql.adapter.SuggestAccountVariablesAdapter
import app.graphql2.ExploreMenuQuery2
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * The document gives suggestAccountLimit a default of 10, which GraphQL applies when the variable
 * is not sent; suggestAccountBeforeId has no default.
 */
public data class FeedExploreAccountSuggestLoadNextQuery(
  val id: String,
  val at: String,
  val suggestAccountBeforeId: n4.y0_2<String?>,
  val suggestAccountLimit: n4.y0_2<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
) : n4.a1_2<FeedExploreAccountSuggestLoadNextQuery.Data> {
  override fun name(): String = "FeedExploreAccountSuggestLoadNext"

  override fun b(): String =
      "f58dcd3e862dfe5b455c6c179e4bafc89636aa26c32a5e3f716092520688f750"

  override fun c(): String = document()

  override fun a(): n4.a_2<Data> = adapter

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // The whole instance is handed to SuggestAccountVariablesAdapter, which takes all eight
    // variables from these properties.
    SuggestAccountVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = rootField

  public data class Data(
    public val explore_menu: Explore_menu?,
  ) : n4.a1_2.a_2

  public data class Explore_menu(
    public val feed: Feed,
  )

  public data class Feed(
    public val range: Range,
  )

  /**
   * Because the document asks for range(at: $at, limit: 1), this list is expected to hold at most
   * one feed item, and entries may be null.
   */
  public data class Range(
    public val `data`: List<Item?>,
  )

  /**
   * Lets callers reach the inline-fragment data through one getter instead of checking which
   * implementation they hold.
   */
  public interface Item {
    public fun getOnFeedItemAccountSuggest(): OnFeedItemAccountSuggest?
  }

  /**
   * The field is non-null here, but the getter returns it as nullable so that it fits the Item
   * interface.
   */
  public data class FeedItemAccountSuggestData(
    public val __typename: String,
    private val onFeedItemAccountSuggest: OnFeedItemAccountSuggest,
  ) : Item {
    override fun getOnFeedItemAccountSuggest(): OnFeedItemAccountSuggest? =
        onFeedItemAccountSuggest
  }

  /**
   * Has the same shape as FeedItemAccountSuggestData, but the inline-fragment field may be null.
   * This covers items whose type does not match "... on FeedItemAccountSuggest".
   */
  public data class OtherData(
    public val __typename: String,
    private val onFeedItemAccountSuggest: OnFeedItemAccountSuggest?,
  ) : Item {
    override fun getOnFeedItemAccountSuggest(): OnFeedItemAccountSuggest? =
        onFeedItemAccountSuggest
  }

  public data class OnFeedItemAccountSuggest(
    public val accounts: Accounts,
  )

  public data class Accounts(
    public val range: Range1,
  )

  /**
   * before is the cursor the server returns for this page of accounts and may be null. Entries in
   * data may also be null.
   */
  public data class Range1(
    public val before: String?,
    public val `data`: List<Data2?>,
  )

  /**
   * The SearchItem3 field carries the fields selected by ...SearchItemAccountSuggestFragment,
   * which covers the SearchItemPage and SearchItemPageSponsor variants.
   */
  public data class Data2(
    public val __typename: String,
    public val searchItemAccountSuggestFragment: SearchItem3,
  )

  public companion object {
    // Root "data" field of the query type with its selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", QueryType.type)
        .e(ExploreMenuQuery2.INSTANCE.selections)
        .c()

    // Unbuffered response adapter for Data
    private val adapter: n4.a_2<Data> = n4.b_2.d(ExploreMenuAdapter, false)

    /**
     * The feed mode is fixed to v6_auto, and each page cover always also requests a fullscreen
     * s1200x0 size. Profile photos get only the S and M sizes.
     */
    public fun document(): String =
        "query FeedExploreAccountSuggestLoadNext(${'$'}id: ID!, ${'$'}at: ID!, ${'$'}suggestAccountBeforeId: ID, ${'$'}suggestAccountLimit: Int = 10 , ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { explore_menu: explore_menu(slug: ${'$'}id) { feed(mode: v6_auto) { range(at: ${'$'}at, limit: 1) { data { __typename ... on FeedItemAccountSuggest { accounts { range(before: ${'$'}suggestAccountBeforeId, limit: ${'$'}suggestAccountLimit) { before data { __typename ...SearchItemAccountSuggestFragment } } } } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageAccountWithCoverFragment on Page { __typename ...PageOnAccountFragment profile { about cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }  fragment SearchItemAccountSuggestFragment on SearchItem { __typename id ... on SearchItemPage { stat_target page { __typename ...PageAccountWithCoverFragment } } ... on SearchItemPageSponsor { stat_target page { __typename ...PageAccountWithCoverFragment } } }"
  }
}
