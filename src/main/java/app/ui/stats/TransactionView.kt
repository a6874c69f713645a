/*
 * A profile header view that shows the current user's diamond total and forwards taps on its
 * transaction area to a listener. Its DiamondWatcher waits until the current user provider reports
 * Ready and uses only that first Ready state. It then observes the diamond product for the current
 * user id and writes the first transaction entry's total into the view's Data before calling the
 * update callback. updateData formats that total into the text view. Every window visibility
 * change is passed on to the watcher through attachView.
 */
package app.ui.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection2.ApplicationHolder
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.binding.DiamondPurchasingProfileHeaderBinding
import com.branotix.core.authentication.CurrentUserProvider
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener
import format.formatWhole
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class TransactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataView, DaoDataHolder<TransactionView.Data, TransactionView.TransactionListener> {

    data class Data(
        var _myDiamond: Int,
        override val statTarget: String
    ) : ViewData

    // Loads the current user's diamond total into the bound data and asks for a refresh.
    class DiamondWatcher : DataWatcher() {

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // This is true whenever newData is not a Data and false for any Data, so oldData is
            // never compared and every Data counts as changed.
            return (newData as? Data) == null
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // If viewData is not a Data, this returns null and nothing is subscribed.
            return (viewData as? Data)?.let { bindingData ->
                ApplicationHolder.application.currentUserProvider.stateSubject
                    .skipWhile { it != CurrentUserProvider.CurrentUserStatus.Ready }
                    .take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        ApplicationHolder.application.currentUserProvider.getCurrentUserId()?.let {
                            ApplicationHolder.application.diamondManager.observeProduct(it)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // If a result has no c, or its transaction range is empty, _myDiamond
                            // keeps its old value and the callback is skipped.
                            it.c?.let { query ->
                                query.diamondDeadOwnerTransactions
                                    .range.data.firstOrNull()
                                    ?.let {
                                        // This changes the bound Data object in place, so a later
                                        // updateData on the same instance shows the new total.
                                        bindingData._myDiamond = it.total
                                        updateCallback()
                                    }
                            }
                        },
                        {

                        }
                    )
            }
        }
    }

    interface TransactionListener {
        fun onTransactionClick()
    }

    override var data: Data? = null
    override var listener: TransactionListener? = null
    override var daoId: String = ""
    /**
     * Each view builds its own watcher, so subscriptions are not shared between views.
     */
    override var brareNix: DataWatcher? = DiamondWatcher()
    private val binding: DiamondPurchasingProfileHeaderBinding =
        DiamondPurchasingProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupListener()
    }

    private fun setupListener() {
        binding.layoutTransaction.setDebouncedClickListener({ null }) { listener?.onTransactionClick() }
    }

    override fun updateData(id: String, data: Data) {
        // Only _myDiamond is rendered here, and the id argument is not used.
        binding.tvMyDiamond.text = data._myDiamond.formatWhole()
    }

    override fun onViewRecycled() {
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The current visibility is passed along with this view, which lets the watcher act on
        // each change.
        brareNix?.attachView(this, visibility)
    }
}
