/*
 * Describes a GraphQL query that loads one user by id, an optional short list of that user's
 * bookmarks and a count of articles created by that user. The nine constructor fields become the
 * nine required variables of the document. The id selects both the user and the article creator,
 * one Boolean gates the bookmarks field, and seven PhotoSize values pick image sizes inside the
 * fragments. The companion object holds the query text, the root response field and the response
 * adapter, which the overrides return. Writing the variables goes through ImageSizesInputAdapter.
 */
package app.graphql3

import app.feed12.BookmarkData
import app.feed12.UserFragment
import app.graphql.adapter.ImageSizesInputAdapter
import app.graphql.adapter.UserBookmarksArticlesAdapter
import app.graphql2.UserBookmarksQuery
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Each PhotoSize is its own variable because different fragments ask for different sizes of the
 * same image kinds. For example, sizeProfilePhotoS sets the small profile photo in
 * UserProfileFragment, PageOnAccountFragment and UserOnAccountFragment, and the first location
 * photo in LocationShortFragment.
 */
data class UserQuery(
        val id: String,
        val loadPagesAndBookmarksList: Boolean,
        val sizeProfilePhotoS: PhotoSize,
        val sizeProfilePhotoM: PhotoSize,
        val sizeProfileCoverS: PhotoSize,
        val sizeProfileCoverM: PhotoSize,
        val sizeSeriesCoverM: PhotoSize,
        val sizePostTeaserM: PhotoSize,
        val sizePhotoM: PhotoSize) : n4.a1_2<UserQuery.Data> {

    data class Data(val user: User?, val bookmarks: Bookmarks?, val articles: Articles) : n4.a1_2.a_2

    data class User(val __typename: String, val userFragment: UserFragment)

    /**
     * count and the length of range.data are separate values. The document asks range for limit:
     * 7, so data is asked for up to seven entries, whatever count reports.
     */
    data class Bookmarks(val count: Int, val range: Range)

    data class Range(val data: List<Bookmark>)

    /**
     * __typename is kept because BookmarkFragment branches on BookmarkSeries, BookmarkArticle and
     * BookmarkLocation, and the concrete type decides whether series, article or location is
     * selected.
     */
    data class Bookmark(val __typename: String, val bookmarkFragment: BookmarkData)

    /**
     * The document counts articles whose creator is given as { id: $id type: user }, so the single
     * id variable drives both the user lookup and this count.
     */
    data class Articles(val count: Int)

    override fun name(): String = "User"

    override fun c(): String = document

    /**
     * Returns a fixed hex string, whatever values the variables hold.
     */
    override fun b(): String = "58d8312a571eafac5ec98637ecb59f27b549fdf33e59664bd0a37490794a7d60"

    companion object {
        // Root field "data" of the query type with its selections
        private val RESPONSE_FIELDS = n4.r_2.a_2("data", QueryType.type)
                .e(UserBookmarksQuery.INSTANCE.selections)
                .c()

        /**
         * The whole Data tree, including user, bookmarks and articles, is parsed through
         * UserBookmarksArticlesAdapter, which is passed to n4.b_2.d with the flag false.
         */
        private val TYPE = n4.b_2.d(UserBookmarksArticlesAdapter, false)

        // GraphQL document of the query together with all fragments it uses
        val document: String
            get() = "" +
                    "query User(\$id: ID!, \$loadPagesAndBookmarksList: Boolean!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { user(id: \$id) { __typename ...UserFragment } bookmarks @include(if: \$loadPagesAndBookmarksList) { count range(limit: 7) { data { __typename ...BookmarkFragment } } } articles(creator: { id: \$id type: user } ) { count } }  " +
                    "fragment PhotoFragment on Photo { src width height }  " +
                    "fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  " +
                    "fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  " +
                    "fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  " +
                    "fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  " +
                    "fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }  " +
                    "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
                    "fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  " +
                    "fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  " +
                    "fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  " +
                    "fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  " +
                    "fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  " +
                    "fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  " +
                    "fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  " +
                    "fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  " +
                    "fragment BookmarkFragment on Bookmark { __typename ... on BookmarkSeries { series { __typename ...SeriesTeaserFragment } } ... on BookmarkArticle { article { __typename ...ArticlePreviewFragment } } ... on BookmarkLocation { location { __typename ...LocationShortFragment } } }"
    }

    /**
     * Returns the same TYPE object for every instance, because it lives in the companion object
     * and is built once.
     */
    override fun a(): n4.a_2<Data> = TYPE

    override fun e(): n4.r_2 = RESPONSE_FIELDS

    /**
     * ImageSizesInputAdapter receives this whole instance, and withDefaults is forwarded
     * unchanged. Every variable is declared with ! in document, so id and
     * loadPagesAndBookmarksList have to be written along with the seven sizes.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        ImageSizesInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }
}
