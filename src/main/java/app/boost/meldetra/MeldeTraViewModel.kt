/*
 * Runs the order review screen for buying a one-time or subscription product for a page. It turns
 * one page-info fetch into a list of display items and a purchase state. initialize passes the
 * business, page and product ids to the two repositories. prepareLoader then fetches page info
 * and, unless the one-time limit check stops it, createMeldeTra stores the result and emits it
 * into selectedFlow. Three eager flows derive from selectedFlow: the coupon amount, the article
 * list merged with the article repository state, and the item list that getItemsFlow exposes.
 * stateFlow2 holds the product type and whether a purchase is possible, while errors, limit
 * warnings and the payment request go out as MeldeTraAction events through sendRequest.
 */
package app.boost.meldetra

import sponsor.renriNex.adapter.RenriNexAdapter
import androidx.lifecycle.viewModelScope
import meldetra.TextPairView as ArticleListHeaderView
import meldetra.toArticleData
import app.base.ActionEvent
import app.apollo.StateStore
import app.base.ListLoaderViewModel
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.page.data.PageInfoRepository
import app.page.data.PageListLoader
import app.error.ErrorInfo
import app.error.toErrorInfo
import format.formatCount
import app.feed12.ArticlePreviewFragment
import app.feed12.BusinessShortFragment
import app.feed12.IapProductFragment
import app.feed12.IapProductMeldeTraOneTimeFragment2 as IapProductMeldeTraOneTimeFragment
import app.feed12.OtherIapProductFragment
import app.feed12.PageOnAccount
import app.feed12.PageMeldeTraSubscriptionFragment
import app.feed12.MeldeTraFragment
import app.graphql4.GraphqlClient
import app.feed.dao.SyteVanItemContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import photos.toPhoto as toPhotoInfo
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.base.Repository
import app.schema.MeldeTraSubscriptionStatus
import app.stat2.SinkManager
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView2

/**
 * Passed as statTarget to every item data built in this class.
 */
private const val NO_STAT_TARGET = "::NoStatTarget::"

class MeldeTraViewModel(
    private val contextProvider: ContextProvider,
    private val meldeTraArticlesRepository: PageListLoader,
    private val meldeTraCreateRepository: PageInfoRepository,
    private val appConfigProvider: RemoteConfigRepository,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {

    private lateinit var pageId: String
    private lateinit var iapId: String
    /**
     * Set only by createMeldeTra and read by submitMeldeTra, so a payment request needs a
     * successful fetch first.
     */
    private lateinit var meldeTraCreateId: String
    /**
     * Assigned in createMeldeTra before selectedFlow emits; uiFlow and submitMeldeTra read its
     * pageOnAccountFragment.
     */
    private lateinit var pageMeldeTraSubscriptionFragment: PageMeldeTraSubscriptionFragment
    private lateinit var businessShortFragment: BusinessShortFragment
    /**
     * Set by initialize and sent with OpenPayment.
     */
    private lateinit var businessId: String

    /**
     * type stays null until createMeldeTra classifies the product; canMeldeTra is set to true or
     * false by the content builders and set to false by showCreateError.
     */
    private val stateFlow2 =
        MutableStateFlow(PurchaseState(type = null, canMeldeTra = false))
    /**
     * Stays null until a fetch succeeds and passes the limit check, and every derived flow waits
     * on or defaults for that null.
     */
    private val selectedFlow = MutableStateFlow<MeldeTraFragment?>(null)

    /**
     * Starts eagerly with 0.0 so readers get a value before any product is selected.
     */
    private val uiStateFlow = PriceFlow(selectedFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)
    /**
     * The filterNotNull keeps article processing idle until a product is selected; shareIn with
     * replay 1 lets uiFlow pick up the latest list at once.
     */
    private val articlesFlow = selectedFlow.filterNotNull()
        .combine(meldeTraArticlesRepository.stateFlow) { q, articles ->
            val meldeTra = q.iap_product.iapProductFragment.meldeTra
            // Loading and Empty both give an empty list, so the screen shows no articles rather
            // than waiting.
            return@combine when (articles) {
                is StateStore.State.Loading, is StateStore.State.Empty -> emptyList<ArticlePreviewFragment>()
                is StateStore.State.Loaded -> {
                    // A Loaded state holding null is passed through as null, and uiFlow turns it
                    // into an empty list with orEmpty.
                    @Suppress("UNCHECKED_CAST") val list = articles.value as List<ArticlePreviewFragment>?
                    // an empty article list for a product that has an extension cannot be extended
                    if (list != null && list.isEmpty() && meldeTra != null) {
                        sendRequest(MeldeTraAction.NoArticleToExtend)
                        emptyList<ArticlePreviewFragment>()
                    } else list
                }
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Rebuilds the whole item list whenever the selection or the article list changes; while
     * nothing is selected it stays an empty list.
     */
    private val uiFlow = combine(
        selectedFlow.filterNotNull(),
        articlesFlow
    ) { q, articles ->
        when (val meldeTra = q.iap_product.iapProductFragment) {
            is IapProductMeldeTraOneTimeFragment -> buildOneTimeContentFor(
                businessShortFragment = businessShortFragment,
                pageAccountFragment = pageMeldeTraSubscriptionFragment.pageOnAccountFragment,
                iapProductFragment = meldeTra,
                articleList = articles.orEmpty()
            )

            is IapProductFragment -> buildSubscriptionContentFor(
                businessShortFragment = businessShortFragment,
                pageAccountFragment = pageMeldeTraSubscriptionFragment.pageOnAccountFragment,
                iapProductFragment = meldeTra
            )

            else -> emptyList()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The base class reads the screen items from here.
     */
    override fun getItemsFlow(): StateFlow<List<SyteVanItemContent>> = uiFlow
    /**
     * Emits the selected product's business coupon_remaining, or 0.0 when there is none.
     */
    fun getUiStateFlow(): StateFlow<Double> = uiStateFlow

    /**
     * All content comes from prepareLoader and the flows, so this loader step has nothing to
     * fetch.
     */
    override suspend fun fetchItems(): Any? {
        // no pagination
        return null
    }

    override fun hasMoreItems(): Boolean = false

    /**
     * Only the article repository is cleared; the selection and purchase state are kept.
     */
    override fun releaseResources() {
        meldeTraArticlesRepository.clear()
    }

    /**
     * Callers get the mutable flow itself and can write to it as well as observe it.
     */
    fun getStateFlow(): MutableStateFlow<PurchaseState> = stateFlow2

    /**
     * Must run before prepareLoader, since both repositories need these ids to fetch.
     */
    fun initialize(businessId: String, pageId: String, iapId: String) {
        this.pageId = pageId
        this.iapId = iapId
        this.businessId = businessId

        meldeTraArticlesRepository.setPageId(pageId)

        meldeTraCreateRepository.setIdentifiers(businessId, pageId, iapId)
    }

    /**
     * This relies on fields set by createMeldeTra. Calling it before a successful fetchItem
     * throws UninitializedPropertyAccessException.
     */
    suspend fun submitMeldeTra() {
        // The OpenPayment field named iapId receives meldeTraCreateId, the id of the fetched
        // response, not the iapId passed to initialize.
        sendRequest(
            MeldeTraAction.OpenPayment(
                meldeTraCreateId,
                businessId,
                pageMeldeTraSubscriptionFragment.pageOnAccountFragment.id
            )
        )
    }

    /**
     * Wraps a single business-and-page header row in its own group; a missing business or page
     * name becomes an empty string.
     */
    private fun buildAccountGroup(
        businessFragment: BusinessShortFragment,
        pageFragment: PageOnAccount
    ): SyteVanItemContent {
        val businessAccount = RenriNexAccountHeaderView.BusinessAccount(
            businessId = businessFragment.id,
            businessName = businessFragment.name.orEmpty()
        )
        val page = RenriNexAccountHeaderView.Page(
            pageId = pageFragment.id,
            displayName = pageFragment.name.orEmpty(),
            pageProfileS = pageFragment.toPhotoInfo(),
            pageOfficialAccount = pageFragment.official_account?.type,
            accountVerifiedTime = pageFragment.verified_time
        )
        val data = RenriNexAccountHeaderView.Data(
            businessAccount,
            page,
            false,
            false,
            null,
            NO_STAT_TARGET
        )

        val group = MenuSection(
            id = "GROUP_ID_ACCOUNT_ID",
            items = listOf(
                ComposerItem(
                    "ACCOUNT_AND_BUSINESS",
                    RenriNexAdapter.ViewType.ACCOUNT_AND_BUSINESS,
                    data
                )
            )
        )

        return group
    }

    /**
     * Builds five items in a fixed order: account, section header, product, article header, then
     * the article group. The screen order depends on this list order.
     */
    private fun buildOneTimeContentFor(
        businessShortFragment: BusinessShortFragment,
        pageAccountFragment: PageOnAccount,
        iapProductFragment: IapProductMeldeTraOneTimeFragment,
        articleList: List<ArticlePreviewFragment>
    ): List<SyteVanItemContent> {

        val meldeTra = iapProductFragment.meldeTra.iapProductMeldeTraOneTimeFragment
        // The per-article limit from remote config is read on every rebuild, so the filter and the
        // header text follow the current config.
        val maxMeldeTraPerArticle = appConfigProvider.getConfig().maxMeldeTraPerArticle
        // An article qualifies only when qualify_extend is present and below the limit. For
        // example, with a limit of 3 and values 1, 3 and null, only the first qualifies, so the
        // header shows 1.
        val articles = articleList.filter {
            it.options.qualify_extend?.let { count -> count < maxMeldeTraPerArticle } ?: false
        }
        // Purchase is possible only if at least one article qualifies; this runs on every rebuild,
        // including when articles arrive later.
        stateFlow2.update { stateFlow2.value.copy(canMeldeTra = articles.isNotEmpty()) }
        return listOf(
            buildAccountGroup(businessShortFragment, pageAccountFragment),
            buildOneTimeSectionHeader(),
            buildOneTimeProduct(
                productIapId = meldeTra.id,
                meldeTra = meldeTra.meldeTra,
                price = meldeTra.pricing.price
            ),
            buildOneTimeArticleHeader(articles.size, maxMeldeTraPerArticle),
            buildArticleGroup(articleList, meldeTra.meldeTra, maxMeldeTraPerArticle)
        )
    }

    /**
     * Subscription content has four items and no article group, so no article loading is needed
     * for it.
     */
    private fun buildSubscriptionContentFor(
        businessShortFragment: BusinessShortFragment,
        pageAccountFragment: PageOnAccount,
        iapProductFragment: IapProductFragment
    ): List<SyteVanItemContent> {

        val price = iapProductFragment.subscriptionQualifier.iapProductMeldeTraSubscriptionFragment
        val maxMeldeTraPerArticle = appConfigProvider.getConfig().maxMeldeTraPerArticle
        // A subscription is always marked purchasable here, whatever the article state.
        stateFlow2.update { stateFlow2.value.copy(canMeldeTra = true) }
        return listOf(
            // 1 Account
            buildAccountGroup(businessShortFragment, pageAccountFragment),
            // 2 Section header
            buildSubscriptionSectionHeader(),
            // 3 Subscription option
            buildSubscriptionProduct(price.id, price.meldeTra, price.pricing.price),
            // 4 Article header
            buildSubscriptionArticleHeader(maxMeldeTraPerArticle)
        )
    }

    /**
     * The title is built with the formatted qualifying-article count and the description with the
     * per-article limit.
     */
    private fun buildOneTimeArticleHeader(
        articleSize: Int,
        maxMeldeTraPerArticle: Int
    ): SyteVanItemContent {
        val title = contextProvider.get().getString(
            R.string.startime__review_order_effect_one_time_title,
            formatCount(articleSize)
        )

        val description = contextProvider.get().getString(
            R.string.startime__review_order_effect_description,
            maxMeldeTraPerArticle
        )

        return ComposerItem(
            id = "GROUP_ID_ARTICLE_LIST_HEADER",
            type = RenriNexAdapter.ViewType.HEADER_ARTICLE_LIST,
            data = ArticleListHeaderView.Data(
                title = title,
                description = description,
                statTarget = NO_STAT_TARGET
            )
        )
    }

    /**
     * Puts the one-time product card in a group of its own, with the product's iap id, amount and
     * price.
     */
    private fun buildOneTimeProduct(
        productIapId: String,
        meldeTra: Int,
        price: Double
    ): SyteVanItemContent {
        val data = OneTimeView.Data(
            id = productIapId,
            statTarget = NO_STAT_TARGET,
            hours = meldeTra,
            price = price
        )
        return HiddenGroup(
            id = "GROUP_ID_ONE_TIME", items = listOf(
                ComposerItem(
                    "GROUP_ID_ONE_TIME",
                    RenriNexAdapter.ViewType.SELECTED_ONE_TIME,
                    data
                )
            )
        )
    }

    /**
     * Shows the subscription plan card with isActive always false, because this screen reviews a
     * new purchase.
     */
    private fun buildSubscriptionProduct(
        productIapId: String,
        meldeTra: Int,
        price: Double
    ): SyteVanItemContent {
        val data = SubscriptionPlanView2.Data(
            id = productIapId,
            statTarget = NO_STAT_TARGET,
            hours = meldeTra,
            price = price,
            isActive = false
        )
        return HiddenGroup(
            id = "GROUP_ID_SUBSCRIPTION",
            items = listOf(
                ComposerItem(
                    "SELECTED_SUBSCRIPTION",
                    RenriNexAdapter.ViewType.SELECTED_SUBSCRIPTION,
                    data
                )
            )
        )
    }

    /**
     * Shares its item id with the subscription header; only one of the two is ever in a list, so
     * the ids do not clash.
     */
    private fun buildOneTimeSectionHeader(): SyteVanItemContent {
        val title = contextProvider.get().getString(R.string.startime__review_order_type_one_time)

        return ComposerItem(
            id = "GROUP_ID_SELECTED_PACKAGE_HEADER",
            type = RenriNexAdapter.ViewType.SECTION_HEADER,
            data = SectionHeaderView.Data(
                statTarget = NO_STAT_TARGET,
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = title,
                    icon = null
                ),
                actionButton = null
            )
        )
    }

    private fun buildSubscriptionSectionHeader(): SyteVanItemContent {
        val title = contextProvider.get()
            .getString(R.string.startime__review_order_type_subscription)
        return ComposerItem(
            id = "GROUP_ID_SELECTED_PACKAGE_HEADER",
            type = RenriNexAdapter.ViewType.SECTION_HEADER,
            data = SectionHeaderView.Data(
                statTarget = NO_STAT_TARGET,
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = title,
                    icon = null
                ),
                actionButton = null
            )
        )
    }


    /**
     * Unlike the one-time header, the title takes no article count, and only the description shows
     * the limit.
     */
    private fun buildSubscriptionArticleHeader(maxMeldeTraPerArticle: Int): SyteVanItemContent {
        val title = contextProvider.get()
            .getString(R.string.startime__review_order_effect_subscription_title)

        val description = contextProvider.get().getString(
            R.string.startime__review_order_effect_description,
            maxMeldeTraPerArticle
        )
        return ComposerItem(
            id = "GROUP_ID_ARTICLE_LIST_HEADER",
            type = RenriNexAdapter.ViewType.HEADER_ARTICLE_LIST,
            data = ArticleListHeaderView.Data(
                title = title,
                description = description,
                statTarget = NO_STAT_TARGET
            )
        )
    }

    /**
     * Each row's id is the article id, and toArticleData gets the product amount and the limit to
     * render the row.
     */
    private fun buildArticleGroup(
        articleList: List<ArticlePreviewFragment>,
        meldeTra: Int,
        maxMeldeTraPerArticle: Int
    ): SyteVanItemContent {
        val articles = articleList.map { article ->
            ComposerItem(
                id = article.id,
                type = RenriNexAdapter.ViewType.ARTICLE_PREVIEW,
                data = article.toArticleData(meldeTra, maxMeldeTraPerArticle)
            )
        }

        return HiddenGroup(
            id = "GROUP_ID_ARTICLE_LIST",
            items = articles
        )
    }

    /**
     * A hand-written map over the selection: each emitted fragment, including null, becomes one
     * price value.
     */
    private class PriceFlow(
        private val source: MutableStateFlow<MeldeTraFragment?>
    ) : Flow<Double> {
        override suspend fun collect(collector: FlowCollector<Double>) {
            source.collect(PriceFlowCollector(collector))
        }
    }

    private class PriceFlowCollector(private val collector: FlowCollector<Double>) :
        FlowCollector<MeldeTraFragment?> {
        override suspend fun emit(value: MeldeTraFragment?) {
            // If there is no selection, no business or no coupon_remaining, 0.0 is emitted.
            collector.emit(value?.business?.coupon_remaining ?: 0.0)
        }
    }

    /**
     * Blocks purchase before telling the screen about the error, so canMeldeTra is false by the
     * time the error event arrives.
     */
    private suspend fun showCreateError(error: ErrorInfo) {
        stateFlow2.update { it.copy(canMeldeTra = false) }
        sendRequest(MeldeTraAction.MeldeTraCreateError(error))
    }

    /**
     * Stores the response, publishes it and records the product type; only a success result is
     * accepted, so the response is never missing.
     */
    private suspend fun createMeldeTra(result: GraphqlClient.Result.Success<MeldeTraFragment>) {
        val data = result.response
        // Any other fragment type gives a null type, and uiFlow then shows nothing.
        val meldeTra =
            when (data.iap_product.iapProductFragment) {
                is IapProductMeldeTraOneTimeFragment -> PurchaseState.ExtendType.ONE_TIME
                is IapProductFragment -> PurchaseState.ExtendType.SUBSCRIPTION
                else -> null
            }
        // These fields are assigned before selectedFlow emits because uiFlow reads
        // businessShortFragment and pageMeldeTraSubscriptionFragment as soon as a non-null
        // selection arrives. Moving the emit above them would throw
        // UninitializedPropertyAccessException.
        meldeTraCreateId = data.id
        businessShortFragment = data.business.businessShortFragment
        pageMeldeTraSubscriptionFragment = data.page.pageMeldeTraSubscriptionFragment
        selectedFlow.emit(data)
        try {
            // Articles are loaded only for one-time products; subscriptions never touch the
            // article repository.
            if (meldeTra == PurchaseState.ExtendType.ONE_TIME) meldeTraArticlesRepository.load()
        } catch (e: Exception) {
            // A failed article load is reported as a result but does not stop the type update
            // below or the successful load state.
            sendResult(e.toErrorInfo())
        }

        // Set last, so observers see the type only after the selection has been emitted.
        stateFlow2.update { stateFlow2.value.copy(type = meldeTra) }
    }

    /**
     * A fetch failure both reports the error and returns Failed; any success returns Successfully,
     * even when the limit check stops the selection.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        return when (val result = meldeTraCreateRepository.fetchPageInfo()) {
            is GraphqlClient.Result.Failure -> {
                showCreateError(result.error)
                Repository.LoadState.Failed(result.error)
            }

            is GraphqlClient.Result.Success -> {
                val data = result.response
                // Only one-time products get the subscription limit check; every other type goes
                // straight to createMeldeTra.
                when (val meldeTra = data.iap_product.iapProductFragment) {
                    is IapProductMeldeTraOneTimeFragment -> {
                        val subscription = data.page.pageMeldeTraSubscriptionFragment
                            .qualify_extend_subscription?.meldeTraSubscriptionFragment
                        if (subscription != null) {
                            // Only active, cancelled or downgraded subscriptions count. With any
                            // other status the one-time product goes ahead even when the sum
                            // exceeds the limit.
                            val isSubscribed = subscription.status == MeldeTraSubscriptionStatus.active ||
                                subscription.status == MeldeTraSubscriptionStatus.cancelled ||
                                subscription.status == MeldeTraSubscriptionStatus.downgraded
                            val oneTimeMeldeTra = meldeTra.meldeTra.iapProductMeldeTraOneTimeFragment.meldeTra
                            // If the subscription's product is not a MeldeTra subscription, its
                            // amount counts as 0, so only the one-time amount is compared.
                            val subscriptionMeldeTra = subscription.period.qualify_extend.iap_product
                                .onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment?.meldeTra ?: 0
                            val maxMeldeTraPerArticle =
                                appConfigProvider.getConfig().maxMeldeTraPerArticle
                            // an active subscription plus this one-time product may not exceed the per-article limit
                            if (isSubscribed && oneTimeMeldeTra + subscriptionMeldeTra > maxMeldeTraPerArticle) {
                                // Example: one-time 2 plus subscription 3 against a limit of 4
                                // gives 5 > 4, so only this action is sent, selectedFlow stays
                                // null and the item list stays empty.
                                sendRequest(
                                    MeldeTraAction.StartimeExtensionLimit(
                                        maxMeldeTraPerArticle
                                    )
                                )
                            } else {
                                createMeldeTra(result)
                            }
                        } else {
                            createMeldeTra(result)
                        }
                    }

                    else -> createMeldeTra(result)
                }

                // Returned after either branch above, so reaching the limit counts as a successful
                // load.
                Repository.LoadState.Successfully
            }
        }

    }

    /**
     * One-shot events the screen handles: the limit warning, a fetch error, no articles to extend,
     * and opening payment.
     */
    sealed class MeldeTraAction : ActionEvent() {
        /**
         * Carries the configured limit so the screen can show it.
         */
        data class StartimeExtensionLimit(val maxMeldeTraPerArticle: Int) : MeldeTraAction()
        data class MeldeTraCreateError(val error: ErrorInfo) : MeldeTraAction()
        /**
         * Sent from articlesFlow when a loaded list is empty and the product has a meldeTra value.
         */
        data object NoArticleToExtend : MeldeTraAction()
        /**
         * Sent by submitMeldeTra with the fetched response id, the business id and the page
         * account id.
         */
        data class OpenPayment(val iapId: String, val businessId: String, val pageId: String) : MeldeTraAction()
    }

}
