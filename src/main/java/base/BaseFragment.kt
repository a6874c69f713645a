package base

import android.content.Context
import app.fragment2.ContextFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the plain content fragments (the body a sheet or screen hosts): the hosting activity, and
 * the subscriptions that last as long as the fragment's view.
 */
abstract class BaseFragment : ContextFragment() {

    private val disposables = CompositeDisposable()

    /** Subscriptions added here are disposed when the view is destroyed. */
    fun disposables(): CompositeDisposable = disposables

    /** The hosting activity's context, or null while the fragment is detached. */
    fun hostContext(): Context? = activity

    /** Throws while the fragment is detached. */
    fun requireHostContext(): Context = requireActivity()

    fun safeContext(): Context = requireUnwrappedContext()

    fun requireViewContext(): Context = requireView().context

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
