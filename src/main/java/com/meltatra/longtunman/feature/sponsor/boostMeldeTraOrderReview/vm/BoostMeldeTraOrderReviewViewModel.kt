/*
 * Builds the order-review screen for boosting a page. setIds starts a create request, and loadData
 * reads its outcome and either stops or hands it to onCreateResult. onCreateResult stores the
 * business and page fragments and publishes the product into selectedProduct. From that product,
 * articleItems and groups derive the list sections (account, package header, selected package,
 * effect header and, for one-time products, article previews), and priceFlow derives the price.
 * uiState carries the selected product type and whether any article can be extended, while one-off
 * outcomes go out as Event values. The lateinit fields are only assigned along the path setIds,
 * then loadData, then openPayment, so calls must follow that order.
 */
package com.meltatra.longtunman.feature.sponsor.boostMeldeTraOrderReview.vm

import androidx.lifecycle.viewModelScope

import app.schema.MeldeTraSubscriptionStatus as SubscriptionStatus

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

import meldetra.MeldeTraArticlesRepository
import meldetra.MeldeTraCreateRepository

import orderreview.ArticlePreviewFactory
import orderreview.EffectHeaderView.EffectHeader

import packageoption.OneTimeOptionView.OneTimeOption
import packageoption.SubscriptionOptionView.SubscriptionOption

import outcome.QualifyExtendCreateOutcome

import app.article.preview.toPhotoInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import app.config5.RemoteConfigRepository as AppConfigProvider

import app.feed.dao.SyteVanItemContent as EmptyState

import apperror.AppError
import apperror.toError

import listmodel.AccountGroupModel
import pm.ListGroupModel
import pm.ListItemModel

import app.graphql.selections.ArticleFragment
import app.feed12.BusinessShortFragment
import fragment.OneTimeProduct
import app.feed12.PageAccountFragment
import fragment.MeldeTraCreateResult
import app.feed12.MeldeTraSubscriptionFragment
import fragment.SubscriptionProduct
import fragment.UnknownProduct

import textformat.StringFormatter

import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel

import app.stat2.SinkManager

import vm.ComposerBaseEvent
import vm.ComposerBaseViewModel
import composer.ComposerResult

import adapter.OrderReviewAdapter.ItemType

import context.ContextProvider

class BoostMeldeTraOrderReviewViewModel @Inject constructor(
    private val contextProvider: ContextProvider,
    private val meldeTraArticlesRepository: MeldeTraArticlesRepository,
    private val meldeTraCreateRepository: MeldeTraCreateRepository,
    private val appConfigProvider: AppConfigProvider,
    sinkManager: SinkManager
) : ComposerBaseViewModel(sinkManager) {

    /**
     * Events are emitted through emitEvent for the screen to handle once, and each event type is
     * emitted from exactly one place in this class.
     */
    sealed class Event : ComposerBaseEvent() {
        /**
         * Emitted by openPayment, where the iapId slot is filled with meldeTraCreateId from the
         * create result.
         */
        data class OpenPayment(
            val iapId: String,
            val businessId: String,
            val pageId: String
        ) : Event()

        /**
         * Emitted only by loadData when a one-time package plus an active subscription's renewal
         * quantity would go past the per-article limit; it carries that limit.
         */
        data class StartimeExtensionLimit(
            val maxMeldeTraPerArticle: Int
        ) : Event()

        data class MeldeTraCreateError(
            val error: AppError
        ) : Event()

        data object NoArticleToExtend : Event()
    }

    /**
     * Starts with no selected type and no eligible articles. onCreateResult sets selectedType,
     * oneTimeItems and subscriptionItems set hasEligibleArticles, and onCreateError resets it to
     * false.
     */
    val uiState: MutableStateFlow<BoostMeldeTraOrderReviewState> =
        MutableStateFlow(
            BoostMeldeTraOrderReviewState(
                selectedType = null,
                hasEligibleArticles = false
            )
        )

    /**
     * These three are assigned only by setIds. businessId is read back in openPayment, so calling
     * openPayment before setIds throws UninitializedPropertyAccessException.
     */
    private lateinit var pageId: String
    private lateinit var iapId: String
    private lateinit var businessId: String
    /**
     * Set by onCreateResult from the create result's id and read by openPayment.
     */
    private lateinit var meldeTraCreateId: String

    /**
     * Both are assigned in onCreateResult before selectedProduct is emitted. A load that ends in
     * failure or in the extension-limit event leaves them unset.
     */
    private lateinit var businessShortFragment: BusinessShortFragment
    private lateinit var pageMeldeTraSubscriptionFragment: MeldeTraSubscriptionFragment

    /**
     * Null until onCreateResult runs; the filterNotNull calls in articleItems and groups keep both
     * pipelines idle until then.
     */
    private val selectedProduct = MutableStateFlow<MeldeTraCreateResult?>(null)

    /**
     * Started eagerly with 0.0, so the price reads 0.0 before any product arrives and also when
     * the product carries no price value.
     */
    val priceFlow: StateFlow<Double> = PriceStateFlow(selectedProduct).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        0.0
    )

    /**
     * Pairs the latest product with the latest article result, and emits nothing until both
     * sources have a value. Error and Loading both become an empty list, and shareIn with replay 1
     * hands groups the last list as soon as it subscribes.
     */
    private val articleItems = combine(
        selectedProduct.filterNotNull(),
        meldeTraArticlesRepository.articleResults()
    ) { selectedItem, articleMeldeTraResult ->
        when (articleMeldeTraResult) {
            is FeedBaseViewModel.Result.Error,
            is FeedBaseViewModel.Result.Loading -> emptyList()

            is FeedBaseViewModel.Result.Success -> with(articleMeldeTraResult) {
                when {
                    // A loaded but empty article list for a product with a plan means nothing can be extended
                    items?.isEmpty() == true && selectedItem.product.value.plan != null -> {
                        // Sent as a side effect each time combine recomputes while in this state,
                        // not just once.
                        emitEvent(Event.NoArticleToExtend)
                        emptyList()
                    }

                    else -> {
                        // items may still be null here; groups turns a null into an empty list
                        // with orEmpty.
                        items
                    }
                }
            }
        }
    }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            1
        )

    /**
     * Reads businessShortFragment and pageMeldeTraSubscriptionFragment, which are lateinit.
     * This only runs after selectedProduct is non-null, and onCreateResult assigns both before
     * emitting.
     */
    private val groups = combine(
        selectedProduct.filterNotNull(),
        articleItems
    ) { selectedProduct, articleItem ->
        when (val product = selectedProduct.product.value) {
            is OneTimeProduct -> {
                // Only the one-time layout uses the article list.
                oneTimeItems(
                    businessShortFragment,
                    pageMeldeTraSubscriptionFragment.page,
                    product,
                    articleItem.orEmpty()
                )
            }

            is SubscriptionProduct -> {
                // This branch ignores the articles, yet groups only recomputes after articleItems
                // has emitted, so a subscription layout also waits for the article repository's
                // first result.
                subscriptionItems(
                    businessShortFragment,
                    pageMeldeTraSubscriptionFragment.page,
                    product
                )
            }

            is UnknownProduct -> {
                // An unknown product shows an empty list, and onCreateResult also leaves
                // selectedType null for it.
                emptyList()
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    /**
     * The base class's list comes from groups, which is an empty list until a product has been
     * laid out.
     */
    override fun groupsFlow(): StateFlow<List<EmptyState>> {
        return groups
    }

    override fun isPaginated(): Boolean {
        return false
    }

    private fun articleGroup(
        articleList: List<ArticleFragment>,
        meldeTra: Int,
        maxMeldeTraPerArticle: Int
    ): EmptyState {
        // Builds one preview row per article, passing ArticlePreviewFactory the package quantity
        // and the configured per-article limit for every row.
        val listItems = articleList.map { item ->
            ListItemModel(
                id = item.id,
                type = ItemType.ARTICLE_PREVIEW,
                data = ArticlePreviewFactory.create(
                    article = item,
                    selectedMeldeTraOption = meldeTra,
                    maxMeldeTraPerArticle = maxMeldeTraPerArticle
                )
            )
        }

        return ListGroupModel(
            "GROUP_ID_ARTICLE_LIST",
            listItems
        )
    }

    private fun accountGroup(
        businessFragment: BusinessShortFragment,
        pageFragment: PageAccountFragment
    ): EmptyState {
        // A single account row built from the business and page fragments. Missing names fall back
        // to empty strings, and the avatar URL may be null.
        return AccountGroupModel(
            groupUniqueId = "GROUP_ID_ACCOUNT_ID",
            listOf(
                ListItemModel(
                    id = "ACCOUNT_AND_BUSINESS",
                    type = ItemType.ACCOUNT_AND_BUSINESS,
                    data = RenriNexAccountHeaderView.Model(
                        business = RenriNexAccountHeaderView.Business(
                            businessId = businessFragment.id,
                            businessName = businessFragment.name.orEmpty()
                        ),
                        page = RenriNexAccountHeaderView.Page(
                            pageId = pageFragment.id,
                            pageName = pageFragment.name.orEmpty(),
                            pageAvatar = pageFragment.toPhotoInfo(),
                            pageAvatarUrl = pageFragment.avatarInfo?.photo,
                            createdAt = pageFragment.createdAt
                        ),
                        false,
                        false,
                        null,
                        "::NoStatTarget::"
                    )
                )
            )
        )
    }

    private fun oneTimeItems(
        businessShortFragment: BusinessShortFragment,
        pageAccountFragment: PageAccountFragment,
        iapProductFragment: OneTimeProduct,
        articleList: List<ArticleFragment>
    ): List<EmptyState> {
        val oneTimePlan = iapProductFragment.plan.value
        val maxMeldeTraPerArticle = appConfigProvider.config.maxMeldeTraPerArticle

        // Keeps only articles whose count is known and below the limit, so a null count never
        // counts as extendable. For example, with a limit of 3, counts of 1, 3 and null keep only
        // the first article.
        val extendableArticles = articleList.filter { article ->
            val meldeTraCount = article.stats.value
            meldeTraCount != null && meldeTraCount < maxMeldeTraPerArticle
        }

        // This runs inside the groups pipeline, so hasEligibleArticles is rewritten every time a
        // one-time layout is rebuilt.
        uiState.update {
            uiState.value.copy(hasEligibleArticles = extendableArticles.isNotEmpty())
        }

        // Five sections in display order. The header counts only extendable articles, while the
        // preview group gets the whole list; for example, 4 articles with 1 extendable give a
        // header count of 1 and 4 preview rows.
        return listOf(
            accountGroup(businessShortFragment, pageAccountFragment),
            oneTimeTypeHeader(),
            oneTimeSelected(oneTimePlan.id, oneTimePlan.quantity, oneTimePlan.price.value),
            articleHeader(extendableArticles.size, maxMeldeTraPerArticle),
            articleGroup(articleList, oneTimePlan.quantity, maxMeldeTraPerArticle)
        )
    }

    private fun subscriptionItems(
        businessShortFragment: BusinessShortFragment,
        pageAccountFragment: PageAccountFragment,
        iapProductFragment: SubscriptionProduct
    ): List<EmptyState> {
        val subscriptionPlan = iapProductFragment.plan.value

        val maxMeldeTraPerArticle = appConfigProvider.config.maxMeldeTraPerArticle

        // Subscriptions always report eligible articles, because this branch never reads the
        // article list.
        uiState.update { uiState.value.copy(hasEligibleArticles = true) }

        // Four sections with no article previews. The effect header takes the place of the article
        // header and reuses its id, and the two never appear in the same list.
        return listOf(
            accountGroup(businessShortFragment, pageAccountFragment),
            subscriptionTypeHeader(),
            subscriptionSelected(
                subscriptionPlan.id,
                subscriptionPlan.quantity,
                subscriptionPlan.price.value
            ),
            subscriptionEffectHeader(maxMeldeTraPerArticle)
        )
    }

    /**
     * The title shows the extendable-article count formatted by StringFormatter.formatCount, and
     * the description shows the per-article limit.
     */
    private fun articleHeader(articleSize: Int, maxMeldeTraPerArticle: Int): EmptyState {
        return ListItemModel(
            id = "GROUP_ID_ARTICLE_LIST_HEADER",
            type = ItemType.HEADER_ARTICLE_LIST,
            data = EffectHeader(
                title = contextProvider.context.getString(
                    R.string.startime__review_order_effect_one_time_title,
                    StringFormatter.formatCount(articleSize)
                ),
                description = contextProvider.context.getString(
                    R.string.startime__review_order_effect_description,
                    maxMeldeTraPerArticle
                ),
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * Wraps the chosen one-time package as a single preselected option; the group id and the row's
     * uniqueId are the same string.
     */
    private fun oneTimeSelected(id: String, meldeTra: Int, price: Double): EmptyState {
        return ListGroupModel(
            "GROUP_ID_ONE_TIME",
            listOf(
                ListItemModel(
                    uniqueId = "GROUP_ID_ONE_TIME",
                    itemType = ItemType.SELECTED_ONE_TIME,
                    itemValue = OneTimeOption(
                        id = id,
                        meldeTra = meldeTra,
                        price = price,
                        isSelected = true,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        )
    }

    /**
     * Same shape as oneTimeSelected but for subscriptions, with isBestDeal fixed to false.
     */
    private fun subscriptionSelected(id: String, meldeTra: Int, price: Double): EmptyState {
        return ListGroupModel(
            "GROUP_ID_SUBSCRIPTION",
            listOf(
                ListItemModel(
                    uniqueId = "SELECTED_SUBSCRIPTION",
                    itemType = ItemType.SELECTED_SUBSCRIPTION,
                    itemValue = SubscriptionOption(
                        id = id,
                        meldeTra = meldeTra,
                        price = price,
                        isBestDeal = false,
                        isSelected = true,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        )
    }

    /**
     * Shares GROUP_ID_SELECTED_PACKAGE_HEADER with subscriptionTypeHeader, and only one of the two
     * is placed in any list.
     */
    private fun oneTimeTypeHeader(): EmptyState {
        return ListItemModel(
            id = "GROUP_ID_SELECTED_PACKAGE_HEADER",
            type = ItemType.SECTION_HEADER,
            data = SectionHeaderView.Model(
                title = SectionHeaderView.Model.Title.Content(
                    text = contextProvider.context.getString(R.string.startime__review_order_type_one_time),
                    icon = null
                ),
                action = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun subscriptionTypeHeader(): EmptyState {
        return ListItemModel(
            id = "GROUP_ID_SELECTED_PACKAGE_HEADER",
            type = ItemType.SECTION_HEADER,
            data = SectionHeaderView.Model(
                title = SectionHeaderView.Model.Title.Content(
                    text = contextProvider.context.getString(R.string.startime__review_order_type_subscription),
                    icon = null
                ),
                action = null,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun subscriptionEffectHeader(maxMeldeTraPerArticle: Int): EmptyState {
        return ListItemModel(
            id = "GROUP_ID_ARTICLE_LIST_HEADER",
            type = ItemType.HEADER_ARTICLE_LIST,
            data = EffectHeader(
                title = contextProvider.context.getString(R.string.startime__review_order_effect_subscription_title),
                description = contextProvider.context.getString(
                    R.string.startime__review_order_effect_description,
                    maxMeldeTraPerArticle
                ),
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * Resets hasEligibleArticles to false, then emits the error event; selectedType and
     * selectedProduct keep whatever values they had.
     */
    private suspend fun onCreateError(error: AppError) {
        uiState.update {
            it.copy(hasEligibleArticles = false)
        }
        emitEvent(Event.MeldeTraCreateError(error))
    }

    private suspend fun onCreateResult(result: QualifyExtendCreateOutcome.Finished.Success) {
        // Unknown products map to a null selectedType.
        val selectedType = when (result.data.product.value) {
            is OneTimeProduct -> BoostMeldeTraOrderReviewState.SelectedType.ONE_TIME
            is SubscriptionProduct -> BoostMeldeTraOrderReviewState.SelectedType.SUBSCRIPTION
            is UnknownProduct -> null
        }

        // The fragments are stored before the emit below, because that emission starts groups,
        // which reads businessShortFragment and pageMeldeTraSubscriptionFragment.
        meldeTraCreateId = result.data.id
        businessShortFragment = result.data.business.value
        pageMeldeTraSubscriptionFragment = result.data.page.value
        selectedProduct.emit(result.data)
        // Only one-time products refresh the article list. A refresh failure is passed to
        // handleError and does not stop selectedType from being set.
        try {
            if (selectedType == BoostMeldeTraOrderReviewState.SelectedType.ONE_TIME) {
                meldeTraArticlesRepository.refresh()
            }
        } catch (error: Exception) {
            handleError(error.toError())
        }

        // selectedType is published only after the refresh returns or fails, so it can lag behind
        // selectedProduct.
        uiState.update {
            uiState.value.copy(selectedType = selectedType)
        }
    }

    /**
     * Stores the ids, points the article repository at the page and starts the create request,
     * whose outcome loadData later reads through load().
     */
    fun setIds(businessId: String, pageId: String, iapId: String) {
        this.pageId = pageId
        this.iapId = iapId
        this.businessId = businessId

        meldeTraArticlesRepository.selectPage(pageId)
        meldeTraCreateRepository.create(businessId, pageId, iapId)
    }

    /**
     * Needs a completed onCreateResult first, because meldeTraCreateId and
     * pageMeldeTraSubscriptionFragment are lateinit. The page id sent comes from the create
     * result's page fragment, not from the pageId given to setIds.
     */
    suspend fun openPayment() {
        emitEvent(
            Event.OpenPayment(
                meldeTraCreateId,
                businessId,
                pageMeldeTraSubscriptionFragment.page.id
            )
        )
    }

    override suspend fun loadData(): ComposerResult {
        // Failure ends here with onCreateError and a Failed result. Every success path returns
        // Done, including the extension-limit case.
        when (val createResult = meldeTraCreateRepository.load()) {
            is QualifyExtendCreateOutcome.Finished.Failure -> {
                onCreateError(createResult.error.toAppError())
                return ComposerResult.Outcome.Failed(createResult.error)
            }

            is QualifyExtendCreateOutcome.Finished.Success -> {
                when (val product = createResult.data.product.value) {
                    is OneTimeProduct -> {
                        val iap = createResult.data.page.value.subscription?.info
                        if (iap != null) {
                            // Cancelled and downgraded subscriptions count as active here,
                            // alongside active ones.
                            val isSubscriptionActive = with(iap.status) {
                                this == SubscriptionStatus.active || this == SubscriptionStatus.cancelled || this == SubscriptionStatus.downgraded
                            }

                            val oneTimePlanQuantity = product.plan.value.quantity
                            // A missing renewal plan counts as 0.
                            val renewalQuantity = iap.offer.renewal.value.plan?.value?.quantity ?: 0
                            val maxMeldeTraPerArticle = appConfigProvider.config.maxMeldeTraPerArticle

                            // The check is strictly greater than. With a limit of 10, a one-time 5
                            // plus a renewal 6 gives 11, so StartimeExtensionLimit is emitted,
                            // onCreateResult is skipped, selectedProduct stays null and the list
                            // stays empty. A one-time 5 plus a renewal 5 proceeds.
                            if (isSubscriptionActive && (oneTimePlanQuantity + renewalQuantity) > maxMeldeTraPerArticle) {
                                emitEvent(Event.StartimeExtensionLimit(maxMeldeTraPerArticle))
                            } else {
                                onCreateResult(createResult)
                            }
                        } else {
                            // A page with no subscription info skips the limit check.
                            onCreateResult(createResult)
                        }
                    }

                    is SubscriptionProduct, is UnknownProduct -> {
                        // Subscription and unknown products skip the limit check.
                        onCreateResult(createResult)
                    }
                }
            }
        }

        return ComposerResult.Outcome.Done
    }

    /**
     * Paired with isPaginated returning false, so there is never more to load.
     */
    override suspend fun loadMore(): Any? {
        return null
    }

    /**
     * Releases the article repository's state through clear().
     */
    override fun onClear() {
        meldeTraArticlesRepository.clear()
    }
}
