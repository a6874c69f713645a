/*
 * Drives a voucher purchase review screen: it loads an invoice preview and the wallet's payment
 * funds, turns them into a list of header, detail, payment-method and free-text items, and turns
 * user actions into navigation or error events. initialize must run before loading, because
 * loadData reads the lateinit voucherId and the fund repository gets the wallet there. The loaded
 * invoice and funds live in _reviewStateFlow and the chosen fund in _selectedFundId, and
 * reviewItems rebuilds the whole list whenever either changes. Every fund selection goes through
 * updateSelectedFund. The length limit and the minimum amounts are read from the remote config
 * each time they are used.
 */
package com.meltatra.longtunman.feature.reservation.review.vm

import adapter.VoucherPurchaseReviewAdapter
import androidx.lifecycle.viewModelScope
import vm.ComposerBaseViewModel
import vm.LoadState
import vm.ViewModelEvent
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository as AppConfigProvider
import currency.defaultCurrency
import detail.VoucherDetailView
import form.FormValidationResult
import format.formatNumber
import fragment.CreditCardFund
import fragment.Fund
import fragment.OtherFund
import fragment.PromptPayFund
import fund.FundRepository
import fundutil.findSelectableFundId
import fundutil.isSelectable
import graphql.VoucherInvoicePreviewQuery
import app.feed.dao.SyteVanItemContent as EmptyState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listener.VoucherPurchaseReviewListener
import loading.LoadingState
import model.ListItemGroup
import pm.ListItemModel
import network.ApiResponse
import payment.AddPaymentMethodView
import app.wallet.view.CreditCardView
import payment.PromptPayView
import context.ContextProvider
import app.photo2.VoucherInvoicePreviewRepository
import app.stat2.SinkManager
import voucher.toDisplayText
import wallet.CreditCard
import wallet.PromptPay

class VoucherPurchaseReviewViewModel(
    private val fundRepository: FundRepository,
    private val voucherInvoicePreviewRepository: VoucherInvoicePreviewRepository,
    private val contextProvider: ContextProvider,
    private val configProvider: AppConfigProvider,
    sinkManager: SinkManager,
) : ComposerBaseViewModel(sinkManager), VoucherPurchaseReviewListener {

    /**
     * One-shot events sent through the base class's sendEvent from coroutines in viewModelScope;
     * the screen reacts by navigating or showing a snackbar.
     */
    sealed class ReviewEvent : ViewModelEvent() {
        data class NavigateToAddPaymentMethod(val walletId: String) : ReviewEvent()
        /**
         * Carries everything the purchase step needs, with quantity taken from the tier count
         * given to initialize.
         */
        data class NavigateToVoucherPurchase(val voucherId: String, val walletId: String, val quantity: Int, val additionalInfo: String, val fundId: String) : ReviewEvent()
        data class ShowSnackBarError(val error: String) : ReviewEvent()
    }

    /**
     * Set only by initialize; reading it or voucherId before that throws
     * UninitializedPropertyAccessException, so onAddPaymentMethodClicked, onPurchaseClicked and
     * loadData depend on initialize having run.
     */
    private lateinit var walletId: String
    private lateinit var voucherId: String
    /**
     * Used both as the quantity for the invoice preview request and as the quantity shown in the
     * voucher detail and sent on purchase.
     */
    private var _tierCount: Int = 0
    override val isRefreshEnabled: Boolean
        get() = false
    override val isLoadingEnabled: Boolean = true

    /**
     * Latest text of the additional info field, written only by onFormChanged.
     */
    private val additionalInfo = MutableStateFlow("")
    /**
     * Null until loadData succeeds and again after resetData; while null, reviewItems is empty and
     * updateSelectedFund ignores every call.
     */
    private val _reviewStateFlow = MutableStateFlow<Data?>(null)
    private val _selectedFundId = MutableStateFlow<String?>(null)
    private val _isLoading = MutableStateFlow(false)

    /**
     * Re-evaluated on every text change against the current config limit; with Lazily it starts at
     * the first subscriber and then keeps running for the scope's lifetime.
     */
    private val isAdditionalInfoOverLimit: StateFlow<Boolean> = additionalInfo
        .map { it.length > configProvider.getConfig().voucherAdditionalInfoMaxLength }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Starts false and, with WhileSubscribed(5000), keeps combining for five seconds after the
     * last collector leaves; onPurchaseClicked reads its cached value as the first guard.
     */
    val isPurchaseEnabled: StateFlow<Boolean> = combine(
        isAdditionalInfoOverLimit,
        _isLoading,
        _selectedFundId,
    ) { isOverLimit, loading, selectedFundId ->
        loading && selectedFundId != null && !isOverLimit
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    private val _isPurchasing = MutableStateFlow(false)
    val isPurchasing: StateFlow<Boolean> = _isPurchasing.asStateFlow()

    // Sections of the review screen: voucher detail, payment methods and additional info
    private val reviewItems: StateFlow<List<EmptyState>> = combine(
        _reviewStateFlow,
        _selectedFundId,
    ) { reviewState, selectedFundId ->
        reviewState?.let { state ->
            listOf(
                buildVoucherDetailSection(state.invoice),
                ListItemModel(
                    "HEADERPAYMENT_METHOD_GROUP_ID",
                    VoucherPurchaseReviewAdapter.ViewType.HEADER,
                    SectionHeaderView.Data(
                        SectionHeaderView.Data.Title.Text(
                            contextProvider.getContext().getString(R.string.more__payment_methods),
                            null,
                            null,
                        ),
                        when {
                            // The general minimum is checked first, so a total below both limits
                            // shows only that caption, in the error colour. For example, with a
                            // minimum of 20 and a card minimum of 100, a total of 10 shows the
                            // first caption, 50 shows the card caption without a colour, and 100
                            // shows none.
                            state.invoice.invoice.totalAmount < configProvider.getConfig().voucherMinimumPaymentAmount ->
                                SectionHeaderView.Data.Caption.Text(
                                    contextProvider.getContext().getString(
                                        R.string.voucher__review_minimum_payment_amount,
                                        formatNumber(configProvider.getConfig().voucherMinimumPaymentAmount, true),
                                    ),
                                    R.color.textError,
                                )
                            state.invoice.invoice.totalAmount < configProvider.getConfig().voucherMinimumCardPaymentAmount ->
                                SectionHeaderView.Data.Caption.Text(
                                    contextProvider.getContext().getString(
                                        R.string.voucher__review_minimum_payment_amount_card,
                                        formatNumber(configProvider.getConfig().voucherMinimumCardPaymentAmount, true),
                                    ),
                                )
                            else -> null
                        },
                        null,
                        "::NoStatTarget::",
                    ),
                ),
                buildPaymentMethodSection(state.funds, selectedFundId, state.invoice.invoice.totalAmount),
                ListItemModel(
                    "HEADERADDITIONAL_INFO",
                    VoucherPurchaseReviewAdapter.ViewType.HEADER,
                    SectionHeaderView.Data(
                        SectionHeaderView.Data.Title.Text(
                            contextProvider.getContext().getString(R.string.voucher__review_additional_info_title),
                            contextProvider.getContext().getString(R.string.voucher__review_additional_info_optional),
                            null,
                        ),
                        action = null,
                        statTarget = "::NoStatTarget::",
                    ),
                ),
                ListItemModel(
                    "ADDITIONAL_INFO",
                    VoucherPurchaseReviewAdapter.ViewType.ADDITIONAL_INFO,
                    FormTextField.Data(
                        "",
                        text = additionalInfo.value,
                        placeholder = contextProvider.getContext().getString(R.string.voucher__review_additional_info_place_holder),
                        maxLength = configProvider.getConfig().voucherAdditionalInfoMaxLength,
                    ),
                ),
            )
        } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Hands the base class the assembled list as the screen's content.
     */
    override fun provideCompleteFlow(): StateFlow<List<EmptyState>> = reviewItems

    /**
     * Snapshot of one successful load; loadFunds replaces only funds through copy and keeps the
     * invoice.
     */
    data class Data(
        val invoice: VoucherInvoicePreviewQuery.InvoicePreview,
        val funds: List<Fund>,
    )

    /**
     * Must be called before loadData or loadFunds. The wallet is passed to the fund repository
     * here, ahead of the getFunds calls in those methods.
     */
    fun initialize(walletId: String, tierCount: Int, voucherId: String) {
        this.walletId = walletId
        _tierCount = tierCount
        this.voucherId = voucherId
        fundRepository.setWallet(this.walletId, null)
    }

    /**
     * Gives the same result as onFormChanged but leaves additionalInfo unchanged. Example: with a
     * limit of 500, a 501-character value returns an error whose text is built from 500 and 501,
     * and a 500-character value returns null.
     */
    override fun onValidate(tag: String, value: String): FormValidationResult? {
        val error = VoucherFormValidationError(message = additionalInfoLimitError(value))
        return if (value.length > configProvider.getConfig().voucherAdditionalInfoMaxLength) {
            error
        } else {
            null
        }
    }

    /**
     * Storing the value first makes isAdditionalInfoOverLimit and onPurchaseClicked see the new
     * text. additionalInfo is not an input of reviewItems, so typing alone does not rebuild the
     * list.
     */
    override fun onFormChanged(tag: String, value: String): FormValidationResult? {
        additionalInfo.value = value
        val error = VoucherFormValidationError(message = additionalInfoLimitError(value))
        return if (value.length > configProvider.getConfig().voucherAdditionalInfoMaxLength) {
            error
        } else {
            null
        }
    }

    /**
     * Both selection callbacks share one path, so the same presence and selectability checks apply
     * to each.
     */
    override fun onFundSelected(fundId: String) {
        updateSelectedFund(fundId)
    }

    override fun onFundChanged(fundId: String) {
        updateSelectedFund(fundId)
    }

    override fun onViewTag(viewTag: String) {
    }

    /**
     * Navigates with the wallet given to initialize so the new method can be added to that wallet.
     */
    override fun onAddPaymentMethodClicked() {
        viewModelScope.launch {
            sendEvent(ReviewEvent.NavigateToAddPaymentMethod(walletId))
        }
    }

    /**
     * Guards in order: the enabled flag, then the base loading state must be IDLE (any other state
     * ignores the tap), then the length is checked again inside the coroutine, and a missing fund
     * id sends nothing.
     */
    fun onPurchaseClicked() {
        if (!isPurchaseEnabled.value) return
        when (loadingState.value) {
            LoadingState.Status.IDLE -> {
                viewModelScope.launch {
                    // Repeats the length check against the current text and config, so an
                    // over-limit value shows a snackbar instead of navigating.
                    if (additionalInfo.value.length > configProvider.getConfig().voucherAdditionalInfoMaxLength) {
                        sendEvent(ReviewEvent.ShowSnackBarError(additionalInfoLimitError(additionalInfo.value)))
                        return@launch
                    }
                    _selectedFundId.value?.let { fundId ->
                        sendEvent(
                            ReviewEvent.NavigateToVoucherPurchase(
                                voucherId = voucherId,
                                walletId = walletId,
                                quantity = _tierCount,
                                additionalInfo = additionalInfo.value,
                                fundId = fundId,
                            ),
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Sole writer of _isLoading apart from resetData, and an input of isPurchaseEnabled.
     */
    fun setLoading(isLoading: Boolean) {
        _isLoading.update { isLoading }
    }

    /**
     * Returning null turns off paging for this single-page screen.
     */
    override suspend fun loadMore(): LoadState.Result? = null

    /**
     * Refreshes only the funds, for example after a payment method is added. Because the update
     * copies an existing state, results that arrive before loadData has emitted are dropped. The
     * new default is applied only when selectDefaultFund is true; otherwise the old selection
     * stays in _selectedFundId even if that fund is gone.
     */
    fun loadFunds(selectDefaultFund: Boolean) {
        viewModelScope.launch {
            val result = fundRepository.getFunds(false)
            if (result is ApiResponse.Result.Failure) {
                handleError(result.error)
            } else if (result is ApiResponse.Result.Success) {
                _reviewStateFlow.update { it?.copy(funds = result.data) }
                if (selectDefaultFund) {
                    _reviewStateFlow.value?.invoice?.invoice?.let { invoice ->
                        result.data.findSelectableFundId(invoice.totalAmount)?.let { updateSelectedFund(it) }
                    }
                }
            }
        }
    }

    /**
     * The invoice and funds are fetched one after the other. A failure of either reports the error
     * and returns Failure without touching state. A result that is neither Failure nor Success
     * ends with Success and leaves the state unchanged.
     */
    override suspend fun loadData(isFirstTime: Boolean): LoadState.Result {
        val invoiceResult = voucherInvoicePreviewRepository.getInvoicePreview(voucherId, _tierCount)
        if (invoiceResult is ApiResponse.Result.Failure) {
            handleError(invoiceResult.error)
            return LoadState.Result.Failure(invoiceResult.error)
        }
        if (invoiceResult !is ApiResponse.Result.Success) {
            return LoadState.Result.Success
        }
        val fundsResult = fundRepository.getFunds()
        if (fundsResult is ApiResponse.Result.Failure) {
            handleError(fundsResult.error)
            return LoadState.Result.Failure(fundsResult.error)
        }
        if (fundsResult !is ApiResponse.Result.Success) {
            return LoadState.Result.Success
        }
        // Must be emitted before the default selection below, because updateSelectedFund returns
        // early while the state is null.
        _reviewStateFlow.emit(Data(invoiceResult.data, fundsResult.data))
        fundsResult.data.findSelectableFundId(invoiceResult.data.invoice.totalAmount)?.let { updateSelectedFund(it) }
        return LoadState.Result.Success
    }

    /**
     * Clears the loaded data, the selection and the loading flag, so reviewItems falls back to an
     * empty list and purchase is disabled until the next load.
     */
    override fun resetData() {
        _reviewStateFlow.update { null }
        _selectedFundId.update { null }
        _isLoading.update { false }
    }

    /**
     * Unknown ids and funds not selectable for the invoice total are ignored, and the previous
     * selection is kept. Only ids that pass both checks ever reach _selectedFundId.
     */
    private fun updateSelectedFund(fundId: String) {
        val state = _reviewStateFlow.value ?: return
        val fund = state.funds.firstOrNull { it.id == fundId } ?: return
        if (fund.isSelectable(state.invoice.invoice.totalAmount)) {
            _selectedFundId.update { fund.id }
        }
    }

    /**
     * Builds the message from the configured maximum and the current length, both formatted with
     * formatNumber.
     */
    private fun additionalInfoLimitError(current: String): String {
        return contextProvider.getContext().getString(
            R.string.voucher__additional_information_limit_error,
            formatNumber(configProvider.getConfig().voucherAdditionalInfoMaxLength, true),
            formatNumber(current.length, true),
        )
    }

    /**
     * Shows the first invoice item's voucher with the tier count, unit price and the invoice's
     * total amount in the default currency.
     */
    private fun buildVoucherDetailSection(invoice: VoucherInvoicePreviewQuery.InvoicePreview): ListItemGroup {
        val item = invoice.invoice.items.firstOrNull()!!
        val voucher = item.voucher.voucherFragment
        return ListItemGroup(
            "VOUCHER_DETAIL",
            listOf(
                ListItemModel(
                    "VOUCHER_DETAIL",
                    VoucherPurchaseReviewAdapter.ViewType.VOUCHER_DETAIL,
                    VoucherDetailView.Data(
                        null,
                        _tierCount,
                        item.unitPrice,
                        invoice.invoice.totalAmount,
                        defaultCurrency(),
                        voucher.detail.title,
                        voucher.detail.subtitle,
                        voucher.detail.imageUrl,
                        voucher.toDisplayText(contextProvider.getContext()),
                        "::NoStatTarget::",
                    ),
                ),
            ),
        )
    }

    /**
     * Selectability is computed per fund against the invoice total. A card or PromptPay row shows
     * as selected only when it matches the selected id and is selectable. OtherFund entries are
     * dropped by mapNotNull.
     */
    private fun buildPaymentMethodSection(funds: List<Fund>, selectedFundId: String?, amount: Double): EmptyState {
        val items = buildList {
            val fundItems = funds.mapNotNull { fund ->
                val isSelectable = fund.isSelectable(amount)
                when (fund) {
                    is CreditCardFund -> {
                        val card = CreditCard(fund.card.cardFragment)
                        ListItemModel(
                            card.id,
                            VoucherPurchaseReviewAdapter.ViewType.CREDIT_CARD,
                            CreditCardView.Data(
                                card.id,
                                card.name,
                                card.id == selectedFundId && isSelectable,
                                isSelectable,
                                card.brand,
                                "::NoStatTarget::",
                            ),
                        )
                    }
                    is PromptPayFund -> {
                        val promptPay = PromptPay(fund.promptPay.promptPayFragment)
                        ListItemModel(
                            fund.id,
                            VoucherPurchaseReviewAdapter.ViewType.PROMPT_PAY,
                            PromptPayView.Data(
                                promptPay.id,
                                promptPay.id == selectedFundId && isSelectable,
                                isSelectable,
                                "::NoStatTarget::",
                            ),
                        )
                    }
                    is OtherFund -> null
                }
            }.toMutableList()
            // The add-method row is always last. Its flag is true when the amount reaches the card
            // minimum: with a card minimum of 100, an amount of 100 gives true and 99.5 gives
            // false.
            fundItems.add(
                ListItemModel(
                    "ADD_PAYMENT_METHOD",
                    VoucherPurchaseReviewAdapter.ViewType.ADD_PAYMENT_METHOD,
                    AddPaymentMethodView.Data(amount >= configProvider.getConfig().voucherMinimumCardPaymentAmount),
                ),
            )
            addAll(fundItems)
        }
        return ListItemGroup("PAYMENT_METHOD_GROUP_ID", items)
    }

    /**
     * Carries the limit message returned by onValidate and onFormChanged.
     */
    data class VoucherFormValidationError(override val message: String) : FormValidationResult
}
