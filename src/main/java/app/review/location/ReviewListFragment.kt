package app.review.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.binding.LocationReviewsBinding
import app.di.InjectedBindingListFragment as BaseListFragment2
import app.media.MediaRepositoryImpl
import app.repository.AccountRepository
import app.ui.alert.AlertFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the review lists: the list screen of BaseListFragment2 over the reviews layout, under the
 * names the review screens use for its parts (their view model's events, the view model's setup,
 * the swipe layout, and the services the review actions take).
 */
abstract class ReviewListFragment<A : DaoListManager>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> LocationReviewsBinding,
) : BaseListFragment2<LocationReviewsBinding>(inflate) {

    /** Whether the list shows a row at its end while the next page loads. */
    open val isFooterEnabled: Boolean = false

    /** Whether a failed load is loaded again when the error row is tapped. */
    open val isRetryEnabled: Boolean = true

    open val isPullToRefreshEnabled: Boolean = true

    private val disposables = CompositeDisposable()

    /** Subscriptions of the review actions, dropped with the view. */
    protected val disposableContainer: CompositeDisposable get() = disposables

    protected val accountRepository: AccountRepository get() = userManager
    protected val alertFactory: AlertFactory get() = alertDialog
    protected val errorDispatcher: ErrorDispatcher get() = errorDialog
    protected val mediaRepository: MediaRepositoryImpl get() = hiddenUserManager

    protected val currentViewModel: ListLoaderViewModel? get() = getViewModelSafely()

    protected fun requireBinding(): LocationReviewsBinding = binding

    abstract override fun createAdapter(): A

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    final override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = getSwipeRefreshLayout()

    override fun isSwipeRefreshEnabled(): Boolean = isPullToRefreshEnabled

    /** Sets the new view model up before its first load. */
    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    final override fun onViewModelReady(viewModel: ListLoaderViewModel) = bindViewModel(viewModel)

    /** The events the view model sends to the screen. */
    abstract fun onLoadStateChanged(event: ActionEvent)

    final override fun onViewStateChanged(event: ActionEvent) = onLoadStateChanged(event)

    override fun onRetry() {
        if (isRetryEnabled) getViewModelSafely()?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
