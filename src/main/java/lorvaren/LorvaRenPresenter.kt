/*
 * Drives hiding a sponsored item. onHideRequested runs the activity's auth check and then shows a
 * dialog of hide reasons, whose choice comes back through HideMenuItemListener into hideSponsor.
 * hideSponsor tells the callback first, then runs the repository call on the io scheduler and
 * keeps its subscription in the supplied CompositeDisposable. Activity, fragment, callback and
 * disposable are supplied as functions and are read fresh on each use.
 */
package lorvaren

import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.repository.SponsorRepository
import app.schema.HideReason
import com.meltatra.longtunman.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.AlertDialogFragment

class LorvaRenPresenter internal constructor(
    private val hiddenSponsorManager: SponsorRepository,
    private val getActivity: () -> BaseActivity?,
    private val getFragment: (() -> Fragment?)?,
    private val getCallback: () -> HideCallback?,
    private val getDisposable: () -> CompositeDisposable
) : SponsorInteractor {
    interface HideCallback {
        fun onHideStarted(sponsorId: String)
    }

    /**
     * A null activity makes onHideRequested a no-op. A null getFragment or a null fragment makes
     * the dialog fall back to the activity's fragment manager.
     */
    private val activity get() = getActivity()
    private val eventCallback get() = getCallback()
    private val disposable get() = getDisposable()
    private val fragment get() = getFragment?.invoke()

    override fun onHideRequested(sponsorId: String) {
        activity?.let { activity ->
            activity.checkAuthenWithDefaults({ showHideMenu(activity, sponsorId) })
        }
    }

    /**
     * onHideStarted fires before the request starts, whatever its result.
     */
    internal fun hideSponsor(sponsorId: String, reason: HideReason) {
        eventCallback?.onHideStarted(sponsorId)
        // Both handlers are empty. The error consumer keeps RxJava from raising
        // OnErrorNotImplementedException, and adding the subscription to the composite lets its
        // owner cancel a pending request by clearing it.
        hiddenSponsorManager.hideSponsor(sponsorId, reason)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {}
            )
            .also { disposable.add(it) }
    }

    private fun showHideMenu(activity: BaseActivity, sponsorId: String) {
        // HideMenuItemListener receives this same list and resolves the tapped index against it,
        // so entry order matters. Cancel comes last and matches no reason.
        val listMenu = arrayListOf(
                activity.getString(R.string.article_option__hide_sponsor_option_irrevant),
                activity.getString(R.string.article_option__hide_sponsor_option_repetitive),
                activity.getString(R.string.all__cancel))

        val dialog = AlertDialogFragment.newInstance(
                activity.getString(R.string.article__option_hide_sponsor_title),
                activity.getString(R.string.article_option__hide_sponsor_option_title),
                listMenu,
                HideMenuItemListener(listMenu, activity, this, sponsorId),
                "feedback_sponsor")

        // When a fragment is given, showing from its child manager ties the dialog to that
        // fragment.
        val fragmentManager = fragment?.childFragmentManager ?: activity.supportFragmentManager
        dialog.show(fragmentManager, "showSpamHideSponsoredMenuList")
    }
}
