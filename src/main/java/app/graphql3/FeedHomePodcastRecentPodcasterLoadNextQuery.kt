/*
 * Describes one paged request for the accounts under the recent-podcaster entry of the home audio
 * feed. The document reads the single feed item at cursor `at` and, when that item is a
 * FeedItemRecentPodcaster, asks for 10 accounts before `beforeId`. The overrides give the client
 * an operation id, the document, a variable writer and a response adapter. The nested classes
 * mirror the selection from Data down to Data2.
 */
package app.graphql3

import app.feed12.SearchItem
import app.graphql.adapter.FeedAdapter5
import app.graphql.adapter.ProfileInputWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

data class FeedHomePodcastRecentPodcasterLoadNextQuery(
    val at: String,
    val beforeId: n4.y0_2<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<FeedHomePodcastRecentPodcasterLoadNextQuery.Data> {
    // Operation id
    override fun b(): String = "5fb2a1b54da1661b857609672e4350bca163e06f36d12cc3b2f0ef4f55706e55"
    // Query document
    override fun c(): String = document()

    override fun name(): String = "FeedHomePodcastRecentPodcasterLoadNext"

    // Response adapter
    override fun a(): n4.a_2<Data> = adapter

    // Root field of the response
    override fun e(): n4.r_2 = responseFields

    // Writes the query variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean,
    ) {
        // Variable writing is delegated with this instance. Its four properties match the four
        // declared variables $at, $beforeId, $sizeProfilePhotoS and $sizeProfilePhotoM, so adding
        // or renaming one means changing the document, this class and the writer together.
        ProfileInputWriter.write(
      writer,
      this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {
        /**
         * The outer range uses limit 1, so feed.range.data asks for one item. Both size variables
         * feed the sizeS and sizeM aliases in the user and page fragments, so one request fixes
         * the two photo sizes for every account it returns.
         */
        fun document(): String =
                "query FeedHomePodcastRecentPodcasterLoadNext(${'$'}at: ID!, ${'$'}beforeId: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { feed(mode: v8_home_audio) { range(at: ${'$'}at, limit: 1) { data { __typename ... on FeedItemRecentPodcaster { accounts { range(before: ${'$'}beforeId, limit: 10) { before data { __typename ...SearchItemAccountFragment } } } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SearchItemAccountFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } }"

        private val adapter: n4.a_2<Data> =
            FeedAdapter5.d()

        /**
         * The root selection is named data and typed by FieldKeys.queryType. Its child selections
         * come from app.graphql2.HomeAudioFeedQuery, so editing the query text here does not
         * change this tree by itself.
         */
        private val responseFields: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType)
                .e(app.graphql2.HomeAudioFeedQuery.instance.homeAudioFeedSelections).c()
    }

    data class Data(
        val feed: Feed,
    ) : n4.a1_2.a_2

    data class Feed(
        val range: Range,
    )

    data class Range(
        val data: List<FeedItem>,
    )

    /**
     * Each feed item is read through this interface. FeedItemRecentPodcasterData is the case where
     * the inline fragment matched and the field is non-null. OtherData covers any other typename
     * and may carry null.
     */
    interface FeedItem {
        val onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster?
    }

    data class FeedItemRecentPodcasterData(
        val __typename: String,
        override val onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster,
    ) : FeedItem

    data class OnFeedItemRecentPodcaster(
        val accounts: Accounts,
    )

    data class Accounts(
        val range: Range1,
    )

    /**
     * before is the nullable cursor to send back as beforeId for the next load, and data holds
     * this page of accounts.
     */
    data class Range1(
        val before: String?,
        val data: List<Data2>,
    )

    data class Data2( val __typename: String,
      val searchItemAccountFragment:SearchItem
    )

    data class OtherData(
        val __typename: String,
        override val onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster?,
    ) : FeedItem
}
