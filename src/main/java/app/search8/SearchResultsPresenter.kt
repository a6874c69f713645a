/*
 * Turns a search query into pages of list rows for a results screen, one search mode at a time.
 * The setters store the query text, mode and date filter and call refresh. The paging base then
 * calls createSource, which picks a repository call by mode and maps the response into row items
 * and groups. It hands the page to toSearchPage, which saves the response's lastId as the cursor
 * for the next request. onReset clears that cursor and the Latest-mode flag so paging starts over.
 * Top mode builds one page from up to five sections plus a post group; other modes wrap rows in
 * one group, or one group per result.
 */
package app.search8

import app.analytics.EventTracker
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardShortPreviewView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import com.meltatra.longtunman.feature.search.all.model.SearchMode
import com.meltatra.longtunman.feature.topic.view.TopicView
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import context.ContextProvider
import app.feed12.OtherSearchItemInvestSecurityFragment
import app.feed12.OtherSearchItemLocationFragment
import app.feed12.SearchItem2 as SearchItem
import app.feed12.SearchItem as SearchItemAccount
import app.feed12.SearchItemInvestSecurity
import app.feed12.SearchItemInvestSecurityFragment
import app.feed12.SearchItemLocationPOIFragment
import app.feed12.ArticleSearchItem as SearchItemPost
import app.feed12.SearchItemQuestionFragment
import app.feed12.SearchItemTopicFragment as SearchItemTopic
import app.feed12.SearchItemTopicFragment
import app.feed12.SearchLocationItem
import app.invest.summary.toQuote
import java.util.Calendar
import app.analytics2.LocationRepository
import app.location.LocationMapper
import mapper.TopicDataMapper as TopicMapper
import app.base.PagingViewModel
import app.base.PagingViewModel.LoadNextResult
import app.feed.question.asTeaserQuestion
import app.feed.question.toAuthorView
import app.feed.question.toTeaserModel
import app.menu.QuestionMenuProvider
import com.branotix.core.model.AuthorType
import app.paging.RangeResult
import app.feed.dao.SyteVanItemContent
import io.reactivex.rxjava3.core.Single
import app.schema.SearchOrderEnum
import app.schema.SearchTopicMode
import app.schema.SearchMode2 as SearchType
import app.search7.SearchRepository
import app.search7.SearchResult
import searchadapter.SearchResultsAdapter.SearchItemType
import app.view.mapper.AccountCacheViewMapper
import app.view.mapper.AccountViewMapper
import app.view.mapper.ArticleViewMapper
import app.search.view.AccountSearchItemView
import app.search.view.ZalveRenSecurityView
import app.search.view.SearchLocationView
import app.search.view.SearchSeeAllView
import app.search.view.TopicSearchItemView
import app.stat2.SinkManager
import app.timemachine.TimeMachinePickerFragment.TimeFilter
import app.repository.TopicManager
import app.voucher.isAvailableForSale
import app.voucher.ticket.VoucherTicketView as VoucherTicketShortView

/**
 * Holds the query, mode, date filter and paging cursor as mutable state. Every request reads that
 * state when it is built, so a change made between pages affects the next request. The sink
 * manager and event tracker are passed straight to PagingViewModel and are not used here.
 */
class SearchResultsPresenter(
    private val searchUtil: SearchRepository,
    private val topicManager: TopicManager,
    private val contextProvider: ContextProvider,
    private val locationManager: LocationRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * The row the base class asks for through getBaseRequest while a page is loading. It carries
     * no stat target.
     */
    private val loadingItem = ComposerItem(
        id = "LOADING",
        type = SearchItemType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * The row the base class gets through getPlaceholderItem. It shows the empty-search icon and
     * title, and passes null for both remaining optional fields.
     */
    private val emptyState = ComposerItem(
        id = "ACCOUNT_EMPTY",
        type = SearchItemType.ACCOUNT_EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.all__empty_search_icon,
            R.string.all__empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    /**
     * Page size sent to most repository calls. The location search passes its own fixed value
     * instead.
     */
    private val pageLimit = 10
    /**
     * Read by getPageSize. No shown code assigns it after this initial zero.
     */
    private var currentPage = 0
    /**
     * Cursor for the next request, taken from the last response's lastId. A null value asks for
     * the first page. Latest mode also checks it to tell whether a popular-posts page is that
     * branch's first page.
     */
    private var nextCursor: String? = null

    /**
     * Current query text. Most mappers read it at mapping time. searchTop and searchQuestions
     * capture a copy when the request is made.
     */
    private var searchText = ""
    /**
     * Selects which repository call createSource makes. It starts in Top mode.
     */
    private var searchMode: SearchMode = SearchMode.TOP
    /**
     * Converted by buildDateRange into a lower date bound for Top and Question searches. Other
     * modes ignore it.
     */
    private var dateFilter: TimeFilter = TimeFilter.Any

    /**
     * Latest mode's switch. While true it loads latest posts. mapLatestResponse sets it false when
     * those run out, and later pages then come from the popular branch. onReset sets it back to
     * true.
     */
    private var latestHasMore = true

    /**
     * Supplies the loading row to the paging base.
     */
    override fun getBaseRequest(): ComposerItem = loadingItem
    /**
     * Supplies the empty-state row to the paging base.
     */
    override fun getPlaceholderItem(): ComposerItem = emptyState
    /**
     * Reports currentPage, not pageLimit, as the page size.
     */
    override fun getPageSize(): Int = currentPage

    /**
     * Exposes pageLimit to subclasses.
     */
    protected fun getPageLimit(): Int {
        return pageLimit
    }

    /**
     * Lets callers read the active date filter, for example to show the current selection.
     */
    fun getDateFilter(): TimeFilter {
        return dateFilter
    }

    /**
     * Stores the new text and reloads. Requests already made keep the text they were built with.
     */
    fun setSearchText(searchText: String) {
        this.searchText = searchText
        refresh()
    }

    /**
     * Switches mode and reloads. The next createSource call picks the new mode's repository call.
     */
    fun changeSearchMode(searchMode: SearchMode) {
        this.searchMode = searchMode
        refresh()
    }

    /**
     * Changes the mode without reloading. The new mode only applies when the next page is loaded
     * or a refresh happens for another reason.
     */
    fun setSearchModeSilently(mode: SearchMode) {
        this.searchMode = mode
    }

    /**
     * Stores the filter and reloads, so the next Top or Question request gets a new date bound
     * from buildDateRange.
     */
    fun setDateFilter(selectedFilter: TimeFilter) {
        this.dateFilter = selectedFilter
        refresh()
    }

    /**
     * The when is used as a value, so it must cover every SearchMode; a new mode needs a branch
     * here. Each branch returns its mapped RangeResult, and toSearchPage then turns it into the
     * page and advances the cursor.
     */
    override fun createSource(): Single<LoadNextResult> {
        return when (searchMode) {
            SearchMode.TOP -> searchTop()
            SearchMode.LATEST -> searchLatest()
            SearchMode.USER -> searchAccounts()
            SearchMode.QUESTION -> searchQuestions()
            SearchMode.TOPIC -> searchTopics()
            SearchMode.LOCATION -> searchLocations()
            SearchMode.INVEST -> searchInvests()
            SearchMode.RESERVE -> searchReserves()
        }.map { toSearchPage(it) }
    }

    /**
     * Clears the cursor so the next request asks for the first page. Also re-enables the
     * latest-posts branch, so Latest mode starts again with latest posts, not popular ones.
     */
    override fun onReset() {
        nextCursor = null
        latestHasMore = true
    }

    /**
     * Captures the text before the request so the result is highlighted against the query that
     * produced it, even if searchText changes while the request is pending. The date bound is also
     * fixed at this moment.
     */
    private fun searchTop(): Single<RangeResult<*>> {
        val oldText = searchText
        val start = buildDateRange()
        return searchUtil.searchAll(oldText, nextCursor, start, pageLimit)
            .map { mapTopResponse(oldText, it) }
    }

    /**
     * Voucher search with no order and no date bound; the date filter does not apply here.
     */
    private fun searchReserves(): Single<RangeResult<*>> {
        return searchUtil.searchPosts(
            mode = SearchType.voucher,
            keyword = searchText,
            beforeId = nextCursor,
            limit = pageLimit,
            searchOrder = null,
            dateAfter = null
        )
            .map { mapReserveResponse(it) }
    }

    /**
     * Captures the text for mapping as searchTop does, and passes the date bound as dateAfter. For
     * example, with the Day filter it passes yesterday's midnight.
     */
    private fun searchQuestions(): Single<RangeResult<*>> {
        val oldText = searchText
        val start = buildDateRange()
        return searchUtil.searchPosts(
            mode = SearchType.question,
            keyword = searchText,
            beforeId = nextCursor,
            limit = pageLimit,
            searchOrder = null,
            dateAfter = start
        ).map { mapQuestionResponse(oldText, it) }
    }

    /**
     * Topic search goes through TopicManager, not the search repository. nextCursor is passed as
     * afterId.
     */
    private fun searchTopics(): Single<RangeResult<*>> {
        return topicManager.searchTopics(
            q = searchText,
            afterId = nextCursor,
            pageSize = pageLimit,
            mode = SearchTopicMode.topic
        ).map { mapTopicResponse(it) }
    }

    // Latest posts are loaded until they run out, then popular posts follow.
    private fun searchLatest(): Single<RangeResult<*>> {
        // Checked on every page. Once mapLatestResponse clears the flag, later pages in this mode
        // take the else branch until onReset.
        if (latestHasMore) {
            // Orders articles by published time and applies no date bound, whatever the date
            // filter is.
            return searchUtil.searchPosts(
                mode = SearchType.article,
                keyword = searchText,
                beforeId = nextCursor,
                limit = pageLimit,
                searchOrder = SearchOrderEnum.published_time,
                dateAfter = null
            )
                .map { mapLatestResponse(it) }
        } else {
            // Runs after the latest-posts branch has run out. nextCursor is null on its first call
            // because mapLatestResponse returned a null cursor, so this branch starts from its own
            // first page.
            return searchUtil.searchTopics(searchText, nextCursor, pageLimit)
                .map { mapLatestPopularResponse(it) }
        }
    }

    /**
     * Account search through the generic post search with the account mode. There is no order and
     * no date bound.
     */
    private fun searchAccounts(): Single<RangeResult<*>> {
        return searchUtil.searchPosts(
            mode = SearchType.account,
            keyword = searchText,
            beforeId = nextCursor,
            limit = pageLimit,
            searchOrder = null,
            dateAfter = null
        )
            .map { mapAccountResponse(it) }
    }

    /**
     * Searches through LocationRepository and asks for 40 results per page, not pageLimit.
     */
    private fun searchLocations(): Single<RangeResult<*>> {
        return locationManager.searchLocations(searchText, nextCursor, 40)
            .map { mapLocationResponse(it) }
    }

    /**
     * Invest mode calls the repository's searchReserves and maps the result with
     * mapInvestResponse.
     */
    private fun searchInvests(): Single<RangeResult<*>> {
        return searchUtil.searchReserves(searchText, nextCursor, pageLimit)
            .map { mapInvestResponse(it) }
    }

    /**
     * Runs after every mapper, so mappers that read nextCursor still see the cursor of the request
     * being mapped. Saving lastId here is what advances paging: a null lastId makes the next
     * request ask for a first page.
     */
    private fun toSearchPage(rangeResult: RangeResult<*>): LoadNextResult {
        nextCursor = rangeResult.lastId
        // The mapped rows become the page's array, and the response's hasMore tells the base
        // whether to request another page.
        return LoadNextResult((rangeResult.result as Collection<SyteVanItemContent>).toTypedArray(), rangeResult.hasMore)
    }

    /**
     * Builds the Top page in a fixed order: accounts, invest securities, vouchers, topics,
     * questions, then posts. Each section builder returns null when its result is empty, so an
     * empty section adds nothing.
     */
    private fun mapTopResponse(oldText: String, response: SearchResult): RangeResult<*> {
        val list = mutableListOf<Any>()
        val section1 = buildAccountSection(
            response.accountResult.result as List<SearchItemAccount>,
            response.accountResult.hasMore
        )
        // Only non-empty sections are added. For example, zero accounts and two topics yields a
        // page that starts with the topic section.
        if (section1 != null) list.add(section1!!)

        val section2 = buildInvestSection(
            response.investResult.result as List<SearchItemInvestSecurity>,
            response.investResult.hasMore
        )
        if (section2 != null) list.add(section2!!)

        val section3 = buildReserveSection(
            response.reservesResult.result as List<SearchItem>,
            response.reservesResult.hasMore
        )
        if (section3 != null) list.add(section3!!)

        val section4 = buildTopicSection(
            response.topicResult.result as List<SearchItemTopic>,
            response.topicResult.hasMore
        )
        if (section4 != null) list.add(section4!!)

        val section5 = buildQuestionSection(
            response.questionResult.result as List<SearchItemQuestionFragment>,
            response.questionResult.hasMore
        )
        if (section5 != null) list.add(section5!!)

        // Posts are not a titled section. Each post becomes a row in one group, and a post that
        // ArticleViewMapper maps to null is left out.
        if (response.postResult.result.isNotEmpty()) {
            val members = (response.postResult.result as List<SearchItemPost>)
                .mapNotNull { searchResult ->
                    ArticleViewMapper.toSearchResult(searchResult, oldText)?.let {
                        ComposerItem(
                            id = "PREFIX_TOP||${searchResult.id}",
                            type = SearchItemType.SEARCH_POST_ITEM,
                            data = it
                        )
                    }
                }
            // Added only when the raw post result is non-empty. If every post maps to null, the
            // group is still added with no rows.
            list.add(HiddenGroup("GROUP_ID_SEARCH_TOP", members))
        }
        // Paging in Top mode follows only the post result. Its hasMore and lastId decide whether
        // another page is requested, whatever the other sections report.
        return RangeResult(list, response.postResult.hasMore, response.postResult.lastId, null)
    }

    /**
     * Returns null for no results. Otherwise the group holds a header row, one row per usable
     * security and, when hasMore is set, a see-more row.
     */
    private fun buildInvestSection(investResult: List<SearchItemInvestSecurity>, hasMore: Boolean): MenuSection? {
        if (investResult.isEmpty()) {
            return null
        }

        val investGroup = mutableListOf<SyteVanItemContent>()
        val investHeader = SectionHeaderView.Data(
            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                text = contextProvider.get().getString(R.string.search__title_invest),
                icon = R.drawable.search__ic_invest
            ),
            actionButton = null,
            statTarget = "::NoStatTarget::"
        )
        // The header is added before any item is mapped. It stays even if every result is dropped
        // below.
        investGroup.add(ComposerItem("HEADER_ID_INVEST_SECURITY", SearchItemType.GROUP_HEADER, investHeader))

        // A result whose nested security chain has a null link yields no row. For example, three
        // results with one missing security gives the header plus two rows.
        val investItems = investResult
            .mapNotNull { searchResult ->
                val investSecurity = searchResult.onSearchItemInvestSecurity?.invest_security?.investSecuritySearchFragment
                    ?: return@mapNotNull null
                // Row ids carry the top prefix, so the same security listed in Invest mode, which
                // uses a different prefix, gets a different id.
                ComposerItem(
                    id = "PREFIX_TOP||${searchResult.id}",
                    type = SearchItemType.SEARCH_INVEST_SECURITY_ITEM,
                    data = ZalveRenSecurityView.InvestSecurityData(
                        investSecuritySymbol = investSecurity.symbol,
                        investSecurityName = investSecurity.name,
                        investSecurityType = investSecurity.toQuote(),
                        statTarget = searchResult.statTarget,
                        investSecurityId = investSecurity.id
                    )
                )
            }
        investGroup.addAll(investItems)

        // The see-more row carries Invest mode, the mode the list switches to when it is tapped.
        if (hasMore) {
            investGroup.add(
                ComposerItem(
                    id = "HEADER_ID_INVEST_SECURITY_SEE_MORE",
                    type = SearchItemType.SEE_MORE,
                    data = SearchSeeAllView.SearchSeeAllData(
                        searchMode = SearchMode.INVEST,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Each Top section has its own group id, so the sections stay apart in the list.
        return MenuSection("GROUP_ID_SEARCH_TOP_INVEST_SECURITY", investGroup)
    }

    /**
     * Builds the voucher section: header, one short ticket row per voucher that has content and,
     * when hasMore is set, a see-more row.
     */
    private fun buildReserveSection(reserveResult: List<SearchItem>, hasMore: Boolean): MenuSection? {
        if (reserveResult.isEmpty()) {
            return null
        }

        val reserveGroup = mutableListOf<SyteVanItemContent>()
        val reserveHeader = SectionHeaderView.Data(
            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                text = contextProvider.get().getString(R.string.feed__voucher_all_title),
                icon = R.drawable.search__ic_voucher_all
            ),
            actionButton = null,
            statTarget = "::NoStatTarget::"
        )
        // Added first, so it heads the section even if no voucher row survives.
        reserveGroup.add(ComposerItem("HEADER_ID_RESERVES", SearchItemType.GROUP_HEADER, reserveHeader))

        // A result with no voucher content yields no row.
        val reserveItems = reserveResult
            .mapNotNull { searchResult ->
                return@mapNotNull searchResult.voucher?.voucher?.voucherContentFragment
                    ?.let { voucherContent ->
                        val properties = voucherContent.voucherPropertiesFragment.properties
                        // The cover is the first image in the medium cover size. It is null when
                        // the range has no images, and the card is then built without a cover.
                        val photoInfo = properties.coversPhotoM?.range?.data?.firstOrNull()?.let {
                            PhotoInfo(
                                it.id,
                                Uri.parse(it.sizeCoverM.photoFragment.src),
                                it.pixelate,
                                it.sizeCoverM.photoFragment.width,
                                it.sizeCoverM.photoFragment.height
                            )
                        }
                        // These rows use the raw search item id with no prefix, unlike the other
                        // Top sections.
                        ComposerItem(
                            id = searchResult.id,
                            type = SearchItemType.SEARCH_TOP_RESERVE,
                            data = VoucherTicketShortView.VoucherTicketData(
                                voucherId = voucherContent.id,
                                _voucherCardPreviewViewData = VoucherCardShortPreviewView.Data(
                                    voucherCover = photoInfo,
                                    voucherType = properties.business_type,
                                    voucherStatusSummary = voucherContent.status,
                                    active = voucherContent.active,
                                    soldOut = voucherContent.sold_out,
                                    statTarget = voucherContent.stat_target
                                ),
                                _merchantName = properties.merchant.name,
                                _voucherName = properties.name,
                                _voucherPrice = properties.pricing.price,
                                _voucherAvailableSummary = voucherContent.available,
                                _voucherPurchasedSummary = voucherContent.purchased,
                                _isAvailableForSale = voucherContent.isAvailableForSale(),
                                _voucherDiscount = properties.discount,
                                statTarget = voucherContent.stat_target
                            )
                        )
                    }
            }

        // Adds the voucher rows after the header, keeping their result order.
        reserveGroup.addAll(reserveItems)

        // The see-more row carries Reserve mode.
        if (hasMore) {
            reserveGroup.add(
                ComposerItem(
                    id = "HEADER_ID_RESERVES_SEE_MORE",
                    type = SearchItemType.SEE_MORE,
                    data = SearchSeeAllView.SearchSeeAllData(
                        searchMode = SearchMode.RESERVE,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Group id for the Top voucher section.
        return MenuSection("GROUP_ID_SEARCH_TOP_RESERVES", reserveGroup)
    }

    /**
     * Builds the account section from SearchItem results. The header comes first, then rows that
     * AccountViewMapper can convert, then an optional see-more row.
     */
    private fun buildAccountSection(accountResult: List<SearchItemAccount>, hasMore: Boolean): MenuSection? {
        if (accountResult.isEmpty()) {
            return null
        }

        val accountGroup = mutableListOf<SyteVanItemContent>()
        val accountHeader = SectionHeaderView.Data(
            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                text = contextProvider.get().getString(R.string.search__header_user),
                icon = R.drawable.search__ic_user
            ),
            actionButton = null,
            statTarget = "::NoStatTarget::"
        )
        // Added before the rows are mapped, so the header stays even when every account maps to
        // null.
        accountGroup.add(ComposerItem("HEADER_ID_USER", SearchItemType.GROUP_HEADER, accountHeader))

        // An account that AccountViewMapper maps to null is left out. The typename goes into the
        // row's data along with the cached view.
        val accountItems = accountResult
            .mapNotNull { searchResult ->
                AccountViewMapper.toAccountCacheView(searchResult)
                    ?.let { accountCacheView ->
                        ComposerItem(
                            id = "PREFIX_TOP||${searchResult.id}",
                            type = SearchItemType.SEARCH_ACCOUNT_ITEM,
                            data = AccountSearchItemView.AccountData(accountCacheView, searchResult.typename)
                        )
                    }
            }

        // Adds the account rows after the header, keeping their result order.
        accountGroup.addAll(accountItems)

        // The see-more row carries User mode.
        if (hasMore) {
            accountGroup.add(
                ComposerItem(
                    id = "HEADER_ID_USER_SEE_MORE",
                    type = SearchItemType.SEE_MORE,
                    data = SearchSeeAllView.SearchSeeAllData(
                        searchMode = SearchMode.USER,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Group id for the Top account section.
        return MenuSection("GROUP_ID_SEARCH_TOP_ACCOUNT", accountGroup)
    }

    /**
     * Builds the topic section. Unlike the other builders, it maps with map, so every result
     * yields a row.
     */
    private fun buildTopicSection(communityResult: List<SearchItemTopic>, hasMore: Boolean): MenuSection? {
        if (communityResult.isEmpty()) {
            return null
        }

        val communityGroup = mutableListOf<SyteVanItemContent>()
        val communityHeader = SectionHeaderView.Data(
            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                text = contextProvider.get().getString(R.string.search__header_community),
                icon = R.drawable.search__ic_community
            ),
            actionButton = null,
            statTarget = "::NoStatTarget::"
        )
        // Added before the topic rows, keeping the same header-first order as the other sections.
        communityGroup.add(ComposerItem("HEADER_ID_COMMUNITY", SearchItemType.GROUP_HEADER, communityHeader))

        // Reads the nested topic fields without null checks. Each row shows the follow control and
        // passes the result's stat target twice: once into the topic data and once to the row.
        val communityItems = communityResult
            .map { searchResult ->
                val topic = searchResult.onSearchItemTopic.topic.topicShortWithIntroductionFragment
                ComposerItem(
                    id = "PREFIX_TOP||${searchResult.id}",
                    type = SearchItemType.SEARCH_COMMUNITY_ITEM,
                    data = TopicSearchItemView.Data(
                        TopicMapper.toTopicData(
                            topic,
                            searchResult.stat_target,
                            TopicView.ViewUIData(showFollowUI = true)
                        ),
                        searchResult.stat_target
                    )
                )
            }

        // Adds the topic rows after the header.
        communityGroup.addAll(communityItems)

        // The see-more row carries Topic mode.
        if (hasMore) {
            communityGroup.add(
                ComposerItem(
                    id = "HEADER_ID_COMMUNITY_SEE_MORE",
                    type = SearchItemType.SEE_MORE,
                    data = SearchSeeAllView.SearchSeeAllData(
                        searchMode = SearchMode.TOPIC,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Group id for the Top topic section.
        return MenuSection("GROUP_ID_SEARCH_TOP_COMMUNITY", communityGroup)
    }

    /**
     * Builds the question section with a teaser row for every result, since it uses map with no
     * filtering.
     */
    private fun buildQuestionSection(questionResult: List<SearchItemQuestionFragment>, hasMore: Boolean): MenuSection? {
        if (questionResult.isEmpty()) {
            return null
        }

        val questionGroup = mutableListOf<SyteVanItemContent>()
        val questionHeader = SectionHeaderView.Data(
            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                text = contextProvider.get().getString(R.string.search__title_question),
                icon = R.drawable.search__ic_question
            ),
            actionButton = null,
            statTarget = "::NoStatTarget::"
        )
        // Heads the question section, ahead of the teaser rows.
        questionGroup.add(ComposerItem("HEADER_ID_QUESTION", SearchItemType.GROUP_HEADER, questionHeader))

        // Each question is converted once to its teaser form, and the teaser fields below are read
        // from that conversion.
        val questionItems = questionResult
            .map { searchResult ->
                val question = searchResult.onSearchItemQuestion.question.questionFragment.asTeaserQuestion()
                ComposerItem(
                    id = "PREFIX_TOP||${searchResult.id}",
                    type = SearchItemType.SEARCH_QUESTION_CONTENT,
                    data = QuestionTeaserView.Data(
                        questionId = question.id,
                        _title = question.title,
                        _teaserPhoto = question.photos
                            ?.range
                            ?.data
                            ?.firstOrNull()
                            ?.let {
                                // The teaser photo is the first photo in the medium size, or null
                                // if the question has no photos.
                                PhotoInfo(
                                    it.id,
                                    Uri.parse(it.sizeM.photoFragment.src),
                                    it.pixelate,
                                    it.sizeM.photoFragment.width,
                                    it.sizeM.photoFragment.height
                                )
                            },
                        _createdTime = question.created_time,
                        _category = question.article_categories
                            .range
                            .data
                            .firstOrNull()
                            ?.articleCategoryFragment
                            ?.name,
                        _upVoteCount = question.upvote_count,
                        _downVoteCount = question.downvote_count,
                        _answerCount = question.answer_count,
                        _status = question.status,
                        cursor = QuestionTeaserView.Data.Cursor(searchText),
                        statTarget = searchResult.stat_target
                    )
                )
            }

        // Adds the teaser rows after the header.
        questionGroup.addAll(questionItems)

        // The see-more row carries Question mode.
        if (hasMore) {
            questionGroup.add(
                ComposerItem(
                    id = "HEADER_ID_QUESTION_SEE_MORE",
                    type = SearchItemType.SEE_MORE,
                    data = SearchSeeAllView.SearchSeeAllData(
                        searchMode = SearchMode.QUESTION,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Group id for the Top question section.
        return MenuSection("GROUP_ID_SEARCH_TOP_QUESTION", questionGroup)
    }

    /**
     * Maps Reserve-mode results to full voucher ticket rows. These add the merchant logo and
     * discount to the preview card, which the short rows in the Top section do not carry.
     */
    private fun mapReserveResponse(response: RangeResult<*>): RangeResult<*> {
        val reserveResult = response.result as List<SearchItem>
        val members = reserveResult
            .mapNotNull { searchResult ->
                val voucherContent = searchResult.voucher?.voucher?.voucherContentFragment
                // A result without voucher content yields no row.
                voucherContent
                    ?.let { voucherContent ->
                        val properties = voucherContent.voucherPropertiesFragment.properties
                        // Same cover choice as the Top section: the first medium cover image, or
                        // null.
                        val photoInfo = properties.coversPhotoM?.range?.data?.firstOrNull()?.let {
                            PhotoInfo(
                                it.id,
                                Uri.parse(it.sizeCoverM.photoFragment.src),
                                it.pixelate,
                                it.sizeCoverM.photoFragment.width,
                                it.sizeCoverM.photoFragment.height
                            )
                        }
                        // The logo uses the small size. It is null when the merchant has no logo,
                        // and the card is then built without one.
                        val logoInfo = properties.merchant.logo?.let {
                            PhotoInfo(
                                it.id,
                                Uri.parse(it.sizeS.photoFragment.src),
                                it.pixelate,
                                it.sizeS.photoFragment.width,
                                it.sizeS.photoFragment.height
                            )
                        }
                        // Rows keep the raw search item id.
                        ComposerItem(
                            id = searchResult.id,
                            type = SearchItemType.SEARCH_RESERVE,
                            data = VoucherTicketView.Data(
                                voucherId = voucherContent.id,
                                _voucherCardPreviewViewData = VoucherCardPreviewView.Data(
                                    voucherCover = photoInfo,
                                    voucherMerchantPhoto = logoInfo,
                                    voucherDiscount = properties.discount,
                                    voucherType = properties.business_type,
                                    voucherStatusSummary = voucherContent.status,
                                    active = voucherContent.active,
                                    soldOut = voucherContent.sold_out,
                                    statTarget = voucherContent.stat_target
                                ),
                                _merchantName = properties.merchant.name,
                                _voucherName = properties.name,
                                _voucherPrice = properties.pricing.price,
                                _voucherAvailableSummary = voucherContent.available,
                                _voucherPurchasedSummary = voucherContent.purchased,
                                _isAvailableForSale = voucherContent.isAvailableForSale(),
                                statTarget = voucherContent.stat_target
                            )
                        )
                    }
            }
            .let {
                // All rows of the page go into one group. An empty page returns an empty list,
                // while hasMore and lastId are still passed through, so paging can go on.
                if (it.isNotEmpty()) {
                    listOf(
                        HiddenGroup(
                            id = "GROUP_ID_SEARCH_INVEST_SECURITY",
                            items = it
                        )
                    )
                } else {
                    emptyList()
                }
            }
        // Passes the response's paging values through unchanged.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }

    /**
     * Keeps only invest-security fragments. The other fragment type and any unknown type are
     * dropped, so a page can have fewer rows than results.
     */
    private fun mapInvestResponse(response: RangeResult<*>): RangeResult<*> {
        val investResults = response.result as List<SearchItemInvestSecurity>

        val members = investResults
            .mapNotNull { searchResult ->
                when (searchResult) {
                    is OtherSearchItemInvestSecurityFragment -> return@mapNotNull null
                    is SearchItemInvestSecurityFragment -> {
                        // The nested fields are read without null checks in this branch, unlike
                        // the nullable chain in buildInvestSection.
                        val investSecurity = searchResult.onSearchItemInvestSecurity.invest_security.investSecuritySearchFragment
                        val data = ZalveRenSecurityView.InvestSecurityData(
                            investSecurityId = investSecurity.id,
                            investSecuritySymbol = investSecurity.symbol,
                            investSecurityName = investSecurity.name,
                            investSecurityType = investSecurity.toQuote(),
                            statTarget = searchResult.statTarget
                        )
                        // The invest prefix keeps these ids apart from the top-section ids for the
                        // same securities.
                        val item = ComposerItem(
                            id = "PREFIX_INVEST_SECURITY||${searchResult.id}",
                            type = SearchItemType.SEARCH_INVEST_SECURITY_ITEM,
                            data = data
                        )
                        item
                    }
                    else -> null
                }
            }
            .let {
                // Wraps the page's rows in one group, or returns an empty list when none survive.
                if (it.isNotEmpty()) {
                    listOf(
                        HiddenGroup(
                            id = "GROUP_ID_SEARCH_INVEST_SECURITY",
                            items = it
                        )
                    )
                } else {
                    emptyList()
                }
            }
        // Passes the response's paging values through unchanged.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }

    /**
     * Each account becomes its own group holding one row. The group id carries the user prefix and
     * the row id is the raw search item id. Accounts that AccountCacheViewMapper maps to null are
     * left out.
     */
    private fun mapAccountResponse(response: RangeResult<*>): RangeResult<*> {
        val accountResult = response.result as List<SearchItem>
        val members = accountResult
            .mapNotNull { searchItem ->
                AccountCacheViewMapper.toAccountCacheView(searchItem)
                    ?.let { accountCacheView ->
                        MenuSection(
                            id = "PREFIX_USER||${searchItem.id}",
                            items = listOf(
                                ComposerItem(
                                    id = searchItem.id,
                                    type = SearchItemType.SEARCH_ACCOUNT_ITEM,
                                    data = AccountSearchItemView.AccountData(accountCacheView, searchItem.typename)
                                )
                            )
                        )
                    }
            }
        // Passes the response's paging values through unchanged.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }

    /**
     * Also sets latestHasMore. When the response has no more, the returned cursor is null and
     * hasMore is forced to true. toSearchPage then clears nextCursor and the base asks for another
     * page, which searchLatest serves from the popular branch.
     */
    private fun mapLatestResponse(response: RangeResult<*>): RangeResult<*> {
        latestHasMore = response.hasMore
        // For example, a last latest page with lastId "p90" and hasMore false returns a null
        // cursor, so the first popular request starts from the beginning, not after "p90".
        val cursor = if (latestHasMore) response.lastId else null
        val postResult = response.result as List<SearchItem>

        // This list is only used to check whether any post maps to a row.
        val members = postResult.mapNotNull { searchItem ->
            AccountCacheViewMapper.toSearchResult(searchItem, searchText)?.let {
                ComposerItem(
                    id = "PREFIX_LATEST||${searchItem.id}",
                    type = SearchItemType.SEARCH_POST_ITEM,
                    data = it
                )
            }
        }
            .let {
                if (it.isNotEmpty()) {
                    // The group's rows are built from the raw results with the same mapping and
                    // prefix as above.
                    listOf(
                        HiddenGroup(
                            id = "GROUP_ID_SEARCH_LATEST",
                            items = postResult
                                .mapNotNull { searchResult ->
                                    AccountCacheViewMapper.toSearchResult(searchResult, searchText)?.let {
                                        ComposerItem(
                                            id = "PREFIX_LATEST||${searchResult.id}",
                                            type = SearchItemType.SEARCH_POST_ITEM,
                                            data = it
                                        )
                                    }
                                }
                        )
                    )
                } else {
                    emptyList()
                }
            }
        // Always reports more pages, so a page from the latest branch is never the end of paging.
        return RangeResult(members, true, cursor, null)
    }

    /**
     * Maps a popular-branch page. The extra prefix keeps these ids apart from latest-post ids for
     * the same post, since both can appear in one list.
     */
    private fun mapLatestPopularResponse(response: RangeResult<*>): RangeResult<*> {
        val members = mutableListOf<Any>()
        val popularPosts = (response.result as List<SearchItemPost>).mapNotNull { searchItem ->
            ArticleViewMapper.toSearchResult(searchItem, searchText)?.let {
                ComposerItem(
                    id = "PREFIX_LATEST||PREFIX_LATEST_POPULAR||${searchItem.id}",
                    type = SearchItemType.SEARCH_POST_ITEM,
                    data = it
                )
            }
        }
        // An empty mapped page adds nothing but still passes through hasMore and lastId.
        if (popularPosts.isNotEmpty()) {
            // nextCursor is still the cursor of this request, because toSearchPage runs after this
            // mapper. Null means this is the first popular page, so the header is added only once,
            // above the first group.
            if (nextCursor == null) {
                members.add(
                    ComposerItem(
                        id = "HEADER_ID_POPULAR_POSTS",
                        type = SearchItemType.SECTION_HEADER,
                        data = SectionHeaderView.Data(
                            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                contextProvider.get().getString(R.string.search__header_popular_posts)
                            , icon = null),
                            actionButton = null,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
                // The first popular page gets the header row followed by the group of posts.
                members.add(
                    HiddenGroup(
                        id = "GROUP_ID_SEARCH_LATEST_POPULAR",
                        items = popularPosts
                    )
                )
            } else {
                // Later pages add only a group with the same id under the header already shown.
                members.add(
                    HiddenGroup(
                        id = "GROUP_ID_SEARCH_LATEST_POPULAR",
                        items = popularPosts
                    )
                )
            }
        }
        // From here on, paging follows the popular result's own hasMore and lastId.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }

    /**
     * filterIsInstance drops any element that is not a SearchItem instead of failing a cast.
     */
    private fun mapTopicResponse(response: RangeResult<*>): RangeResult<*> {
        val topicResult = response.result.filterIsInstance<SearchItem>()

        // A result that is not a topic, or has no topic data, yields no row.
        val members = topicResult
            .mapNotNull { searchItem ->
                val topic = searchItem.asTopic()?.topic?.topicShortWithIntroductionFragment ?: return@mapNotNull null
                // The row id comes from the topic's own id, not the search item id. The typename
                // is passed where the other builders pass a stat target.
                ComposerItem(
                    id = "PREFIX_COMMUNITY||${topic.topicShortFragment.id}",
                    type = SearchItemType.SEARCH_COMMUNITY_ITEM,
                    data = TopicSearchItemView.Data(
                        TopicMapper.toTopicData(
                            topic,
                            searchItem.typename,
                            TopicView.ViewUIData(showFollowUI = true)
                        ),
                        searchItem.typename
                    )
                )
            }
            .let {
                // Wraps the page's rows in one group, or returns an empty list when none survive.
                if (it.isNotEmpty()) {
                    listOf(
                        HiddenGroup(
                            id = "GROUP_ID_SEARCH_COMMUNITY",
                            items = it
                        )
                    )
                } else {
                    emptyList()
                }
            }
        // Passes the response's paging values through unchanged.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }

    /** The listed questions' menu data (a question row's "⋯"), by the question's header row's id. */
    private val questionMenus = HashMap<String, QuestionMenuProvider.QuestionData>()

    /**
     * Callers pass a header row's id. The result is null for an id that no mapped question page
     * has stored.
     */
    fun getQuestionMenuData(daoId: String): QuestionMenuProvider.QuestionData? = questionMenus[daoId]

    /**
     * Each question becomes a group with a header row and a content row, and its menu data is
     * stored as a side effect. Results without a question fragment yield nothing and store
     * nothing.
     */
    private fun mapQuestionResponse(oldText: String, response: RangeResult<*>): RangeResult<*> {
        val questionResult = response.result as List<SearchItem>
        val members = questionResult
            .mapNotNull { searchItem ->
                searchItem.question?.question?.questionFragment?.let { question ->
                    questionMenus["${searchItem.id}||${SearchItemType.SEARCH_QUESTION_HEADER}"] = QuestionMenuProvider.QuestionData(
                        question.asTeaserQuestion().id, question.asTeaserQuestion().stat_target, question.auth?.can_edit == true,
                        question.auth?.can_delete == true, question.auth?.can_feedback == true, question.share?.url,
                        QuestionMenuProvider.QuestionData.Author(question.creator.id, AuthorType.USER, question.creator.name.orEmpty())
                    )
                    // The stored key uses the same template as the header row's id below, which is
                    // what lets getQuestionMenuData find it. A question listed again overwrites
                    // its entry. A missing auth block makes every permission false.
                    MenuSection(
                        id = "PREFIX_QUESTION||${searchItem.id}",
                        items = listOf(
                            ComposerItem(
                                id = "${searchItem.id}||${SearchItemType.SEARCH_QUESTION_HEADER}",
                                type = SearchItemType.SEARCH_QUESTION_HEADER,
                                data = question.toAuthorView(FeedQuestionAuthorView.Config(
                                    showSubscribe = false
                                ), searchItem.typename)
                            ),
                            ComposerItem(
                                id = "${searchItem.id}||${SearchItemType.SEARCH_QUESTION_CONTENT}",
                                type = SearchItemType.SEARCH_QUESTION_CONTENT,
                                data = question.toTeaserModel(oldText, searchItem.typename)
                            )
                        )
                    )
                }
            }
        // Passes the response's paging values through unchanged.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }

    /**
     * Returns null for the Any filter. Otherwise it returns today's midnight moved back by one
     * unit of the chosen filter.
     */
    private fun buildDateRange(): Calendar? {
        // Maps each filter to the Calendar field to step back.
        val start = when (dateFilter) {
            TimeFilter.Any -> null
            TimeFilter.Day -> Calendar.DATE
            TimeFilter.Week -> Calendar.WEEK_OF_MONTH
            TimeFilter.Month -> Calendar.MONTH
            TimeFilter.Year -> Calendar.YEAR
        }
        // Null means no lower date bound; the callers pass it on as is.
        if (start == null) {
            return null
        }

        // The time fields are zeroed first, so the bound falls on a midnight.
        return Calendar.getInstance().apply {
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            // For example, at 15:42:10.123 on a Wednesday with the Week filter, the time becomes
            // 00:00:00.000 and the date moves back seven days, to the previous Wednesday's
            // midnight. Day gives yesterday's midnight and Year gives the same date one year
            // earlier.
            add(start, -1)
        }
    }

    /**
     * Keeps only point-of-interest location fragments. The other fragment type and unknown types
     * are dropped.
     */
    private fun mapLocationResponse(response: RangeResult<*>): RangeResult<*> {
        val locationResult = response.result as List<SearchLocationItem>
        val members = locationResult
            .mapNotNull { searchResult ->
                when (searchResult) {
                    is OtherSearchItemLocationFragment -> return@mapNotNull null
                    is SearchItemLocationPOIFragment -> {
                        // The nested location fields are read without null checks in this branch.
                        val location = searchResult.onSearchItemLocationPOI.location.locationFragment
                        val data = SearchLocationView.LocationData(
                            locationId = LocationMapper.toLocationId(location),
                            isLocal = location.is_local,
                            _locationPhoto = LocationMapper.locationPhoto(location),
                            _locationName = LocationMapper.locationName(location),
                            _locationAddress = location.address,
                            _locationRatingMean = location.review_summary.rating_mean,
                            _locationReviewsCount = location.reviews.count,
                            statTarget = searchResult.statTarget
                        )
                        // Location row ids carry the location prefix plus the search item id.
                        val item = ComposerItem(
                            id = "PREFIX_LOCATION||${searchResult.id}",
                            type = SearchItemType.SEARCH_LOCATION_ITEM,
                            data = data
                        )
                        item
                    }
                    else -> null
                }
            }
            .let {
                // Wraps the page's rows in one group, or returns an empty list when none survive.
                if (it.isNotEmpty()) {
                    listOf(
                        HiddenGroup(
                            id = "GROUP_ID_SEARCH_COMMUNITY",
                            items = it
                        )
                    )
                } else {
                    emptyList()
                }
            }
        // Passes the response's paging values through unchanged.
        return RangeResult(members, response.hasMore, response.lastId, null)
    }
}
