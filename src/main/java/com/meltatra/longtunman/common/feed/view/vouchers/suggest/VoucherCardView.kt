/*
 * Shows one voucher as a card with merchant name, voucher name, price and a left or sold count,
 * plus a nested preview view that gets its own slice of the data. Each card owns a
 * VoucherCardWatcher that watches a GraphQL query for the card's voucherId through the app's
 * Apollo client. On each response, back on the main thread, the watcher writes the fields into the
 * same Data object through Data.update and calls the update callback it was given. Tapping the
 * card records a stat and then passes the voucherId to the listener. Window visibility changes are
 * passed to the watcher through attachView.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.VoucherCardBinding
import format.formatCount
import format.formatNumber
import app.graphql3.VoucherContentWatcherQuery
import app.injection2.ApplicationHolder
import app.stat.StatViews.recordStat
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.voucher.isAvailableForSale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class VoucherCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherCardView.Data, VoucherCardView.VoucherCardListener>,
    DataView {
    /**
     * The detail string is read each time the card is clicked and is passed to the debounced click
     * listener, so a host such as VoucherSuggestCardView can replace it after construction.
     */
    data class ViewTag(
        val detail: String = "VoucherCardView:detail"
    )

    /**
     * External data.
     */
    var viewTag = ViewTag()

    override var daoId: String = ""

    /**
     * Each card instance creates its own watcher; onWindowVisibilityChanged hands this view and
     * the visibility to it.
     */
    override var brareNix: DataWatcher? = VoucherCardWatcher()

    /**
     * Internal data.
     */
    data class Data(
        private var _voucherCardPreviewViewData: VoucherCardPreviewView.Data,
        val voucherId: String, // @key
        private var _merchantName: String,
        private var _voucherName: String,
        private var _voucherPrice: Double,
        private var _voucherAvailableSummary: Int,
        private var _voucherPurchasedSummary: Int,
        private var _isAvailableForSale: Boolean,
        override val statTarget: String
    ) : ViewData {
        // The constructor values are private vars with public getters and private setters, so only
        // update() can change them, while voucherId and statTarget stay fixed. Because Data is a
        // data class, its equals and hashCode include these vars, so they change after an update.
        var merchantName: String
            get() = _merchantName
            private set(value) {
                _merchantName = value
            }
        var voucherName: String
            get() = _voucherName
            private set(value) {
                _voucherName = value
            }
        var voucherPrice: Double
            get() = _voucherPrice
            private set(value) {
                _voucherPrice = value
            }
        var availableSummary: Int
            get() = _voucherAvailableSummary
            private set(value) {
                _voucherAvailableSummary = value
            }
        var purchasedSummary: Int
            get() = _voucherPurchasedSummary
            private set(value) {
                _voucherPurchasedSummary = value
            }
        var isAvailableForSale: Boolean
            get() = _isAvailableForSale
            private set(value) {
                _isAvailableForSale = value
            }
        var previewData: VoucherCardPreviewView.Data
            get() = _voucherCardPreviewViewData
            private set(value) {
                _voucherCardPreviewViewData = value
            }

        // Replaces every display field in one call; voucherId and statTarget are not touched, so
        // the key of the item stays the same.
        fun update(
            voucherCardPreviewViewData: VoucherCardPreviewView.Data,
            merchantName: String,
            voucherName: String,
            voucherPrice: Double,
            availableSummary: Int,
            purchasedSummary: Int,
            isAvailableForSale: Boolean
        ) {
            this.previewData = voucherCardPreviewViewData
            this.merchantName = merchantName
            this.voucherName = voucherName
            this.voucherPrice = voucherPrice
            this.availableSummary = availableSummary
            this.purchasedSummary = purchasedSummary
            this.isAvailableForSale = isAvailableForSale
        }
    }

    class VoucherCardWatcher : DataWatcher() {
        /**
         * Returns null and observes nothing when viewData is not a Data. Otherwise it builds the
         * query from the voucherId and the carousel and badge photo sizes, and moves results to
         * the main thread so that the callback and any view work run on the UI thread. Errors are
         * swallowed, so the card keeps its last data.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val viewData = viewData as? Data ?: return null

            val request = VoucherContentWatcherQuery(
                viewData.voucherId,
                ApplicationHolder.application.photoSizeUtil.carouselSize,
                ApplicationHolder.application.photoSizeUtil.badgeSize
            )

            return ApplicationHolder.application.apolloClient.observeQuery(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    fun prepareData(
                        voucherData: Data,
                        response: n4.e_2<VoucherContentWatcherQuery.Data>
                    ) {
                        // A response without voucher content returns here, so the Data is left as
                        // it was and updateCallback is not called.
                        val content = response.c?.voucher?.voucherContentFragment ?: return
                        val voucher = content.voucherPropertiesFragment.properties

                        // Only the first cover in the range is used, and voucherCover is null when
                        // the range is missing or empty. voucherMerchantPhoto is null when the
                        // merchant has no logo.
                        val previewData = VoucherCardPreviewView.Data(
                            voucherCover = voucher.coversPhotoM
                                ?.range?.data?.firstOrNull()
                                ?.let { cover ->
                                    val sizeCoverM = cover.sizeCoverM.photoFragment
                                    PhotoInfo(
                                        photoId = cover.id,
                                        photoUri = Uri.parse(sizeCoverM.src),
                                        photoPixelateString = cover.pixelate,
                                        photoW = sizeCoverM.width,
                                        photoH = sizeCoverM.height
                                    )
                                },
                            voucherMerchantPhoto = voucher.merchant.logo
                                ?.let { merchantIcon ->
                                    val sizeS = merchantIcon.sizeS.photoFragment
                                    PhotoInfo(
                                        photoId = merchantIcon.id,
                                        photoUri = Uri.parse(sizeS.src),
                                        photoPixelateString = merchantIcon.pixelate,
                                        photoW = sizeS.width,
                                        photoH = sizeS.height
                                    )
                                },
                            voucherDiscount = voucher.discount,
                            voucherType = voucher.business_type,
                            voucherStatusSummary = content.status,
                            soldOut = content.sold_out,
                            active = content.active,
                            statTarget = viewData.statTarget
                        )
                        // Mutates the Data instance the view already holds, so updateCallback can
                        // redraw from it without a new object.
                        voucherData.update(
                            voucherCardPreviewViewData = previewData,
                            merchantName = voucher.merchant.name,
                            voucherName = voucher.name,
                            voucherPrice = voucher.pricing.price,
                            availableSummary = content.available,
                            purchasedSummary = content.purchased,
                            isAvailableForSale = content.isAvailableForSale()
                        )

                        updateCallback()
                    }

                    prepareData(viewData, response)
                }, {
                    // Ignore if error
                })
        }

        /**
         * Returns true when the new data is not a Data, or when its voucherId differs from the old
         * one, including when old is null. It returns false only when both have the same id. For
         * example, old "a" and new "a" gives false; old "a" and new "b" gives true.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newVoucherData = newData as? Data
            return newVoucherData == null ||
                newVoucherData.voucherId != (oldData as? Data)?.voucherId
        }
    }

    /**
     * Event listeners.
     */
    interface VoucherCardListener {
        fun onVoucherClicked(voucherId: String)
    }

    override var listener: VoucherCardListener? = null

    /**
     * Stays null until the card is bound, and clicks do nothing while it is null.
     */
    override var data: Data? = null

    /**
     * Internal logic.
     */
    private val binding = VoucherCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is initialised because property initialisers and init blocks run in
     * declaration order.
     */
    init {
        setupView()
    }

    private fun setupView() {
        // Records the stat with ACTION_OTHERS before notifying the listener. viewTag is read
        // through a lambda, so the current tag is used at click time.
        binding.vRoot.setDebouncedClickListener(viewTag = { viewTag.detail }) {
            data?.let { voucherData ->
                recordStat(
                    this,
                    voucherData.statTarget,
                    StatActionDto.ActionType.ACTION_OTHERS
                )
                listener?.onVoucherClicked(voucherData.voucherId)
            }
        }
    }

    private fun setupViewBody(viewData: Data) {
        binding.merchantNameView.text = viewData.merchantName
        binding.voucherNameView.text = viewData.voucherName
        binding.voucherPriceView.text = context.getString(
            R.string.voucher__price,
            viewData.voucherPrice.formatNumber()
        )
        binding.tvVoucherLeft.text = context.getString(
            R.string.voucher__amount_left,
            formatCount(viewData.availableSummary)
        )
        binding.tvVoucherSold.text = context.getString(
            R.string.voucher__amount_sold,
            formatCount(viewData.purchasedSummary)
        )

        // The left count shows only for a voucher on sale with 1 to 500 left. For example, 12 left
        // shows it, while 0 or 501 hides it.
        val isLeftVisible = viewData.isAvailableForSale && (viewData.availableSummary in 1..500)
        binding.tvVoucherLeft.visibility = if (isLeftVisible) View.VISIBLE else View.GONE

        // The sold count shows only when nothing is left visible, so at most one of the two labels
        // appears. For example, 12 left and 30 sold shows only left; 800 left and 30 sold shows
        // only sold; 0 sold shows neither.
        val isSoldVisible = viewData.purchasedSummary > 0 && !isLeftVisible
        binding.tvVoucherSold.visibility = if (isSoldVisible) View.VISIBLE else View.GONE
    }

    /**
     * The nested preview is bound with the same id and its own previewData before the text fields
     * are filled.
     */
    override fun updateData(id: String, data: Data) {
        binding.cardPreview.bindData(id, data.previewData)
        setupViewBody(data)
    }

    /**
     * The listener also goes to the nested preview, so both get the same listener.
     */
    override fun setupViewListener(listener: VoucherCardListener) {
        super.setupViewListener(listener)
        binding.cardPreview.setupViewListener(listener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * Only the nested preview gets the recycle call.
     */
    override fun onViewRecycled() {
        binding.cardPreview.onViewRecycled()
    }
}
