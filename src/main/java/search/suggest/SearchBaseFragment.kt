package search.suggest

import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.accountlist.AccountCacheAdapter
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import app.boost.detail.InboxOptionDialog
import app.listener.AccountListListener
import app.ui.alert.AlertFactory
import com.meltatra.longtunman.view.user.AccountCacheView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import suggestions.SuggestView

/**
 * The base of the search screens that list accounts (the suggested users): the list screens' Hilt
 * base over the plain list layout, whose rows are the presenter's accounts. The rows' taps go to
 * the presenter; following from a row goes through followHandler.
 */
abstract class SearchBaseFragment : InboxOptionDialog<AccountCacheAdapter.ItemType, AccountListListener>() {

    private var binding: FragmentBaseListPrimaryBinding? = null

    val alertFactory: AlertFactory
        get() = alertDialog

    val errorDispatcher: ErrorDispatcher
        get() = errorDialog

    /** Cleared when the screen stops, which ends the requests made through it. */
    protected val compositeDisposable: CompositeDisposable
        get() = getDisposables()

    /** Whether the screen lists suggestions; the suggest screen turns it on. */
    open val isSuggestEnabled: Boolean = false

    /** The presenter as the suggestions' source, where it is one. */
    open val suggestView: SuggestView? = null

    val followHandler: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { activity as? BaseActivity }, { null }, { null }, { getDisposables() }
        )
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBaseListPrimaryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun createListAdapter(): DaoListManager =
        AccountCacheAdapter(appExecutors, presenter as AccountCacheView.ActionListener)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
