/*
 * Shows one voucher as a ticket row and keeps it up to date from a live GraphQL query.
 * VoucherTicketWatcher subscribes for a VoucherTicketData, writes each response into that same
 * object through updateFields, and then calls the update callback. updateData copies those fields
 * into the inflated VoucherPreviewBinding, so one mutable data object is shared: the watcher
 * writes it and the view reads it. A debounced tap on the container records a stat and passes the
 * voucher id to the listener. Group position sets the container's vertical padding.
 */
package app.voucher.ticket

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.adapter3.InternalDao
import app.analytics5.ClickTracker
import app.graphql3.VoucherContentWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.stat.StatViews
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.voucher.isAvailableForSale
import app.binding.VoucherPreviewBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardShortPreviewView
import dao.DaoDataHolder
import format.formatNumber
import app.ui.grouped.ClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View for voucher ticket.
 */
class VoucherTicketView : LinearLayout,
    DaoDataHolder<VoucherTicketView.VoucherTicketData, VoucherTicketView.VoucherTicketListener>, DataView,
    ClickListener {

    /**
     * The click tracker gets a lambda that reads viewTag.read, so the value comes from whatever
     * viewTag holds when that lambda runs, not from the one present at bind time.
     */
    data class ViewTag(val read: String = "default_VoucherTicketView:read")

    interface VoucherTicketListener {
        /**
         * Called from the container's debounced click with the bound data's voucherId, and only
         * while data is set.
         */
        fun onVoucherClicked(voucherId: String)
    }

    class VoucherTicketWatcher : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // True when the new data is not a voucher ticket or points to another voucher.
            val local = newData as? VoucherTicketData
            val remote = oldData as? VoucherTicketData
            // Example: old data for voucher A and new data for voucher B gives true, and so does
            // any ticket with no old data; the same id gives false whatever the other fields hold.
            return local == null || local.voucherId != remote?.voucherId
        }

        /**
         * Returns null without subscribing when viewData is not VoucherTicketData; otherwise the
         * returned Disposable is the only handle that stops the query.
         */
        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            // Photo sizes come from photoSizeUtil: the carousel size for the voucher photo and the
            // badge size for the profile photo. Results are observed on the Android main thread,
            // so updateFields and the callback run there.
            return (viewData as? VoucherTicketData)?.let { data ->
                VoucherContentWatcherQuery(
                    voucherId = data.voucherId,
                    sizePhotoM = ApplicationHolder.application.photoSizeUtil.carouselSize,
                    sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize
                )
                    .let { query ->
                        GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient(), query)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { response ->
                                    applyVoucherResponse(
                                        updateCallData = data,
                                        statCallData = data,
                                        updateCallback = updateCallback,
                                        response = response
                                    )
                                },
                                {
                                    // Errors are ignored.
                                }
                            )
                    }
            }
        }

        /**
         * Both data parameters receive the same VoucherTicketData the subscription was made for,
         * so the bound data is changed in place rather than replaced.
         */
        private fun applyVoucherResponse(
            updateCallData: VoucherTicketData,
            statCallData: VoucherTicketData,
            updateCallback: () -> Unit,
            response: n4.e_2<VoucherContentWatcherQuery.Data>
        ) {
            // A null anywhere along this chain ends the call silently: no field is written, the
            // callback is not invoked, and the previous values stay on screen.
            response.c?.voucher?.voucherContentFragment?.let { voucherContentFragment ->
                voucherContentFragment.voucherPropertiesFragment.properties.let { properties ->
                    val name = properties.name
                    val merchantName = properties.merchant.name
                    val price = properties.pricing.price
                    val voucherAvailableSummary = voucherContentFragment.available
                    val voucherPurchasedSummary = voucherContentFragment.purchased
                    val isAvailableForSale = voucherContentFragment.isAvailableForSale()
                    val voucherDiscount = properties.discount
                    // Only the first cover in coversPhotoM is used; with no covers photoInfo is
                    // null and the card preview gets no cover.
                    val photoInfo = properties.coversPhotoM?.range?.data?.firstOrNull()
                        ?.let { coverDataM ->
                            coverDataM.sizeCoverM.photoFragment.let { photoInfoFragment ->
                                PhotoInfo(
                                    photoId = coverDataM.id,
                                    photoUri = Uri.parse(photoInfoFragment.src),
                                    photoPixelateString = coverDataM.pixelate,
                                    photoW = photoInfoFragment.width,
                                    photoH = photoInfoFragment.height
                                )
                            }
                        }
                    val businessType = properties.business_type
                    val status = voucherContentFragment.status
                    val isSoldOut = voucherContentFragment.sold_out
                    val isActive = voucherContentFragment.active
                    // statTarget is copied from the existing data, so the refreshed card preview
                    // keeps the same stat target.
                    updateCallData.updateFields(
                        voucherCardPreviewViewData = VoucherCardShortPreviewView.Data(
                            voucherCover = photoInfo,
                            voucherType = businessType,
                            voucherStatusSummary = status,
                            soldOut = isSoldOut,
                            active = isActive,
                            statTarget = statCallData.statTarget
                        ),
                        merchantName = merchantName,
                        voucherName = name,
                        voucherPrice = price,
                        voucherAvailableSummary = voucherAvailableSummary,
                        voucherPurchasedSummary = voucherPurchasedSummary,
                        isAvailableForSale = isAvailableForSale,
                        voucherDiscount = voucherDiscount
                    )
                    // Invoked only after every field has been written, so a redraw triggered here
                    // sees the complete new state.
                    updateCallback.invoke()
                }
            }
        }
    }

    /**
     * Because the mutable fields are primary-constructor properties of a data class, equals,
     * hashCode, toString and copy include them; updateFields therefore changes the equality and
     * hash of a live instance.
     */
    data class VoucherTicketData(
        val voucherId: String,
        private var _voucherCardPreviewViewData: VoucherCardShortPreviewView.Data,
        private var _merchantName: String,
        private var _voucherName: String,
        private var _voucherPrice: Double,
        private var _voucherAvailableSummary: Int,
        private var _voucherPurchasedSummary: Int,
        private var _isAvailableForSale: Boolean,
        private var _voucherDiscount: String,
        override val statTarget: String
    ) : ViewData {

        /**
         * These getters expose the private vars read-only, so code outside the class can change
         * them only through updateFields.
         */
        val voucherCardPreviewViewData: VoucherCardShortPreviewView.Data
            get() = _voucherCardPreviewViewData

        val merchantName: String
            get() = _merchantName

        val voucherName: String
            get() = _voucherName

        val voucherPrice: Double
            get() = _voucherPrice

        val voucherAvailableSummary: Int
            get() = _voucherAvailableSummary

        val voucherPurchasedSummary: Int
            get() = _voucherPurchasedSummary

        val isAvailableForSale: Boolean
            get() = _isAvailableForSale

        val voucherDiscount: String
            get() = _voucherDiscount

        /**
         * Replaces all eight mutable fields in one call; voucherId and statTarget are vals and
         * stay fixed for the instance's life.
         */
        fun updateFields(
            voucherCardPreviewViewData: VoucherCardShortPreviewView.Data,
            merchantName: String,
            voucherName: String,
            voucherPrice: Double,
            voucherAvailableSummary: Int,
            voucherPurchasedSummary: Int,
            isAvailableForSale: Boolean,
            voucherDiscount: String
        ) {
            this._voucherCardPreviewViewData = voucherCardPreviewViewData
            this._merchantName = merchantName
            this._voucherName = voucherName
            this._voucherPrice = voucherPrice
            this._voucherAvailableSummary = voucherAvailableSummary
            this._voucherPurchasedSummary = voucherPurchasedSummary
            this._isAvailableForSale = isAvailableForSale
            this._voucherDiscount = voucherDiscount
        }
    }

    var viewTag: ViewTag = ViewTag()

    override var listener: VoucherTicketListener? = null
    /**
     * Each view creates its own watcher. The property is a nullable var, and attachView is called
     * through a safe call, so setting it to null stops the visibility forwarding.
     */
    override var brareNix: DataWatcher? = VoucherTicketWatcher()
    override var daoId: String = ""
    /**
     * Null until a holder assigns it; while it is null a tap does nothing.
     */
    override var data: VoucherTicketData? = null
    /**
     * Kotlin runs property initializers after the super constructor call and before any secondary
     * constructor body, so binding already exists when bindTicketClick runs.
     */
    private val binding: VoucherPreviewBinding =
        VoucherPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured once from the inflated layout, before onItemClick changes any padding, so each
     * branch can restore the edge it does not set.
     */
    private val containerPaddingTop: Int = binding.container.paddingTop
    private val containerPaddingBottom: Int = binding.container.paddingBottom

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        bindTicketClick()
    }

    /**
     * The id goes only to the card preview; the other views receive plain text built from the
     * data.
     */
    override fun updateData(id: String, data: VoucherTicketData) {
        binding.cardPreview.bindData(id, data.voucherCardPreviewViewData)
        binding.merchantName.text = data.merchantName
        binding.voucherName.text = data.voucherName
        // The price is formatted with formatNumber and placed into the voucher__price string
        // resource.
        binding.voucherPrice.text =
            context.getString(R.string.voucher__price, formatNumber(data.voucherPrice))
        binding.merchantDiscount.text = data.voucherDiscount
        binding.tvVoucherSold.text = context.getString(
            R.string.voucher__amount_sold, formatNumber(data.voucherPurchasedSummary)
        )
        // Example: a voucher available for sale with 300 left gives true; with 600 left, or not
        // available for sale, it gives false.
        val hideSoldForAvailableLowerThan =
            data.isAvailableForSale && data.voucherAvailableSummary in 1..500
        // true makes the sold label visible. Example: 12 purchased with 300 available for sale
        // gives false, so the label is hidden; 12 purchased with 600 available gives true; 0
        // purchased is always hidden.
        val hideSold = (data.voucherPurchasedSummary > 0 && hideSoldForAvailableLowerThan.not())
        binding.tvVoucherSold.isVisible = hideSold
    }

    /**
     * Each branch sets the edges it names. The other vertical edge is reset to the padding the
     * container had when it was inflated.
     */
    override fun onItemClick(type: InternalDao.GroupPosition) {
        // Dimensions are looked up on each call. GROUP_MIDDLE and NONE share the smaller
        // default_spacing_4 bottom padding, while the top and bottom cases use default_spacing_8.
        when (type) {
            InternalDao.GroupPosition.GROUP_MIDDLE, InternalDao.GroupPosition.NONE -> {
                binding.container.apply {
                    setPadding(
                        paddingLeft,
                        containerPaddingTop,
                        paddingRight,
                        this@VoucherTicketView.resources.getDimensionPixelSize(R.dimen.default_spacing_4)
                    )
                }
            }
            InternalDao.GroupPosition.GROUP_TOP -> {
                binding.container.apply {
                    setPadding(
                        paddingLeft,
                        this@VoucherTicketView.resources.getDimensionPixelSize(R.dimen.default_spacing_8),
                        paddingRight,
                        containerPaddingBottom
                    )
                }
            }
            InternalDao.GroupPosition.GROUP_BOTTOM -> {
                binding.container.apply {
                    setPadding(
                        paddingLeft,
                        containerPaddingTop,
                        paddingRight,
                        this@VoucherTicketView.resources.getDimensionPixelSize(R.dimen.default_spacing_8)
                    )
                }
            }
            InternalDao.GroupPosition.GROUP_TOP_AND_BOTTOM -> {
                binding.container.apply {
                    setPadding(
                        paddingLeft,
                        this@VoucherTicketView.resources.getDimensionPixelSize(R.dimen.default_spacing_8),
                        paddingRight,
                        this@VoucherTicketView.resources.getDimensionPixelSize(R.dimen.default_spacing_8)
                    )
                }
            }
        }
    }

    /**
     * Only the card preview has recycle work; the text fields are overwritten by the next
     * updateData.
     */
    override fun onViewRecycled() {
        binding.cardPreview.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Every window visibility change is forwarded, together with this view, to the current
        // watcher.
        brareNix?.attachView(this, visibility)
    }

    override fun setupViewListener(listener: VoucherTicketListener) {
        super.setupViewListener(listener)
        // The card preview gets the same listener after the super call, so its own callbacks reach
        // whoever handles ticket clicks.
        binding.cardPreview.setupViewListener(listener)
    }

    private fun bindTicketClick() {
        // Debounced through ClickTracker, with the tag supplied lazily from viewTag.
        ClickTracker.setDebouncedClickListener(binding.container, { viewTag.read }) {
            // Reads the property once, so the null check, the statTarget and the voucherId all
            // come from the same object even if data is reassigned.
            val data = data
            data?.let {
                // The stat is recorded as ACTION_OTHERS with the data's statTarget before the
                // listener is notified.
                StatViews.recordStat(
                    view = this,
                    statTarget = data.statTarget,
                    statAction = StatActionDto.ActionType.ACTION_OTHERS
                )
                listener?.onVoucherClicked(data.voucherId)
            }
        }
    }
}
