/*
 * Shows one voucher as a tappable ticket with a card preview, merchant, voucher name, price and
 * remaining or sold counts. VoucherTicketView.Data carries the content, updateData renders it
 * through bindVoucherData, and the same Data object is later changed in place by
 * VoucherDataLoader. That loader sits in brareNix and gets the view plus each window visibility
 * change. When it subscribes, it observes a GraphQL watcher query for the voucher id, rewrites the
 * Data fields on the main thread and calls back for a redraw. Taps are debounced, record a stat
 * and then pass the voucher id to the listener.
 */
package com.meltatra.longtunman.feature.reservation.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import dao.DaoDataHolder
import app.binding.VoucherTicketBinding
import format.formatNumber
import app.graphql3.VoucherContentWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.graphql4.GraphqlClient
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.voucher.isAvailableForSale

/**Usage
 * 1) Initiate Tag;
 *      _textView.viewTag = VoucherTicketView.ViewTag("xxx")
 * 2) Initiate Data.
 *      _textView.bindData("", VoucherTicketView.Data(
 *                              voucherId = "",
 *                              _voucherCardPreviewViewData = VoucherCardPreviewView.Data(...),
 *                              _merchantName = "",
 *                              _voucherName = "",
 *                              _voucherPrice = 0.0,
 *                              _voucherAvailableSummary = 0,
 *                              _voucherPurchasedSummary = 0,
 *                              _isAvailableForSale = false,
 *                              statTarget = ""))
 * 3) Setup View Listener.
 *      _textView.setupViewListener(VoucherTicketView.VoucherTicketListener)*/

class VoucherTicketView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherTicketView.Data, VoucherTicketView.VoucherTicketListener>, DataView {

    /**
     * Inflated with attachToParent set to true, so the layout's children become children of this
     * LinearLayout. It is declared before the init block, so it exists by the time
     * setupClickListener runs.
     */
    private val binding = VoucherTicketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each view gets its own watcher. Setting this to null turns off the visibility-driven
     * loading, because the call in onWindowVisibilityChanged uses a safe call.
     */
    override var brareNix: DataWatcher? = VoucherDataLoader()
    /**
     * The click listener reads this through a lambda on each tap, so assigning a new ViewTag after
     * construction still takes effect.
     */
    var viewTag = ViewTag()
    override var daoId: String = ""
    /**
     * Held by reference. The loader's updateFields changes this same instance, so a redraw after
     * an update reads the new values without rebinding.
     */
    override var data: Data? = null
    override var listener: VoucherTicketListener? = null

    init {
        // Set on click listeners.
        setupClickListener()
    }

    /******************************************************** Setup Click Listener *********************************************************/

    private fun setupClickListener() {
        // Both arguments are lambdas, so the debounce key is read from the current viewTag at tap
        // time.
        binding.vVoucherTicket.setDebouncedClickListener({ viewTag.read }, { this.onVoucherTapped(it) })
    }

    private fun onVoucherTapped(clickedView: View) {
        // A tap before any data is bound records nothing and does not reach the listener.
        data?.let {
            // Record stat action.
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)

            // Notify the listener.
            listener?.onVoucherSelected(it.voucherId)
        }
    }

    /********************************************************** Data Update View ***********************************************************/

    override fun bindData(daoId: String, data: ViewData) = super.bindData(daoId, data)

    /**
     * Renders every field of the given Data and decides visibility from three inputs:
     * availableForSale, availableCount and soldCount. The counts and price pass through
     * formatNumber before going into the string resources.
     */
    private fun bindVoucherData(daoId: String, data: Data) {
        // Update voucher card preview data.
        binding.cardPreview.bindData(daoId, data.cardPreviewData)

        // Update merchant name.
        binding.merchantName.text = data.merchantName

        // Update voucher name.
        binding.voucherName.text = data.voucherName

        // Update voucher price.
        binding.voucherPrice.text = context.getString(R.string.voucher__price, data.price.formatNumber())

        // Update voucher available summary.
        binding.tvVoucherLeft.text = context.getString(R.string.voucher__amount_left, data.availableCount.formatNumber())

        // Update voucher purchased summary.
        binding.tvVoucherSold.text = context.getString(R.string.voucher__amount_sold, data.soldCount.formatNumber())

        // Only a few vouchers are left while still on sale.
        val isEarlyComeLast = data.availableForSale
                && data.availableCount in (1..500)

        // Set voucher left to visible or gone.
        binding.tvVoucherLeft.visibility = when (isEarlyComeLast) {
            // Example: with availableForSale true and availableCount 120, the "left" line shows.
            // With availableCount 0 or 501, or with the voucher not for sale, the "left" line is
            // hidden.
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Set voucher sold to visible or gone.
        binding.tvVoucherSold.visibility = when {
            // A soldCount of zero or less hides the "sold" line, whatever the other values are.
            data.soldCount <= 0 -> View.GONE
            // The "left" and "sold" lines never show together. Example: on sale with 120 left and
            // 300 sold, only the "left" line is visible.
            isEarlyComeLast -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Recycling is passed on to the nested card preview, which keeps its own bound state.
     */
    override fun onViewRecycled() {
        binding.cardPreview.onViewRecycled()
    }

    /********************************************************** Data Load On Visibility ***********************************************************/

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Runs after the superclass handler and hands the watcher both this view and the new
        // visibility value.
        brareNix?.attachView(this, visibility)
    }

    /********************************************************** Setup View Stat/Data Functions ***********************************************************/

    fun setViewBackgroundColor(color: Int) {
        // The argument is used as a color resource id and resolved through ContextCompat.getColor.
        // A raw ARGB value is not accepted here.
        binding.vVoucherTicket.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    override fun setupViewListener(listener: VoucherTicketListener) {
        super.setupViewListener(listener)
        // The same listener is also handed to the card preview, so both the ticket and the preview
        // report to one object.
        binding.cardPreview.setupViewListener(listener)
    }

    override fun statCollectStatTarget() = super.statCollectStatTarget()

    /**
     * Every update, from first binding or from the watcher, goes through bindVoucherData.
     */
    override fun updateData(id: String, data: Data) = bindVoucherData(id, data)

    /********************************************************** Data Class *********************************************************/

    class VoucherDataLoader : DataWatcher() {
        // True when the new data is not a voucher or its id differs from the old one.
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Any data that is not this view's Data type turns into null here.
            val newVoucher = newData as? Data
            val oldVoucher = oldData as? Data
            // Returns true when the new data is not a Data, or when its voucherId differs from the
            // old one. Examples: old "a" and new "b" gives true; old null and new "a" gives true;
            // same id gives false.
            return newVoucher == null || newVoucher.voucherId != oldVoucher?.voucherId
        }

        // Returns null when the view data is not a Data. Otherwise it returns the RxJava
        // subscription from observing the query.
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit) = (viewData as? Data)?.let { data ->
            // Setup query and result handler.
            val query = VoucherContentWatcherQuery(voucherId = data.voucherId,
                    sizePhotoM = ApplicationHolder.application.photoSizeUtil.carouselSize,
                    sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize)

            // The query is observed, so it can emit more than once, and each emission runs the
            // handler again. observeOn moves the handling to the main thread, so updateFields and
            // the redraw callback run where views may be touched.
            ApplicationHolder.application.graphqlClient.observeQuery(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ next ->
                        // Update data fields.
                        next.data?.voucher?.voucherContentFragment?.apply {
                            // Every field below comes from this properties fragment, except the
                            // status, sold-out, active, available and purchased values, which come
                            // from the enclosing content fragment.
                            val prop = voucherPropertiesFragment.properties

                            // Overwrites all seven mutable fields of the captured Data in one
                            // call. It only runs when the response has voucher content, and the
                            // callback runs only in that case too.
                            data.updateFields(voucherCardPreviewViewData = VoucherCardPreviewView.Data(
                                    voucherCover = prop.coversPhotoM?.range?.data?.firstOrNull()?.let { cover ->
                                        val photo = cover.sizeCoverM.photoFragment
                                        // Only the first cover photo is used. With no covers,
                                        // voucherCover is null.
                                        PhotoInfo(cover.id, Uri.parse(photo.src), cover.pixelate, photo.width, photo.height)
                                    },
                                    voucherMerchantPhoto = prop.merchant.logo?.let { logo ->
                                        val photo = logo.sizeS.photoFragment
                                        // The merchant logo becomes null when the response has
                                        // none.
                                        PhotoInfo(logo.id, Uri.parse(photo.src), logo.pixelate, photo.width, photo.height)
                                    },
                                    voucherDiscount = prop.discount,
                                    voucherType = prop.business_type,
                                    voucherStatusSummary = status,
                                    soldOut = sold_out,
                                    active = active,
                                    statTarget = data.statTarget),
                                    merchantName = prop.merchant.name,
                                    voucherName = prop.name,
                                    price = prop.pricing.price,
                                    availableCount = available,
                                    soldCount = purchased,
                                    availableForSale = isAvailableForSale())

                            // Trigger UI refresh.
                            updateCallback.invoke()
                        }
                    }, {})
        }
    }

    /**
     * voucherId and statTarget are fixed at construction, and the other fields change only through
     * updateFields. The generated equals and hashCode include those private vars, so two Data
     * objects can stop being equal after an update.
     */
    data class Data(
            val voucherId: String,
            private var _voucherCardPreviewViewData: VoucherCardPreviewView.Data,
            private var _merchantName: String,
            private var _voucherName: String,
            private var _voucherPrice: Double,
            private var _voucherAvailableSummary: Int,
            private var _voucherPurchasedSummary: Int,
            private var _isAvailableForSale: Boolean,

            override val statTarget: String
    ) : ViewData {
        /********************************************************** Field Accessor ***********************************************************/

        val cardPreviewData get() = _voucherCardPreviewViewData
        /**
         * Read-only views of the private fields, so code outside this class cannot change a field
         * on its own.
         */
        val merchantName get() = _merchantName
        val voucherName get() = _voucherName
        val price get() = _voucherPrice
        val availableCount get() = _voucherAvailableSummary
        val soldCount get() = _voucherPurchasedSummary
        val availableForSale get() = _isAvailableForSale

        /********************************************************** Field Modifier ***********************************************************/

        fun updateFields(voucherCardPreviewViewData: VoucherCardPreviewView.Data,
                         merchantName: String,
                         voucherName: String,
                         price: Double,
                         availableCount: Int,
                         soldCount: Int,
                         availableForSale: Boolean) {

            // All fields are replaced together, so one update never leaves old and new values
            // mixed.
            _voucherCardPreviewViewData = voucherCardPreviewViewData
            _merchantName = merchantName
            _voucherName = voucherName
            _voucherPrice = price
            _voucherAvailableSummary = availableCount
            _voucherPurchasedSummary = soldCount
            _isAvailableForSale = availableForSale
        }
    }

    /********************************************************** ViewTag Class *********************************************************/

    data class ViewTag(
            val read: String = "default_${VoucherTicketView::class.java.simpleName}:read"
    )

    /********************************************************* Listener Interface ********************************************************/

    interface VoucherTicketListener {
        /**
         * Receives the voucherId of the bound Data when the ticket is tapped.
         */
        fun onVoucherSelected(voucherId: String)
    }
}
