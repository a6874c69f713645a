/*
 * Drives a location detail feed. It loads a location together with its reviews, vouchers and
 * affiliate hotels through LocationRepository, turns that data into a fixed set of leading rows,
 * and then pages articles, popular posts or questions from FeedRepository according to the
 * selected mode. setLocationAndLoad has to run before the list is built, because the header,
 * reviews, voucher and affiliate builders read lateinit fields that only a successful detail
 * request fills. After that request succeeds, the view model refreshes the base feed, fetches a
 * location summary that replaces the stored fragment, and loads reviews into the shared reviews
 * row model. Mode changes, device location updates and visible-item changes then re-query or patch
 * the list in place.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import app.feed.affiliate.AffiliateSeeMoreView
import app.feed.affiliate.SimpleAffiliateView
import app.analytics.AnalyticsLogger
import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.screen.BaseActivity
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemStaggeredGridLayoutManager
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderContainerView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderInfoView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderPageView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderView
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateAdapter
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView2
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView
import com.meltatra.longtunman.common.feed.view.locationReviews.LocationReviewsViewModel
import com.meltatra.longtunman.common.feed.view.locationReviews.ReviewSummaryView
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationAdapter
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationListHeaderView
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationSectionView
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationSeeAllView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import app.feed9.FeedSingleDao
import decoration.FeedItemDecoration
import app.error.toErrorInfo
import app.feed7.FeedRepository
import app.feed.view.FeedStatTargetView
import app.feed.view.MenuBarFeedView
import app.feed12.LocationWithReviewsFragment
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.feed.util.LinkifyTransformationMethod
import app.analytics2.LocationRepository
import locationutil.addressOf
import locationutil.bookmarkActionOf
import locationutil.canClaimOf
import locationutil.canEditOf
import locationutil.canFeedbackOf
import locationutil.canUnClaimOf
import locationutil.categoriesOf
import locationutil.idOf
import locationutil.latitudeOf
import locationutil.locationIdOf
import locationutil.locationOf
import locationutil.longitudeOf
import locationutil.nameOf
import locationutil.pageOf
import locationutil.photoOf
import locationutil.ratingMeanOf
import locationutil.statTargetOf
import locationutil.telOf
import locationutil.urlOf
import app.menu.LocationMenuProvider
import app.menu.ArticleMenu
import app.business.data.ImageSizes
import context.ContextProvider as ContextProviderAlias
import app.reading.ReadingState
import app.feature.list.ItemRepository
import app.screen2.ScreenNamed
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.stat2.SinkManager
import app.voucher.isAvailableForSale

/**
 * Location-scoped feed built on FeedListViewModel. The constructor arguments without val are
 * passed straight to the base class; only the two repositories are kept for this class's own
 * requests.
 */
class FeedLocationDetailViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProviderAlias,
    apolloClient: app.graphql4.GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
    private val locationManager: LocationRepository,
) : FeedListViewModel(
    apolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * Set by initFeed or setLocationAndLoad. createStream and reloadLocation read it, so calling
     * either before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var locationId: String
    /**
     * Optional source of recently listed ids. While it is null, onVisibleItemsChangedHook returns
     * early and hasHeaderData is never updated.
     */
    private var idFilter: ItemRepository? = null

    /**
     * Last device location passed to updateLocation. buildHeader copies it into the header data
     * each time it rebuilds the header from the fragment.
     */
    private var currentLocation: Location? = null
    /**
     * Filled first by the detail request and then overwritten by the summary request. Every
     * builder and getLocationData read it, so they fail until the detail request has succeeded.
     */
    private lateinit var locationFragment: LocationWithReviewsFragment
    /**
     * Voucher and affiliate payloads from the same detail result. They are assigned together with
     * locationFragment before onSuccess runs.
     */
    private lateinit var vouchersData: LocationRepository.LocationWithReviewsData.VouchersData
    private lateinit var affiliateHotelsData: LocationRepository.LocationWithReviewsData.AffiliateHotelsData
    /**
     * Recomputed in onVisibleItemsChangedHook; stays unset until an id filter is supplied.
     */
    private val hasHeaderData = MutableLiveData<Boolean>()
    /**
     * Selects the stream, the empty state and the screen name. It defaults to recent posts until
     * initFeed or selectMode changes it.
     */
    private var mode: FeedLocationMode = FeedLocationMode.RECENT_POST

    // Whether data is loaded automatically when the screen resumes
    private var startLoadDataWhenResume = true

    /**
     * Dimension resource id. It is used both as the header spacing and as the decoration's layout
     * spacing.
     */
    private val headerSpacingRes = R.dimen.default_spacing_3
    /**
     * Created once and returned for every reviews row by createFallbackItemView. reloadLocation
     * loads reviews into this same instance.
     */
    private val reviewsItem = LocationReviewsViewModel(locationManager, getCurrentUserProvider(), getStatCollector())
    /**
     * Horizontal menu model with one entry per mode. Each entry uses the mode's enum name as its
     * id, which selectMode later matches against.
     */
    private val modeMenu = MenuHListView.MenuViewModel(
        FeedLocationMode.entries.map {
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(it.name, it.title, iconRes = it.icon)
            )
        },
        getStatCollector()
    )
    /**
     * Fixed placeholder row that getCurrentRequest returns.
     */
    private val loadingItem = FeedSingleDao(
        id = "LOADING",
        type = FeedItemType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::"),
        feedId = "::NoFeedId::"
    )

    /**
     * Returns null when there are no hotels and no see-more link. Otherwise it returns exactly two
     * rows: a header, then either the hotel list (when hotels exist) or a standalone see-more row.
     * For example, an empty list with a non-null see-more gives a header with no button plus a
     * see-more row; three hotels give a header with a button plus a three-item list.
     */
    private fun buildAffiliateHotels(): List<SyteVanItemContent>? {
        val safe = affiliateHotelsData
            .takeIf { it.affiliateHotelList.isNotEmpty() || it.affiliateHotelSeeMore != null }
            ?: return null
        val items = mutableListOf<SyteVanItemContent>()
        // Affiliate header, with a see-more button only when hotels are listed
        val headerType = FeedItemType.LOCATION_AFFILIATE_HEADER
        items.add(
            FeedSingleDao(
                id = headerType.name,
                type = headerType,
                data = safe.affiliateHotelSeeMore.let {
                    // The button part of the header is null whenever the list is empty. When
                    // hotels exist it is still built, even if the see-more URL and source are
                    // null.
                    AffiliateSeeMoreView.SeeMoreData(
                        null,
                        if (safe.affiliateHotelList.isEmpty())
                            null
                        else
                            AffiliateSeeMoreView.SeeMoreData.SeeMore(it?.url, it?.source),
                        AffiliateSeeMoreView.SeeMoreData.SeeMoreStyle.BUTTON_TRANSPARENT,
                        "::NoStatTarget::"
                    )
                },
                feedId = headerType.name
            )
        )

        // With hotels present, each hotel becomes a list item keyed by its id. A cover photo is
        // built only when a cover exists, with zero width and height.
        if (safe.affiliateHotelList.isNotEmpty()) {
            items.add(
                FeedSingleDao(
                    id = FeedItemType.LOCATION_AFFILIATE_LIST.name,
                    type = FeedItemType.LOCATION_AFFILIATE_LIST,
                    data = safe.affiliateHotelList
                        .map {
                            ComposerItem(
                                it.id,
                                LocationAffiliateAdapter.LocationAffiliateViewType.LOCATION_AFFILIATE,
                                LocationAffiliateView2.Data(
                                    it.id,
                                    it.cover?.let { cover -> PhotoInfo(it.id, Uri.parse(cover.large), null, 0, 0) },
                                    it.name, it.starRating, it.accommodationType, it.city, it.room?.price, it.source, it.url, "::NoStatTarget::"
                                )
                            )
                        }
                        .let { data -> LocationAffiliateView.Data(data, "::NoStatTarget::")
                        },
                    feedId = FeedItemType.LOCATION_AFFILIATE_LIST.name
                )
            )
        } else {
            // Without hotels, the see-more link gets its own row instead of a button in the
            // header.
            items.add(
                FeedSingleDao(
                    id = FeedItemType.LOCATION_AFFILIATE_SEE_MORE.name,
                    type = FeedItemType.LOCATION_AFFILIATE_SEE_MORE,
                    data = safe.affiliateHotelSeeMore
                        .let {
                            SimpleAffiliateView.SimpleAffiliateData(
                                seeMoreUrl = it?.url,
                                locationAffiliateSource = it?.source,
                                statTarget = "::NoStatTarget::"
                            )
                    },
                    feedId = FeedItemType.LOCATION_AFFILIATE_SEE_MORE.name
                )
            )
        }

        return items
    }

    /**
     * Builds the header group. When headerData is given it is reused as is; otherwise every part
     * (title, info and page) is rebuilt from locationFragment and currentLocation. A missing page
     * leaves page fields null, and the inbox-read and follow flags fall back to false.
     */
    private fun buildHeader(headerData: FeedLocationHeaderContainerView.FeedLocationHeaderData? = null): SyteVanItemContent {
        val header = headerData ?: FeedLocationHeaderContainerView.FeedLocationHeaderData(
            headerViewData = FeedLocationHeaderView.Data(
                locationId = locationFragment.locationIdOf,
                _location = locationFragment.locationOf?.let { Location("").apply { latitude = it.latitude; longitude = it.longitude } },
                _pageId = locationFragment.pageOf?.id,
                currentLocation = currentLocation,
                _locationName = locationFragment.nameOf,
                _locationPhoto = locationFragment.photoOf?.let { PhotoInfo(it.id, Uri.parse(it.sizeS.photoFragment.src), it.pixelate, it.sizeS.photoFragment.width, it.sizeS.photoFragment.height) },
                _locationCategory = locationFragment.categoriesOf,
                _bookmarkAction = locationFragment.bookmarkActionOf,
                statTarget = locationFragment.statTargetOf
            ),
            infoViewData = FeedLocationHeaderInfoView.Data(
                locationId = locationFragment.locationIdOf,
                _locationAddress = locationFragment.addressOf,
                _locationTel = locationFragment.telOf,
                _locationWebSite = locationFragment.locationFragment.website?.let {
                    // A website row exists only when the fragment has a website; the text is
                    // wrapped so that links in it are made tappable.
                    SpannableTextView.Data(
                        displayText = it,
                        feedDisplay = ReadingState.NONE,
                        linkTransformationMethodData = LinkifyTransformationMethod.Data(it),
                        statTarget =  locationFragment.statTargetOf
                    )
                },
                statTarget = locationFragment.statTargetOf
            ),
            pageViewData = FeedLocationHeaderPageView.LocationHeaderData(
                locationId = locationFragment.locationIdOf,
                _pageId = locationFragment.pageOf?.id,
                _pageName = locationFragment.pageOf?.name,
                _canInboxRead = locationFragment.pageOf?.auth?.can_inbox_read ?: false,
                _canFollow = locationFragment.pageOf?.auth?.can_follow?: false,
                _followAction = locationFragment.pageOf?.follow?.action,
                statTarget = locationFragment.statTargetOf
            ),
            statTarget = locationFragment.statTargetOf
        )
        // The header is wrapped in a one-item group keyed "group||FEED_LOCATION_DETAIL_HEADER".
        // updateLocation relies on this shape to find and unwrap it.
        val source = FeedItemType.FEED_LOCATION_DETAIL_HEADER
        return source.run {
            MenuSection(
                "group||$source",
                listOf(
                    FeedSingleDao(
                        id = name,
                        type = source,
                        data = header,
                        feedId = "FEED_LOCATION_HEADER_ID"
                    )
                ),
            )
        }
    }

    /**
     * Reviews summary row with the mean rating and the review count from the current fragment.
     */
    private fun buildReviews(): SyteVanItemContent {
        val source = FeedItemType.FEED_LOCATION_REVIEWS
        return source.run {
            FeedSingleDao(
                id = name,
                type = source,
                data = ReviewSummaryView.Data(
                    locationId = locationFragment.locationIdOf,
                    _ratingMean = locationFragment.ratingMeanOf,
                    _reviews = locationFragment.reviews.count,
                    statTarget = "::NoStatTarget::"
                ),
                feedId = name
            )
        }
    }

    /**
     * Mode bar row. It lists the same entries as modeMenu and passes the current mode's name along
     * with them.
     */
    private fun buildModeBar(): SyteVanItemContent {
        val source = FeedItemType.FEED_LOCATION_MODE
        return source.run {
            FeedSingleDao(
                id = name,
                type = source,
                data = MenuBarFeedView.MenuBarData(
                    menuBarViewData = MenuBarView.Data(
                        FeedLocationMode.entries.map { BaseMenuData.SingleMenuData(
                            MenuViewData.SupportLocalizationData(it.name, it.title, iconRes = it.icon)
                        )
                        },
                        "location_header:button:offset:",
                        false,
                        mode.name,
                        null,
                        "::NoStatTarget::"
                    ),
                    statTarget = "::NoStatTarget::"
                ),
                feedId = name
            )
        }
    }

    /**
     * Divider row placed between the header and the reviews summary.
     */
    private fun buildSeparator(): SyteVanItemContent {
        val source = FeedItemType.SEPARATOR
        return source.run {
            FeedSingleDao(
                id = name,
                type = source,
                data = FeedStatTargetView.Data("::NoStatTarget::"),
                feedId = "FEED_LOCATION_DETAIL_HEADER||SEPARATOR"
            )
        }
    }

    /**
     * Returns null when the location has no vouchers. Otherwise it returns one section row holding
     * one item per voucher, in the received order. Only the first cover photo of each voucher is
     * used, and the merchant logo uses its small size.
     */
    private fun buildVouchers(): SyteVanItemContent? {
        val safe = vouchersData
            .takeIf { it.vouchers.isNotEmpty() }
            ?: return null
        val inner = safe.vouchers.map { voucher ->
            val properties = voucher.voucherPropertiesFragment.properties
            ComposerItem(
                voucher.id,
                VoucherLocationAdapter.ViewType.VOUCHER,
                VoucherTicketView.Data(
                    voucherId = voucher.id,
                    _voucherCardPreviewViewData = VoucherCardPreviewView.Data(
                        voucherCover = properties.coversPhotoM?.range?.data?.firstOrNull()
                            ?.let { cover ->
                                val photo = cover.sizeCoverM.photoFragment
                                PhotoInfo(cover.id, Uri.parse(photo.src), cover.pixelate, photo.width, photo.height)
                            },
                        voucherMerchantPhoto = properties.merchant.logo?.let {
                            PhotoInfo(
                                photoId = it.id,
                                photoUri = Uri.parse(it.sizeS.photoFragment.src),
                                photoPixelateString = it.pixelate,
                                photoW = it.sizeS.photoFragment.width,
                                photoH = it.sizeS.photoFragment.height
                            )
                        },
                        voucherDiscount = properties.discount,
                        voucherType = properties.business_type,
                        voucherStatusSummary = voucher.status,
                        soldOut = voucher.sold_out,
                        active = voucher.active,
                        statTarget = voucher.stat_target
                    ),
                    _merchantName = properties.merchant.name,
                    _voucherName = properties.name,
                    _voucherPrice = properties.pricing.price,
                    _voucherAvailableSummary = voucher.available,
                    _voucherPurchasedSummary = voucher.purchased,
                    _isAvailableForSale = voucher.isAvailableForSale(),
                    statTarget = voucher.stat_target
                )
            )
        }
            .toMutableList()

        // A non-null before value adds a trailing see-all item and also sets the list header's
        // isSeeAll. With two vouchers, for example, the section then holds three items.
        val seeAllData = safe.before
        if (seeAllData != null) {
            ComposerItem(
                "SEE_ALL",
                VoucherLocationAdapter.ViewType.SEE_ALL,
                VoucherLocationSeeAllView.Data(
                    locationId = locationFragment.locationFragment.idOf
                )
            )
                .also { inner.add(it) }
        }
        val type = FeedItemType.VOUCHER_LOCATION_LIST
        return type.run {

            FeedSingleDao(
                id = name,
                type = type,
                data = VoucherLocationSectionView.Data(
                    voucherLocationListHeaderViewData = VoucherLocationListHeaderView.Data(
                        locationId = locationFragment.locationFragment.idOf,
                        isSeeAll = safe.before != null
                    ),
                    vouchers = inner,
                    statTarget = "::NoStatTarget::"
                ),
                feedId = type.name
            )
        }
    }

    /**
     * Starts the full detail request after marking the feed as loadable. The work runs on the IO
     * scheduler and the results are applied on the main thread.
     */
    private fun loadLocationDetail(
        locationId: String,
        onSuccess: () -> Unit
    ) {
        setCanLoad(true)
        val disposable = locationManager.loadLocationWithReviews(locationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    locationFragment = result.locationWithReviewsFragment
                    // All three detail fields are assigned before onSuccess, because the builders
                    // that run after it read each of them.
                    vouchersData = result.vouchersData
                    affiliateHotelsData = result.affiliateHotels
                    onSuccess()
                },
                { error ->
                    setCanLoad(false)
                    notifyFeedChanged(error.toErrorInfo())
                }
            )
        // Tracked in the base class's composite disposable so the request can be disposed with the
        // rest.
        getCompositeDisposable().add(disposable)
    }

    /**
     * Runs after the detail request succeeds. It refreshes the base feed, starts the summary
     * request and loads reviews. The summary request uses the locationId field, while the reviews
     * request uses the id argument.
     */
    private fun reloadLocation(id: String) {
        refresh()
        fetchLocation(locationId)
        getCompositeDisposable().add(reviewsItem.loadReviews(id))
    }

    /**
     * Replaces locationFragment with the summary result once it arrives. A failure is reported to
     * the feed, but the loading flag is left as it is.
     */
    private fun fetchLocation(locationId: String) {
        val disposable = locationManager.loadLocationSummary(locationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    locationFragment = it
                },
                { throwable ->
                    notifyFeedChanged(throwable.toErrorInfo())
                }
            )
        getCompositeDisposable().add(disposable)
    }

    override fun getHeaderSpacing() = headerSpacingRes

    /**
     * Fixed leading rows in this order: header group, separator, reviews summary, optional voucher
     * section, zero or two affiliate rows, and the mode bar. With vouchers and hotels both present
     * that is seven rows; with neither it is four.
     */
    override fun getInitialItems() = mutableListOf<SyteVanItemContent>().apply {
        add(buildHeader())
        add(buildSeparator())
        add(buildReviews())
        buildVouchers()?.let { add(it) }
        buildAffiliateHotels()?.let { addAll(it) }
        add(buildModeBar())
    }

    /**
     * Sets hasHeaderData to true only if some row whose id is in the filter's recent ids carries
     * the header content key. For example, recent ids that match just the separator and the
     * reviews row give false.
     */
    override fun onVisibleItemsChangedHook() {
        super.onVisibleItemsChangedHook()
        val filter = idFilter ?: return
        val ids = filter.listRecent()
        val recentItems = getItems().filter { ids.contains(it.id) }
        val hasHeader = if (recentItems.isEmpty() || recentItems.none { it.hasContentKey(
                FeedItemType.FEED_LOCATION_DETAIL_HEADER) }) {
            false
        } else {
            true
        }
        hasHeaderData.setValue(hasHeader)
    }

    /**
     * Menu payload taken from the current fragment. page is null when the location has no page,
     * and a missing page name becomes an empty string.
     */
    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return LocationMenuProvider.LocationData(
            statTarget = locationFragment.statTargetOf,
            location = LocationMenuProvider.LocationData.Location(
                id = locationFragment.locationIdOf,
                url = locationFragment.urlOf,
                latitude = locationFragment.latitudeOf,
                longitude = locationFragment.longitudeOf,
                canFeedback = locationFragment.canFeedbackOf,
                canEdit = locationFragment.canEditOf,
                bookmarkAction = locationFragment.bookmarkActionOf,
                canClaim = locationFragment.canClaimOf,
                canUnClaim = locationFragment.canUnClaimOf
            ),
            page = locationFragment.pageOf?.let {
                LocationMenuProvider.LocationData.Page(it.id, it.name.orEmpty())
            }
        )
    }

    fun getHasHeaderData(): LiveData<Boolean> = hasHeaderData

    /**
     * Recent-post and popular modes share the article empty state; question mode has its own
     * message and image.
     */
    override fun createEmptyFeedItem() = when (mode) {
        FeedLocationMode.RECENT_POST, FeedLocationMode.POPULAR -> {
            val viewType = FeedItemType.EMPTY_TEMPLATE
            FeedSingleDao(
                id = "::NoFeedId::||$viewType",
                type = viewType,
                data = EmptyUITemplateView.EmptyUIData(
                    2131231172,
                    R.string.feed__empty_article,
                    null,
                    null,
                    "::NoStatTarget::"
                ),
                feedId = "::NoFeedId::"
            )
        }
        FeedLocationMode.QUESTION -> {
            val viewType = FeedItemType.EMPTY_TEMPLATE
            FeedSingleDao(
                id = "::NoFeedId::||$viewType",
                type = viewType,
                data = EmptyUITemplateView.EmptyUIData(
                    2131231174,
                    R.string.feed__empty_question,
                    null,
                    null,
                    "::NoStatTarget::"
                ),
                feedId = "::NoFeedId::"
            )
        }
    }

    override fun getScreenName() = mode.screenName

    /**
     * An id that matches no mode name is ignored. Otherwise the mode is set before the screen name
     * is read, because the name comes from the mode, and the feed is then refreshed so it reloads
     * with the new stream.
     */
    fun selectMode(activity: BaseActivity, menuId: String) {
        FeedLocationMode.entries.find { it.name == menuId }?.also {
            mode = it
            activity.setScreenName(getScreenName())
            refresh()
        }
    }

    /**
     * Parcelable init payload that initFeed reads. A null locationId leaves any id already set
     * untouched.
     */
    @Parcelize
    data class Data(
        val locationId: String?,
        val mode: FeedLocationMode,
        val isStartLoadDataWhenResume: Boolean
    ) : FeedInitVMData

    /**
     * Passing null turns off the header-visibility check in onVisibleItemsChangedHook.
     */
    fun setIdFilter(filter: ItemRepository?) {
        idFilter = filter
    }

    /**
     * Staggered grid with two columns.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return CenterItemStaggeredGridLayoutManager(context, 2)
    }

    /**
     * Chooses the paged request by mode. Each call uses the stored locationId together with the
     * base class's next cursor and page size.
     */
    override fun createStream(): Single<*> {
        return when (mode) {
            FeedLocationMode.RECENT_POST -> feedManager.getLocationArticles(locationId, getNextCursor(), getPageSize())
            FeedLocationMode.POPULAR -> feedManager.getLocationFeed(locationId, getNextCursor(), getPageSize())
            FeedLocationMode.QUESTION -> feedManager.getLocationQuestions(locationId, getNextCursor(), getPageSize())
        }
    }

    /**
     * Stores the id, then loads the detail; the reload chain runs only after that request
     * succeeds.
     */
    fun setLocationAndLoad(locationId: String) {
        this.locationId = locationId
        loadLocationDetail(locationId) {
            reloadLocation(locationId)
        }
    }

    /**
     * Sets whether data should be loaded automatically when the screen resumes.
     *
     * @param value true to enable auto-loading, false to disable it
     */
    fun setStartLoadDataWhenResume(value: Boolean) {
        startLoadDataWhenResume = value
    }

    /**
     * Controls whether data should be automatically loaded when the ViewModel becomes active.
     *
     * @return the value of startLoadDataWhenResume flag
     */
    override fun isAutoLoadEnabled(): Boolean {
        return startLoadDataWhenResume
    }

    /**
     * Stores the location first, so that a header rebuilt from the fragment also picks it up. If
     * no header row exists, nothing else happens. If the stored header data can't be unwrapped,
     * newData stays null and buildHeader rebuilds the whole header from the fragment instead of
     * copying it.
     */
    fun updateLocation(location: Location) {
        currentLocation = location
        val indexOfFirst = getItems().indexOfFirst { it.hasContentKey(FeedItemType.FEED_LOCATION_DETAIL_HEADER) }
        if (indexOfFirst != -1) {
            val headerSection = getItems()[indexOfFirst] as? MenuSection
            val headerItem = headerSection?.items?.firstOrNull {
                it.groupKey == FeedItemType.FEED_LOCATION_DETAIL_HEADER
            } as? FeedItem
            val headerData = headerItem?.viewData as? FeedLocationHeaderContainerView.FeedLocationHeaderData
            val newData = headerData?.copy(
                headerViewData = headerData.headerViewData.copy(currentLocation = location)
            )
            // Replaces the header row at its existing index and then notifies with no error.
            getItems()[indexOfFirst] = buildHeader(newData)
            notifyFeedChanged(null)
        }
    }

    override fun getCurrentRequest(): FeedItem {
        return loadingItem
    }

    /**
     * Mode bar and reviews rows are bound to the shared modeMenu and reviewsItem instances. Every
     * other type is left to the base class.
     */
    override fun createFallbackItemView(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? {
        return when (data.itemTypeEnum) {
            FeedItemType.FEED_LOCATION_MODE -> modeMenu
            FeedItemType.FEED_LOCATION_REVIEWS -> reviewsItem
            else -> super.createFallbackItemView(data)
        }
    }

    /**
     * Returns null when no feed entry matches the id.
     */
    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        return findFeedByDao(id)?.createRequest(id, true, true, false)
    }

    /**
     * Converts the dimension resources to pixels and truncates them to whole numbers.
     */
    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        return FeedItemDecoration(
            layoutSpacing = context.resources.getDimension(getHeaderSpacing()).toInt(),
            composerViewInboxSpacing = context.resources.getDimension(R.dimen.default_spacing_3).toInt(),
            composerViewInboxSpacingTopPadding = context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    /**
     * Only a Data payload is applied; any other FeedInitVMData leaves id, mode and auto-load
     * unchanged.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        if (data is Data) {
            data.locationId?.also { locationId = it }
            mode = data.mode
            setStartLoadDataWhenResume(data.isStartLoadDataWhenResume)
        }
    }

    fun isAutoLoadEnabledOnResume(): Boolean = isAutoLoadEnabled()

    /**
     * Each mode carries an id, the screen name reported by getScreenName, a title string and an
     * icon resource. Its enum name serves as the menu id.
     */
    enum class FeedLocationMode(val id: String, override val screenName: String, val title: Int, val icon: Int): ScreenNamed {
        RECENT_POST("posts", "location:feed_post", R.string.location__post, 2131231297),
        POPULAR("popular", "location:feed_popular", R.string.location__popular, 2131231325),
        QUESTION("questions","location:feed_question", R.string.location__question, 2131231259);
    }

    companion object {

        /**
         * Builds an init payload, with a null mode falling back to recent posts.
         */
        fun createData(locationId: String?, mode: FeedLocationMode?, startLoadDataWhenResume: Boolean): Data {
            return Data(locationId, mode?: FeedLocationMode.RECENT_POST, startLoadDataWhenResume)
        }

    }

}
