/*
 * A list row that shows one purchasable diamond product and enables its buy button only while the
 * purchase connection is ready. DiamondProductBinder subscribes to the purchase manager's
 * connection state for a row's Data, writes the ready flag into that Data and then invokes the
 * update callback. updateData copies the description, the offer token and that flag into the bound
 * views. Window visibility changes are forwarded to the binder, and debounced button clicks report
 * the row's product to the listener.
 */
package app.ui.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.PurchaseManager
import app.billing.ProductInfo
import app.injection2.ApplicationHolder
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.binding.DiamondPurchasingItemBinding
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class DiamondProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<DiamondProductView.Data, DiamondProductView.DiamondProductListener>, DataView {

    data class Data(
        val diamondDao: ProductInfo,
        var _canPurchaseDiamond: Boolean,
        override val statTarget: String
    ) : ViewData

    class DiamondProductBinder : DataWatcher() {

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            return (newData as? Data) == null
        }

        /**
         * Returns null for any other data type; otherwise each connection-state emission arrives
         * on the main thread and updates the row.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            return (viewData as? Data)?.let { data ->
                ApplicationHolder.application.diamondManager.purchasedData
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        updateState(data, updateCallback, it)
                    }, this::ignoreError)
            }
        }

        private fun updateState(
            data: Data,
            callback: () -> Unit,
            it: PurchaseManager.ConnectionState
        ) {
            // Only READY enables purchasing; any other state leaves the button disabled on the
            // next bind.
            data._canPurchaseDiamond = it == PurchaseManager.ConnectionState.READY
            callback()
        }

        private fun ignoreError(throwable: Throwable) {
            // do nothing.
        }
    }

    interface DiamondProductListener {
        fun onDiamondSelected(productInfo: ProductInfo)
    }

    override var listener: DiamondProductListener? = null
    override var daoId = ""
    override var brareNix: DataWatcher? = DiamondProductBinder()

    private val binding =
        DiamondPurchasingItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Full width, with height sized to content, so rows stack in a vertical list.
        layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        setupListener()
    }

    private fun setupListener() {
        val clickTrackTarget: () -> String? = { null }

        val clickListener: (View) -> Unit = { onButtonClicked(it) }

        setDebouncedClickListener(binding.btnDiamondProduct, clickTrackTarget, clickListener)
    }

    override var data: Data? = null

    override fun updateData(id: String, data: Data) {
        binding.mineralsProduct.text = data.diamondDao.getDescription2()

        binding.btnDiamondProduct.text = data.diamondDao.getOfferToken()
        binding.btnDiamondProduct.isEnabled = data._canPurchaseDiamond
    }

    private fun onButtonClicked(view: View) {
        // A click before any Data is set, or with no listener attached, does nothing.
        data?.let { data ->
            listener?.onDiamondSelected(data.diamondDao)
        }
    }

    override fun onViewRecycled() {}

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Hands the binder this view and its new window visibility on every change.
        brareNix?.attachView(this, visibility)
    }
}
