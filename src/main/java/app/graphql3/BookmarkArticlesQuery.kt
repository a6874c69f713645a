/*
 * Describes one GraphQL query that fetches a page of bookmarked articles, plus bookmarked series
 * and locations when loadOtherBookmark is true. The outer class carries the ten request variables.
 * serializeVariables hands those variables to BookmarkPageVariablesWriter, and document() supplies
 * the query text they fill. Responses take the shape of Data, whose three fields each wrap a range
 * holding a before value and a data list. The nested classes are value holders whose equals,
 * hashCode and toString cover every field. The items in each range list are typed Any?, so nothing
 * here enforces which element class they are.
 */
package app.graphql3

import app.schema.BookmarkType
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticlePreviewFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.SeriesTeaserFragment
import app.graphql.adapter.BookmarkPageVariablesWriter
import app.graphql.adapter.BookmarksDataAdapter
import app.graphql2.BookmarkQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkAction
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Holds the variables for one BookmarkArticles request. The four Optional2 parameters correspond
 * to the nullable variables in the document ($before: ID, $limit, $bookmarkType,
 * $otherBookmarkLimit). The Boolean and the five PhotoSize parameters correspond to non-null
 * variables, so every instance must supply those six.
 */
class BookmarkArticlesQuery(
    before: Optional2<String?>,
    limit: Optional2<Int?>,
    bookmarkType: Optional2<BookmarkType?>,
    otherBookmarkLimit: Optional2<Int?>,
    loadOtherBookmark: Boolean,
    sizeSeriesCoverM: PhotoSize,
    sizeProfilePhotoS: PhotoSize,
    sizeProfilePhotoM: PhotoSize,
    sizePostTeaserM: PhotoSize,
    sizePhotoM: PhotoSize,
) : TerminalOutcome {
    /**
     * Constructor values are kept in private vals and exposed only through the same-named getter
     * methods below, so the references an instance holds never change after construction.
     */
    private val before = before
    private val limit = limit
    private val bookmarkType = bookmarkType
    /**
     * Serves as the range limit for both the series and the location lists, never for articles,
     * which are paged by before and limit instead.
     */
    private val otherBookmarkLimit = otherBookmarkLimit
    private val loadOtherBookmark = loadOtherBookmark
    /**
     * Consumed only by SeriesTeaserFragment, as the size argument of the series cover photo.
     */
    private val sizeSeriesCoverM = sizeSeriesCoverM
    /**
     * Shared by several fragments: the location photo and the user and page profile photos all
     * request their sizeS through this single value.
     */
    private val sizeProfilePhotoS = sizeProfilePhotoS
    /**
     * Used for the sizeM of the page and user profile photos in PageOnAccountFragment and
     * UserOnAccountFragment.
     */
    private val sizeProfilePhotoM = sizeProfilePhotoM
    /**
     * Used only for the article teaser photo inside ArticlePreviewFragment.
     */
    private val sizePostTeaserM = sizePostTeaserM
    /**
     * Used for review photos and for the audio thumbnail's sizeM. The thumbnail's sizeS is fixed
     * at s160x160 in the document, so no variable controls it.
     */
    private val sizePhotoM = sizePhotoM
    fun before(): Optional2<String?> {
        return before
    }

    fun limit(): Optional2<Int?> {
        return limit
    }

    fun bookmarkType(): Optional2<BookmarkType?> {
        return bookmarkType
    }

    fun otherBookmarkLimit(): Optional2<Int?> {
        return otherBookmarkLimit
    }

    fun loadOtherBookmark(): Boolean {
        return loadOtherBookmark
    }

    fun sizeSeriesCoverM(): PhotoSize {
        return sizeSeriesCoverM
    }

    fun sizeProfilePhotoS(): PhotoSize {
        return sizeProfilePhotoS
    }

    fun sizeProfilePhotoM(): PhotoSize {
        return sizeProfilePhotoM
    }

    fun sizePostTeaserM(): PhotoSize {
        return sizePostTeaserM
    }

    fun sizePhotoM(): PhotoSize {
        return sizePhotoM
    }

    class Data(
        private val bookmarkSerieses: BookmarkSeriesesField?,
        private val bookmarkLocations: BookmarkLocationsQuery.BookmarkLocations?,
        private val bookmarkArticles: BookmarkArticlesField
    ) : TerminalOutcome.TerminalOutcomeKey {
        fun bookmarkSerieses(): BookmarkSeriesesField? {
            return bookmarkSerieses
        }

        fun bookmarkLocations(): BookmarkLocationsQuery.BookmarkLocations? {
            return bookmarkLocations
        }

        fun bookmarkArticles(): BookmarkArticlesField {
            return bookmarkArticles
        }

        @Override
        override fun equals(other: Any?): Boolean {
            // Identity short-circuits first; after that, each field must match, with nullable
            // fields equal when both are null.
            if (this === other) return true
            if (other !is Data) return false
            if (bookmarkSerieses != other.bookmarkSerieses) return false
            if (bookmarkLocations != other.bookmarkLocations) return false
            if (bookmarkArticles != other.bookmarkArticles) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            // A null field contributes 0, and each later step multiplies by 31. With both optional
            // fields null, the result is 31*(31*0+0)+h, which is just h, the hash of
            // bookmarkArticles.
            var result: Int = bookmarkSerieses?.hashCode() ?: 0
            result = 31 * result + (bookmarkLocations?.hashCode() ?: 0)
            result = 31 * result + bookmarkArticles.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            // Labels use the GraphQL field names in snake case rather than the Kotlin property
            // names, so log output reads bookmark_serieses, not bookmarkSerieses.
            return "Data(" +
                    "bookmark_serieses=$bookmarkSerieses, " +
                    "bookmark_locations=$bookmarkLocations, " +
                    "bookmark_articles=$bookmarkArticles" +
                    ")"
        }
    }

    /**
     * Wraps the range selection of bookmark_serieses. Equality and hash delegate entirely to
     * range, so two wrappers with equal ranges are interchangeable as map keys.
     */
    class BookmarkSeriesesField(
        private val range: SeriesRange
    ) {
        fun range(): SeriesRange {
            return range
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookmarkSeriesesField) return false
            if (range != other.range) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            return range.hashCode()
        }

        @Override
        override fun toString(): String {
            // Printed as Bookmark_serieses, not as the class name, so a text search for the class
            // name will not match log lines.
            return "Bookmark_serieses(" +
                    "range=$range" +
                    ")"
        }
    }

    /**
     * before is the nullable value selected as range.before in the document. data holds the series
     * items, but because it is List<Any?> a caller must check or cast each element, for example to
     * SeriesTeaserData.
     */
    class SeriesRange(
        private val before: String?,
        private val data: List<Any?>
    ) {
        fun before(): String? {
            return before
        }

        fun data(): List<Any?> {
            return data
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesRange) return false
            if (before != other.before) return false
            if (data != other.data) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            // Worked case: with before null and an empty list, this yields 31*0 + 1 = 1, since an
            // empty List hashes to 1.
            var result: Int = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            // Printed as Range, while the location and article ranges print as Range1 and Range2.
            // That label is the only way to tell in a log which list a line came from.
            return "Range(" +
                    "before=$before, " +
                    "data=$data" +
                    ")"
        }
    }

    /**
     * Shape of one series item: the __typename, the bookmark { action } selected beside the
     * fragment, and the required SeriesTeaserFragment spread. The document also selects bookmark {
     * action } inside SeriesTeaserFragment, so the action is requested twice.
     */
    class SeriesTeaserData(
        private val typename: String,
        private val bookmark: SeriesBookmark?,
        private val seriesTeaserFragment: SeriesTeaserFragment
    ) {
        fun typename(): String {
            return typename
        }

        fun bookmark(): SeriesBookmark? {
            return bookmark
        }

        fun seriesTeaserFragment(): SeriesTeaserFragment {
            return seriesTeaserFragment
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesTeaserData) return false
            if (typename != other.typename) return false
            if (bookmark != other.bookmark) return false
            if (seriesTeaserFragment != other.seriesTeaserFragment) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            // typename is non-null and hashed directly, while a null bookmark adds 0 before the
            // next multiply by 31.
            var result: Int = typename.hashCode()
            result = 31 * result + (bookmark?.hashCode() ?: 0)
            result = 31 * result + seriesTeaserFragment.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            // Printed as Data1 with a __typename key; LocationData and ArticleData print as Data2
            // and Data3.
            return "Data1(" +
                    "__typename=$typename, " +
                    "bookmark=$bookmark, " +
                    "seriesTeaserFragment=$seriesTeaserFragment" +
                    ")"
        }
    }

    /**
     * Carries the BookmarkAction of a series item. Equality and hash depend only on that action.
     */
    class SeriesBookmark(
        private val action: BookmarkAction
    ) {
        fun action(): BookmarkAction {
            return action
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesBookmark) return false
            if (action != other.action) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            return action.hashCode()
        }

        @Override
        override fun toString(): String {
            return "Bookmark(" +
                    "action=$action" +
                    ")"
        }
    }

    /**
     * Wraps the range selection of bookmark_locations. Equality and hash delegate to range,
     * mirroring BookmarkSeriesesField.
     */
    class BookmarkLocationsField(
        private val range: LocationRange
    ) {
        fun range(): LocationRange {
            return range
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookmarkLocationsField) return false
            if (range != other.range) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            return range.hashCode()
        }

        @Override
        override fun toString(): String {
            // Printed as Bookmark_locations, following the same snake-case labelling as the other
            // wrappers.
            return "Bookmark_locations(" +
                    "range=$range" +
                    ")"
        }
    }

    /**
     * Limited by $otherBookmarkLimit, like the series range, and its data list is likewise
     * untyped.
     */
    class LocationRange(
        private val before: String?,
        private val data: List<Any?>
    ) {
        fun before(): String? {
            return before
        }

        fun data(): List<Any?> {
            return data
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationRange) return false
            if (before != other.before) return false
            if (data != other.data) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            // Same combination as the other ranges: a null before contributes 0, so only the list
            // hash remains when before is absent.
            var result: Int = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            return "Range1(" +
                    "before=$before, " +
                    "data=$data" +
                    ")"
        }
    }

    /**
     * Unlike the series and article items, this has no bookmark field, because the document
     * selects nothing beside LocationWithReviewsFragment. LocationShortFragment, reached through
     * LocationFragment, still selects bookmark { action } inside the fragment.
     */
    class LocationData(
        private val typename: String,
        private val locationWithReviewsFragment: LocationWithReviewsFragment
    ) {
        fun typename(): String {
            return typename
        }

        fun locationWithReviewsFragment(): LocationWithReviewsFragment {
            return locationWithReviewsFragment
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationData) return false
            if (typename != other.typename) return false
            if (locationWithReviewsFragment != other.locationWithReviewsFragment) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result = 31 * result + locationWithReviewsFragment.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            // Printed as Data2; there is no bookmark entry because the class has none.
            return "Data2(" +
                    "__typename=$typename, " +
                    "locationWithReviewsFragment=$locationWithReviewsFragment" +
                    ")"
        }
    }

    /**
     * Wraps bookmark_articles, which the document requests with type: $bookmarkType and always
     * includes, so Data holds it as non-null.
     */
    class BookmarkArticlesField(
        private val range: ArticleRange
    ) {
        fun range(): ArticleRange {
            return range
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookmarkArticlesField) return false
            if (range != other.range) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            return range.hashCode()
        }

        @Override
        override fun toString(): String {
            return "Bookmark_articles(" +
                    "range=$range" +
                    ")"
        }
    }

    /**
     * The only range paged by both $before and $limit; the series and location ranges take only a
     * limit.
     */
    class ArticleRange(
        private val before: String?,
        private val data: List<Any?>
    ) {
        fun before(): String? {
            return before
        }

        fun data(): List<Any?> {
            return data
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleRange) return false
            if (before != other.before) return false
            if (data != other.data) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            // Equal before values and equal lists always give equal hashes. An ArticleRange and a
            // SeriesRange with the same contents can also hash alike, but equals still tells them
            // apart through the type check.
            var result: Int = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            return "Range2(" +
                    "before=$before, " +
                    "data=$data" +
                    ")"
        }
    }

    /**
     * One article item: __typename, the bookmark selected next to the fragment, and
     * ArticlePreviewFragment, which itself also selects bookmark { action }.
     */
    class ArticleData(
        private val typename: String,
        private val bookmark: ArticleBookmark?,
        private val articlePreviewFragment: ArticlePreviewFragment
    ) {
        fun typename(): String {
            return typename
        }

        fun bookmark(): ArticleBookmark? {
            return bookmark
        }

        fun articlePreviewFragment(): ArticlePreviewFragment {
            return articlePreviewFragment
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-type check means an ArticleData never equals a SeriesTeaserData, even when
            // typename and bookmark action match.
            if (other !is ArticleData) return false
            if (typename != other.typename) return false
            if (bookmark != other.bookmark) return false
            if (articlePreviewFragment != other.articlePreviewFragment) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result = 31 * result + (bookmark?.hashCode() ?: 0)
            result = 31 * result + articlePreviewFragment.hashCode()
            return result
        }

        @Override
        override fun toString(): String {
            return "Data3(" +
                    "__typename=$typename, " +
                    "bookmark=$bookmark, " +
                    "articlePreviewFragment=$articlePreviewFragment" +
                    ")"
        }
    }

    /**
     * Same shape as SeriesBookmark but a separate type, so a SeriesBookmark and an ArticleBookmark
     * holding the same action are not equal.
     */
    class ArticleBookmark(
        private val action: BookmarkAction
    ) {
        fun action(): BookmarkAction {
            return action
        }

        @Override
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleBookmark) return false
            if (action != other.action) return false
            return true
        }

        @Override
        override fun hashCode(): Int {
            return action.hashCode()
        }

        @Override
        override fun toString(): String {
            return "Bookmark1(" +
                    "action=$action" +
                    ")"
        }
    }

    /**
     * Returns the adapter stored in the companion, built once from BookmarksDataAdapter through
     * Adapters.obj, so all instances share one object.
     */
    override fun adapter(): Resolver<*> {
        return Companion.adapter
    }

    /**
     * Returns the same constant for every instance, whatever the variables. Editing document()
     * does not change this string.
     */
    override fun id(): String {
        return "36b56fcf4716f185c6e6fefef3cbfb98f73edd85824f359f59380e918ef87422"
    }

    override fun document(): String {
        return Companion.document()
    }

    /**
     * Matches the operation name declared at the start of document(), query BookmarkArticles.
     */
    override fun name(): String {
        return "BookmarkArticles"
    }

    /**
     * Writes nothing itself: it passes this query as value and forwards withDefaultValues under
     * the parameter name isScalarList. Any change to how variables are written therefore belongs
     * in BookmarkPageVariablesWriter.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        BookmarkPageVariablesWriter.write(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            isScalarList = withDefaultValues
        )
    }

    /**
     * Returns the shared descriptor for the field named "data" of FieldKeys.queryType. That
     * descriptor carries BookmarkQuery.INSTANCE.bookmarkQuery as its condition.
     */
    override fun rootField(): ResponseField {
        return Companion.rootField
    }

    /**
     * Compares all ten variables, so two instances built from equal arguments are equal and,
     * through hashCode below, hash alike.
     */
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkArticlesQuery) return false
        if (before != other.before) return false
        if (limit != other.limit) return false
        if (bookmarkType != other.bookmarkType) return false
        if (otherBookmarkLimit != other.otherBookmarkLimit) return false
        if (loadOtherBookmark != other.loadOtherBookmark) return false
        if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        if (sizePhotoM != other.sizePhotoM) return false
        return true
    }

    @Override
    override fun hashCode(): Int {
        // The Optional2 properties have non-null types, so each is hashed without a null check,
        // and the ten fields are chained with the same multiply-by-31 step in declaration order.
        var result: Int = before.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + bookmarkType.hashCode()
        result = 31 * result + otherBookmarkLimit.hashCode()
        result = 31 * result + loadOtherBookmark.hashCode()
        result = 31 * result + sizeSeriesCoverM.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        return result
    }

    @Override
    override fun toString(): String {
        // Lists every variable under its Kotlin property name, unlike the nested classes, whose
        // labels follow GraphQL field names or numbered placeholders.
        return "BookmarkArticlesQuery(" +
                "before=$before, " +
                "limit=$limit, " +
                "bookmarkType=$bookmarkType, " +
                "otherBookmarkLimit=$otherBookmarkLimit, " +
                "loadOtherBookmark=$loadOtherBookmark, " +
                "sizeSeriesCoverM=$sizeSeriesCoverM, " +
                "sizeProfilePhotoS=$sizeProfilePhotoS, " +
                "sizeProfilePhotoM=$sizeProfilePhotoM, " +
                "sizePostTeaserM=$sizePostTeaserM, " +
                "sizePhotoM=$sizePhotoM" +
                ")"
    }

    /**
     * Holds state shared by all instances: the adapter and the root field are built once, when the
     * companion is first initialized.
     */
    companion object {
        private val adapter: Resolver<*> =
            Adapters.obj(BookmarksDataAdapter)
        /**
         * Built eagerly in the companion, so a failure in FieldKeys or BookmarkQuery surfaces when
         * this class first loads, not when rootField() is first called.
         */
        private val rootField: ResponseField =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).conditions(
                condition = BookmarkQuery.INSTANCE.bookmarkQuery
            ).build()

        /**
         * Returns the full query text, including every fragment it spreads, recursively. Each
         * $size variable used inside a fragment must be declared in the header, which is why all
         * five PhotoSize variables appear there though the top-level selection never uses them.
         * The backslash before each dollar sign keeps Kotlin from treating names like $before as
         * string templates.
         */
        fun document(): String {
            return "query BookmarkArticles(\$before: ID, \$limit: Int, \$bookmarkType: BookmarkType, \$otherBookmarkLimit: Int, \$loadOtherBookmark: Boolean!, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { bookmark_serieses @include(if: \$loadOtherBookmark) { range(limit: \$otherBookmarkLimit) { before data { __typename ...SeriesTeaserFragment bookmark { action } } } } bookmark_locations @include(if: \$loadOtherBookmark) { range(limit: \$otherBookmarkLimit) { before data { __typename ...LocationWithReviewsFragment } } } bookmark_articles(type: \$bookmarkType) { range(before: \$before, limit: \$limit) { before data { __typename ...ArticlePreviewFragment bookmark { action } } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment LocationWithReviewsFragment on Location { __typename ...LocationFragment reviews { count range(limit: 4) { data { __typename ...ReviewLocationFragment } } } review { __typename ...ReviewLocationFragment } }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"
        }
    }
}
