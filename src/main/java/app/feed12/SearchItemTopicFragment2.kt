package app.feed12

import app.feed12.SearchItem2.OnSearchItemArticle
import app.feed12.SearchItem2.OnSearchItemPage
import app.feed12.SearchItem2.OnSearchItemPageSponsor
import app.feed12.SearchItem2.OnSearchItemQuestion
import app.feed12.SearchItem2.OnSearchItemTopic
import app.feed12.SearchItem2.OnSearchItemUser


import app.feed12.SearchItem2.OnSearchItemTopSearch
import app.feed12.SearchItem2.OnSearchItemVoucher
/**
 * Search item in which onSearchItemTopic is non-null; every other inline fragment may be null.
 */
data class SearchItemTopicFragment2(
    val __typename: String,
    override val id: String,
    override val statTarget: String,
    val onSearchItemUser: OnSearchItemUser?,
    val onSearchItemPage: OnSearchItemPage?,
    val onSearchItemPageSponsor: OnSearchItemPageSponsor?,
    override val onSearchItemTopSearch: OnSearchItemTopSearch?,
    override val onSearchItemTopic: OnSearchItemTopic,
    val onSearchItemArticle: OnSearchItemArticle?,
    override val onSearchItemQuestion: OnSearchItemQuestion?,
    override val onSearchItemVoucher: OnSearchItemVoucher?
) : SearchItemFragment2 {
    /**
     * Labels stat_target by its JSON name and lists fields in constructor order.
     */
    override fun toString(): String =
        "SearchItemTopicSearchItemFragment(__typename=$__typename, id=$id, stat_target=$statTarget" +
            ", onSearchItemUser=$onSearchItemUser, onSearchItemPage=$onSearchItemPage" +
            ", onSearchItemPageSponsor=$onSearchItemPageSponsor, onSearchItemTopSearch=$onSearchItemTopSearch" +
            ", onSearchItemTopic=$onSearchItemTopic, onSearchItemArticle=$onSearchItemArticle" +
            ", onSearchItemQuestion=$onSearchItemQuestion, onSearchItemVoucher=$onSearchItemVoucher)"
}
