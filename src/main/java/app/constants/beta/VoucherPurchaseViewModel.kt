/*
 * Drives a voucher checkout screen: it loads an invoice preview and then the wallet's funds, keeps
 * them in state flows with the chosen fund, the confirmation checkbox and the additional-info
 * text, and combines these into the list rows the screen renders. setPurchaseContext must run
 * first, because loading and the navigation events read the fields it sets. A fund id becomes the
 * selection only through selectFund, which accepts only funds that cover the cart amount. Submit
 * enablement combines that selection, the checkbox and a text-length check, and onSubmitClick
 * turns a tap into a navigation event or an error event. releaseResources clears the state, so the
 * rendered list goes empty.
 */
package app.constants.beta

import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.base.Repository
import app.adapter3.DaoListManager.ListLoaderState
import app.billing.view.BillingItemView
import fund.FundRepository
import app.config5.RemoteConfigRepository
import app.feed.dao.SyteVanItemContent
import app.feed12.FundItem
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.feed12.OtherFundItemFragment
import app.fund.FundUtil
import validation.FieldError
import app.graphql3.VoucherInvoicePreviewQuery
import app.graphql4.GraphqlClient.Result
import app.listener.ViewListener
import app.locale.thai.ThailandCurrencies
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.payment.ui3.PaymentMethodAdapter.PaymentRowType
import app.payment2.AddCardView
import app.payment2.CardView2
import app.payment2.PrimaryCardView
import app.payment3.CardPaymentMethod
import app.payment3.PromptPayPaymentMethod
import app.photo2.VoucherInvoicePreviewRepository
import context.ContextProvider
import app.stat2.SinkManager
import app.voucher.getValidPeriodText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.form.view.FormTextField
import format.formatNumber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Serves as both the list loader for the checkout rows and the listener for row callbacks such as
 * fund selection, text validation and the add-payment-method tap.
 */
class VoucherPurchaseViewModel(
    private val fundRepository: FundRepository,
    private val voucherInvoicePreviewRepository: VoucherInvoicePreviewRepository,
    private val contextProvider: ContextProvider,
    private val configProvider: RemoteConfigRepository,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager), ViewListener {

    /**
     * Holds the invoice and funds together so that uiState gets both in one emission;
     * refreshInvoice replaces only the funds through copy.
     */
    data class Data(
        val invoice: VoucherInvoicePreviewQuery.Voucher_invoice_preview,
        val funds: List<FundItem>
    )

    private val paginationEnabled = true

    /**
     * The lateinit fields are set only by setPurchaseContext; reading walletId or voucherId before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String
    private var quantity: Int = 0
    private lateinit var voucherId: String
    /**
     * validateAdditionalInfo writes this field, and both submit and the row builder read it.
     * uiState reads it as a snapshot instead of combining it, so typing alone does not rebuild the
     * rows.
     */
    private val additionalInfo = MutableStateFlow("")

    private val invoiceState = MutableStateFlow<Data?>(null)
    private val selectedFundId = MutableStateFlow<String?>(null)
    private val isChecked = MutableStateFlow(false)

    /**
     * Emits true when the text is over the limit, so true means too long. For example, with a
     * maximum of 100, a 101-character text gives true and disables submit. Eager sharing keeps the
     * value current even when nothing collects it.
     */
    private val additionalInfoValidFlow: StateFlow<Boolean> =
        flow {
            // The maximum is read on every emission, so a changed config value takes effect on the
            // next edit.
            additionalInfo.collect { value ->
                emit(value.length > configProvider.config.maxVoucherInfoText)
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = false
        )

    override fun isRetryEnabled(): Boolean = paginationEnabled

    override fun getItemsFlow(): StateFlow<List<SyteVanItemContent>> = uiState

    override fun hasMoreItems(): Boolean = false

    /**
     * Must be called before loading starts and before any submit or add-payment tap, since those
     * read the three fields stored here.
     */
    fun setPurchaseContext(walletId: String, quantity: Int, voucherId: String) {
        this.walletId = walletId
        this.quantity = quantity
        this.voucherId = voucherId
        fundRepository.selectWallet(walletId, null)
    }

    override fun onAddPaymentMethodClick() {
        viewModelScope.launch {
            // The event carries only the wallet id; the screen decides how to navigate.
            sendRequest(VoucherPurchaseEvent.NavigateToAddPaymentMethod(walletId))
        }
    }

    /**
     * True only when the box is checked, a fund is selected and the text is within the limit.
     * Because of WhileSubscribed, this stays false while nothing collects it, so onSubmitClick,
     * which reads .value, does nothing unless the screen observes this flow.
     */
    val submitEnabledFlow: StateFlow<Boolean> =
        combine(additionalInfoValidFlow, isChecked, selectedFundId) { additionalInfoValid, checked, fundId ->
            checked && fundId != null && !additionalInfoValid
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val loadingState = MutableStateFlow(false)

    private val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    /**
     * Does nothing when submit is disabled; otherwise it acts only while the loader is idle.
     */
    fun onSubmitClick() {
        if (!submitEnabledFlow.value) return

        // A tap during LOAD_MORE, LOAD_MORE_CLICKABLE or LOADING falls into an empty branch and is
        // ignored.
        when (loadStateFlow.value) {
            ListLoaderState.IDLE -> {
                viewModelScope.launch {

                    // Checks the length again against the current text and config, because the
                    // flow value may be older than the latest edit. An over-limit text sends a
                    // snackbar error in place of navigation.
                    if (additionalInfo.value.length <= configProvider.config.maxVoucherInfoText) {
                        // Skip checking amount because it's already checking before enable
                        selectedFundId.value?.let { fundId ->
                            sendRequest(
                                VoucherPurchaseEvent.NavigateToVoucherPurchase(
                                    voucherId,
                                    walletId,
                                    quantity,
                                    additionalInfo.value,
                                    fundId
                                )
                            )
                        }
                    } else sendRequest(
                        VoucherPurchaseEvent.ShowSnackBarError(
                            buildAdditionalInfoLimitError(additionalInfo.value)
                        )
                    )
                }
            }

            ListLoaderState.LOAD_MORE -> {
            }

            ListLoaderState.LOAD_MORE_CLICKABLE -> {
            }

            ListLoaderState.LOADING -> {
            }
        }
    }

    /**
     * Feeds isChecked, which is one of the three inputs of submitEnabledFlow.
     */
    fun setConfirmationChecked(checked: Boolean) {
        isChecked.value = checked
    }

    override fun onViewTagChanged(viewTag: String) {

    }

    /**
     * Both selection callbacks go through selectFund, so an unknown or insufficient id is ignored
     * and the previous selection stays.
     */
    override fun onFundSelected(fundId: String) {
        selectFund(fundId)
    }

    override fun onFundChanged(fundId: String) {
        selectFund(fundId)
    }

    override fun onDataChanged(tag: String, value: String) {
        super.onDataChanged(tag, value)
    }

    /**
     * Checks the text without storing it, unlike validateAdditionalInfo, and returns null when the
     * length is within the limit.
     */
    override fun validateAdditionalInfoOnly(tag: String, value: String): FieldError? {
        val formErrorMessage = VoucherFormValidationError(buildAdditionalInfoLimitError(value))
        if (value.length > configProvider.config.maxVoucherInfoText) return formErrorMessage
        return null
    }

    /**
     * Stores the value first, so the over-limit flag and submit enablement update even when this
     * returns an error.
     */
    override fun validateAdditionalInfo(tag: String, value: String): FieldError? {
        additionalInfo.value = value

        val formErrorMessage = VoucherFormValidationError(buildAdditionalInfoLimitError(value))
        if (value.length > configProvider.config.maxVoucherInfoText) return formErrorMessage
        return null
    }

    /**
     * Fills the localized message with the limit first and the current length second. For example,
     * a limit of 200 and a 250-character text give the arguments formatted from 200 and 250.
     */
    private fun buildAdditionalInfoLimitError(value: String) = contextProvider.context.getString(
        R.string.voucher__additional_information_limit_error,
        format.formatNumber(configProvider.config.maxVoucherInfoText, true),
        format.formatNumber(value.length, true)
    )

    /**
     * Carries the built limit message as the field error shown on the form.
     */
    data class VoucherFormValidationError(override val message: String) : FieldError

    /**
     * Returns nothing; the data is loaded in prepareLoader and shown through uiState.
     */
    override suspend fun fetchItems(): Any? {
        return null
    }

    /**
     * Fetches funds again with force = false, keeps the current invoice, and drops the selection
     * when it no longer fits. When selectDefaultFund is set, it then picks the default fund for
     * the cart amount.
     */
    fun refreshInvoice(selectDefaultFund: Boolean) {
        viewModelScope.launch {
            when (val fundsResult = fundRepository.fetchFunds(force = false)) {
                is Result.Failure -> {
                    sendResult(fundsResult.error)
                }

                is Result.Success -> {
                    val funds = fundsResult.response
                    // Keep invoice; update funds
                    invoiceState.value = invoiceState.value?.copy(funds = funds)
                    invoiceState.value?.let { state ->
                        val current = state.funds.firstOrNull { it.id == selectedFundId.value }
                        // For example, if the selected fund was removed or can no longer cover the
                        // amount, current is null or insufficient and the selection is cleared,
                        // which also disables submit.
                        if (current == null || !FundUtil.isSufficient(current, state.invoice.cart.amount))
                            selectedFundId.value = null
                    }
                    // selectFund checks sufficiency again, so a default id that cannot pay is not
                    // selected.
                    if (selectDefaultFund) {
                        invoiceState.value?.let { invoiceWithFunds ->
                            FundUtil.defaultFundId(
                                funds,
                                invoiceWithFunds.invoice.cart.amount
                            )
                                ?.let { id ->
                                    selectFund(id)
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the invoice first and the funds only after it succeeds. Either failure is reported
     * through sendResult and returned as Failed, and no state is emitted.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        when (val invoiceResult = voucherInvoicePreviewRepository.fetchInvoicePreview(voucherId, quantity)) {
            is Result.Failure -> {
                sendResult(invoiceResult.error)
                return Repository.LoadState.Failed(invoiceResult.error)
            }

            is Result.Success -> {
                val invoice = invoiceResult.response
                val fundsResult = fundRepository.fetchFunds()
                when (fundsResult) {
                    is Result.Failure -> {
                        sendResult(fundsResult.error)
                        return Repository.LoadState.Failed(fundsResult.error)
                    }

                    is Result.Success -> {
                        val funds = fundsResult.response
                        // The state must be emitted before the default fund is selected, because
                        // selectFund returns early while invoiceState is null.
                        invoiceState.emit(Data(invoice, funds))

                        // default fund
                        FundUtil.defaultFundId(funds, invoice.cart.amount)?.let { id ->
                            selectFund(id)
                        }
                    }
                }
            }
        }
        return Repository.LoadState.Successfully
    }

    /**
     * Builds the single voucher detail row: amount is the quantity, fee is the first item's price
     * and totalPayment is the cart total.
     */
    private fun buildVoucherDetailSection(invoice: VoucherInvoicePreviewQuery.Voucher_invoice_preview): MenuSection {
        // Requires at least one cart item; an empty cart throws NullPointerException here.
        val cartItem = invoice.cart.items.firstOrNull()!!
        val voucherFragmentData = cartItem.voucher.voucherPropertiesFragment
        val cardData = BillingItemView.Data(
            billingId = null,
            amount = quantity,
            fee = cartItem.price,
            totalPayment = invoice.cart.amount,
            currency = ThailandCurrencies.thaiCurrency,
            name = voucherFragmentData.properties.name,
            discount = voucherFragmentData.properties.discount,
            limitation = voucherFragmentData.properties.limitation,
            validPeriod = voucherFragmentData.getValidPeriodText(
                context = contextProvider.context
            ),
            statTarget = "::NoStatTarget::"
        )

        val cardRow = ComposerItem(
            id = "VOUCHER_DETAIL",
            type = PaymentRowType.VOUCHER_DETAIL,
            data = cardData
        )

        return MenuSection(
            id = "VOUCHER_DETAIL",
            items = listOf(cardRow)
        )
    }

    /**
     * Returns one section with a row for each card and PromptPay fund, followed by an
     * add-payment-method row. Funds of any other kind are dropped.
     */
    private fun buildPaymentMethodSection(
        funds: List<FundItem>,
        selectedFundId: String?,
        orderAmount: Double
    ): SyteVanItemContent {
        val rows = mutableListOf<SyteVanItemContent>()

        // Stays true once any PromptPay row is selected; the add row reads it after the loop.
        var isPromptpaySelected = false
        // The add row is enabled when the order meets the card minimum or a PromptPay fund is
        // selected. For example, with a minimum of 100 and an amount of 50, it is disabled unless
        // PromptPay is selected.
        rows += funds
            .mapNotNull { item ->
                val sufficient = FundUtil.isSufficient(item, orderAmount)
                when (item) {
                    is FundItemCardFragmentData -> {
                        // data for UI
                        val paymentMethod = CardPaymentMethod(item.onFundItemCard.fundItemCardFragment)
                        // The row is marked primary only when its label equals the selected id and
                        // the fund covers the amount; an insufficient card is shown disabled.
                        ComposerItem(
                            id = paymentMethod.label,
                            type = PaymentRowType.CREDIT_CARD,
                            data = CardView2.Data(
                                id = paymentMethod.label,
                                lastDigits = paymentMethod.cardNumber,
                                isPrimary = paymentMethod.label == selectedFundId && sufficient,
                                isEnable = sufficient,
                                issuer = paymentMethod.cardBrand,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    }

                    is FundItemPromptpayFragment2 -> {
                        // data for UI
                        val paymentMethod = PromptPayPaymentMethod(item.onFundItemPromptpay.fundItemPromptpayFragment)
                        // A selection counts only when the fund covers the amount, so an
                        // insufficient PromptPay row is never marked.
                        val isSelected = paymentMethod.label == selectedFundId && sufficient
                        isPromptpaySelected = isSelected || isPromptpaySelected
                        ComposerItem(
                            id = item.id,
                            type = PaymentRowType.PROMPT_PAY,
                            data =
                                PrimaryCardView.Data(
                                    id = paymentMethod.label,
                                    isPrimary = isSelected,
                                    isEnable = sufficient,
                                    statTarget = "::NoStatTarget::",
                                )
                        )
                    }

                    is OtherFundItemFragment -> null
                }
            }
            .toMutableList()
            .apply {
                // Add Payment Method
                this += ComposerItem(
                    id = "ADD_PAYMENT_METHOD",
                    data = AddCardView.Data(
                        isEnable = orderAmount >= configProvider.config.minPaymentAmountSolvilix || isPromptpaySelected
                    ),
                    type = PaymentRowType.ADD_PAYMENT_METHOD
                )
            }

        return MenuSection(
            id = "PAYMENT_METHOD_GROUP_ID",
            items = rows.toList()
        )
    }

    /**
     * Clears the invoice, the selection and the checkbox, so uiState emits an empty list and
     * submit turns off. The purchase context and the additional text are kept.
     */
    override fun releaseResources() {
        invoiceState.value = null
        selectedFundId.value = null
        isChecked.value = false
    }

    // ui
    private val uiState: StateFlow<List<SyteVanItemContent>> =
        combine(
            invoiceState,
            selectedFundId,
        ) { invoiceWithFunds, effectiveSelectedFundId ->
            if (invoiceWithFunds != null) {
                // The row order is voucher detail, payment header, payment methods,
                // additional-info header and the text field.
                val orderAmount = invoiceWithFunds.invoice.cart.amount
                listOfNotNull(
                    buildVoucherDetailSection(invoiceWithFunds.invoice),
                    ComposerItem(
                        id = "HEADERPAYMENT_METHOD_GROUP_ID",
                        type = PaymentRowType.HEADER,
                        data = SectionHeaderView.Data(
                            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                text = contextProvider.context.getString(R.string.more__payment_methods),
                            ),
                            subTitle =
                                if (invoiceWithFunds.invoice.cart.amount < configProvider.config.minPaymentAmountPromptpay) {
                                    // An amount below the PromptPay minimum shows an error-colored
                                    // notice naming that minimum. For example, with a PromptPay
                                    // minimum of 20, a card minimum of 100 and an amount of 50,
                                    // this branch is skipped.
                                    SectionHeaderView.Data.SubTitle.NotSupportLocalizationSubTitle(
                                        contextProvider.context.getString(
                                            R.string.voucher__review_minimum_payment_amount,
                                            format.formatNumber(
                                                configProvider.config.minPaymentAmountPromptpay,
                                                true
                                            )
                                        ),
                                        textColor = R.color.textError
                                    )
                                } else if (invoiceWithFunds.invoice.cart.amount < configProvider.config.minPaymentAmountSolvilix) {
                                    // An amount between the two minimums shows the card notice
                                    // with the card minimum; in the example above, 50 lands here.
                                    SectionHeaderView.Data.SubTitle.NotSupportLocalizationSubTitle(
                                        contextProvider.context.getString(
                                            R.string.voucher__review_minimum_payment_amount_card,
                                            format.formatNumber(
                                                configProvider.config.minPaymentAmountSolvilix,
                                                true
                                            )
                                        )
                                    )
                                } else {
                                    // At or above both minimums, the header has no subtitle.
                                    null
                                },
                            statTarget = "::NoStatTarget::"
                        )
                    ),
                    // PaymentMethodSectionView
                    buildPaymentMethodSection(
                        funds = invoiceWithFunds.funds,
                        selectedFundId = effectiveSelectedFundId,
                        orderAmount = orderAmount
                    ),
                    // Title
                    ComposerItem(
                        id = "HEADERADDITIONAL_INFO",
                        type = PaymentRowType.HEADER,
                        data = SectionHeaderView.Data(
                            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                text = contextProvider.context.getString(R.string.voucher__review_additional_info_title),
                                detail = contextProvider.context.getString(R.string.voucher__review_additional_info_optional)
                            ),
                            statTarget = "::NoStatTarget::"
                        )
                    ),
                    // Additional information
                    ComposerItem(
                        id = "ADDITIONAL_INFO",
                        type = PaymentRowType.ADDITIONAL_INFO,
                        data = FormTextField.Data(
                            "",
                            value = additionalInfo.value,
                            hint = contextProvider.context.getString(R.string.voucher__review_additional_info_place_holder),
                            maxChar = configProvider.config.maxVoucherInfoText,
                        )
                    ),
                )
            } else {
                // The list is empty before the first load completes and after releaseResources.
                emptyList()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Does nothing when no invoice is loaded, the id is not among the funds, or the fund cannot
     * cover the cart amount; the previous selection stays in each of these cases.
     */
    private fun selectFund(fundId: String) {
        val currentState = invoiceState.value ?: return

        val fund = currentState.funds.firstOrNull { it.id == fundId } ?: return
        if (FundUtil.isSufficient(fund, currentState.invoice.cart.amount))
            selectedFundId.value = fund.id
    }

    /**
     * These are the one-off requests this view model sends to the screen.
     */
    sealed class VoucherPurchaseEvent : ActionEvent() {
        data class ShowSnackBarError(val error: String) : VoucherPurchaseEvent()
        /**
         * Carries everything the purchase step needs; it is sent only with a selected fund and a
         * text within the limit.
         */
        data class NavigateToVoucherPurchase(
            val voucherId: String,
            val walletId: String,
            val quantity: Int,
            val additionalInfo: String,
            val fundId: String
        ) : VoucherPurchaseEvent()

        data class NavigateToAddPaymentMethod(val walletId: String) : VoucherPurchaseEvent()
    }

}
