/*
 * Holds one search result as a flat data class implementing SearchItem2. It keeps the common id
 * and stat_target, one optional slot per inline fragment, and a required topic slot. Several
 * SearchItem2 members are answered by forwarding to the matching onSearchItem properties.
 */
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
 * Only onSearchItemTopic is non-nullable, so constructing one requires the topic fragment; every
 * other fragment may be null.
 */
data class SearchItemTopicFragment2(
    val __typename: String,
    override val id: String,
    val statTarget: String,
    val onSearchItemUser: OnSearchItemUser?,
    val onSearchItemPage: OnSearchItemPage?,
    val onSearchItemPageSponsor: OnSearchItemPageSponsor?,
    val onSearchItemTopSearch: OnSearchItemTopSearch?,
    val onSearchItemTopic: OnSearchItemTopic,
    val onSearchItemArticle: OnSearchItemArticle?,
    val onSearchItemQuestion: OnSearchItemQuestion?,
    val onSearchItemVoucher: OnSearchItemVoucher?
) : SearchItem2 {
    override val typename: String get() = statTarget
    /**
     * The interface's shorter names topSearch, voucher and question read the constructor's
     * onSearchItemTopSearch, onSearchItemVoucher and onSearchItemQuestion values.
     */
    override val topSearch: OnSearchItemTopSearch? get() = onSearchItemTopSearch
    override val voucher: OnSearchItemVoucher? get() = onSearchItemVoucher
    override val question: OnSearchItemQuestion? get() = onSearchItemQuestion
    /**
     * Returns the required topic fragment directly, with no null check.
     */
    override fun asTopic(): OnSearchItemTopic = onSearchItemTopic

    /**
     * Replaces the data-class toString. The label printed is SearchItemTopicSearchItemFragment,
     * and statTarget appears as stat_target.
     */
    override fun toString(): String =
        "SearchItemTopicSearchItemFragment(__typename=$__typename, id=$id, stat_target=$statTarget" +
            ", onSearchItemUser=$onSearchItemUser, onSearchItemPage=$onSearchItemPage" +
            ", onSearchItemPageSponsor=$onSearchItemPageSponsor, onSearchItemTopSearch=$onSearchItemTopSearch" +
            ", onSearchItemTopic=$onSearchItemTopic, onSearchItemArticle=$onSearchItemArticle" +
            ", onSearchItemQuestion=$onSearchItemQuestion, onSearchItemVoucher=$onSearchItemVoucher)"
}
