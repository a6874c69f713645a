/*
 * Describes a GraphQL query that searches accounts by keyword and returns a short preview list of
 * user and page profiles. The runtime calls d() so that KeywordVariablesAdapter writes keyword and
 * the two photo sizes, sends the text from c(), and parses the reply into Data with the adapter
 * from a(). The adapter and root field are held in the companion object and shared by all
 * instances.
 */
package app.graphql3

import app.feed12.SearchItem
import app.graphql.adapter.KeywordVariablesAdapter
import app.graphql.adapter.SearchAdapter
import app.graphql2.SearchQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

data class SearchPreviewQuery(
    val keyword: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<SearchPreviewQuery.Data> {
    override fun name() = "SearchPreview"

    // Operation id
    override fun b() = "048544cade520d95eb58f8bd3ded290dc7395a4728042fd04ef99b4d21788442"

    // Operation document
    override fun c() = getDocument()

    // Writes the operation variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean
    ) {
        KeywordVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Response adapter
    override fun a() = adapter

    // Root field of the response
    override fun e() = rootField

    /**
     * search is non-null here, unlike the nullable article field in a delete result, so Data
     * always carries a SearchResult once parsing succeeds.
     */
    data class Data(val search: SearchResult) :
        n4.a1_2.a_2

    data class SearchResult(val range: SearchResultRange)
    data class SearchResultRange(val data: List<SearchResultItem?>)
    /**
     * The list type is List<SearchResultItem?>, so entries can be null and callers must skip them.
     * __typename, id and stat_target are selected both at the top level and inside
     * SearchItemAccountFragment, so the same values arrive twice.
     */
    data class SearchResultItem(
        val __typename: String,
        val id: String,
        val stat_target: String,
        val searchItemAccountFragment: SearchItem
    )

    companion object {
        private val rootField =
            n4.r_2.a_2("data", FieldKeys.queryType).e(SearchQuery2.INSTANCE.selections).c()

        private val adapter = SearchAdapter.d()

        /**
         * mode: account and range(limit: 5) are fixed in the text, so each request returns at most
         * five account items, and only the keyword and photo sizes change between calls.
         * SearchItemPage and SearchItemPageSponsor both select page with PageOnAccountFragment.
         */
        public fun getDocument() = "query SearchPreview(\$keyword: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { search(mode: account, keyword: \$keyword) { range(limit: 5) { data { __typename id stat_target ...SearchItemAccountFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SearchItemAccountFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } }"
    }
}
