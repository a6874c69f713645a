/*
 * Fetches a business identity off the main thread, then opens the business-creation screen through
 * the host's result launcher, or shows a mapped error dialog if the fetch fails. The activity,
 * disposable container and fragment are read through provider lambdas each time they are used, so
 * the router keeps no direct reference to them. When the activity is gone, both the launch and the
 * error dialog are skipped. The subscription goes into the supplied CompositeDisposable, so
 * clearing that container cancels a pending fetch.
 */
package business.create

import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.account.BusinessAccountFragment
import app.business.data.BusinessRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorMapper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.meltatra.longtunman.feature.sponsor.business.create.activity.BusinessCreateActivity

class BusinessCreateRouter(
    private val getActivity: () -> BaseActivity?,
    private val fragmentProvider: (() -> Fragment?)?,
    private val getDisposable: () -> CompositeDisposable,
    private val errorDialog: ErrorDispatcher,
    private val businessUtil: BusinessRepository,
    private val launcher: ItemListener.ResultLauncherHost,
) : ItemListener {

    private val activity: BaseActivity?
        get() = getActivity()
    private val disposables: CompositeDisposable
        get() = getDisposable()
    /**
     * Yields null unless the provider returns a BusinessAccountFragment, in which case
     * openBusiness does nothing.
     */
    private val fragment: BusinessAccountFragment?
        get() = fragmentProvider?.invoke().takeIf { it is BusinessAccountFragment } as? BusinessAccountFragment
    override fun load() {
        // Work runs on the io scheduler and results are observed on the main thread, so the launch
        // and the dialog happen on the UI thread.
        businessUtil.fetchBusinessIdentity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { id -> launchCreate(id) },
                { error -> showError(error) }
            )
            .let(disposables::add)
    }

    override fun openBusiness(businessId: String) {
        fragment?.selectBusiness(businessId)
    }

    private fun launchCreate(businessId: String?) {
        // With no activity, nothing is launched.
        activity?.let { activity ->
            val intent = BusinessCreateActivity.createIntent(activity)
            launcher.getActivityResultLauncher().launch(intent)
        }
    }

    private fun showError(error: Throwable) {
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(error))
        }
    }
}
