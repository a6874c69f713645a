/*
 * Runs a bookmark action on a series behind an authentication check and reports the outcome.
 * showCover goes through checkAuthenWithDefaults, and performSeriesAction then sends the request
 * through seriesManager and observes the result on the main thread. On success a snackbar banner
 * is shown; on failure the error goes to the error dispatcher. Nothing is shown when no activity
 * is available.
 */
package app.quasaria

import app.ui.alert.AlertFactory
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.error.toErrorInfo
import app.auth.flow.ErrorDispatcher
import app.feed12.NorteViaFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.schema.BookmarkAction
import app.series2.SeriesPresenter
import app.stat2.SinkManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SeriesActionPresenter(
    seriesManager: BditSeriesManager,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    sinkManager: SinkManager,
    getActivity: () -> BaseActivity?,
    getDisposable: () -> CompositeDisposable,
    getBuilderOptions: () -> SeriesPresenter.SeriesListener?
) : SeriesPresenter(
    seriesManager,
    bditAlertDialog,
    bditErrorDialog,
    sinkManager,
    getActivity,
    getDisposable,
    getBuilderOptions,
    null
) {

    /**
     * With no activity the call is dropped; otherwise the action runs only from the callback
     * passed to checkAuthenWithDefaults.
     */
    override fun showCover(seriesId: String, action: BookmarkAction) {
        getActivity()?.checkAuthenWithDefaults({
            performSeriesAction(seriesId, action)
        })
    }

    private fun performSeriesAction(
        seriesId: String,
        action: BookmarkAction
    ) {
        val disposable = seriesManager
            .performSeriesAction(seriesId, action)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onActionSuccess(action, this)
                },
                {
                    onActionError(this, it)
                }
            )
        // Added to the shared composite, so the request is cancelled when that composite is
        // cleared or disposed.
        this.disposable.add(disposable)
    }

    private fun onActionSuccess(
        action: BookmarkAction,
        presenter: SeriesActionPresenter,
        series: NorteViaFragment? = null
    ) {
        // The bookmark action shows the bookmarked banner; any other action, not only removal,
        // shows the removed banner.
        val textId = if (action == BookmarkAction.bookmark) {
            R.string.banner__bookmarked
        } else {
            R.string.banner__bookmark_removed
        }
        presenter.showBanner(textId)
    }

    private fun onActionError(
        presenter: SeriesActionPresenter,
        e: Throwable
    ) {
        // The error is converted with toErrorInfo and handled only if an activity is still present
        // when it arrives.
        presenter.getActivity()?.let { activity ->
            presenter.errorDialog.handleError(activity, e.toErrorInfo())
        }
    }

    private fun showBanner(
        messageId: Int,
        snackBarAction: AlertFactory.SnackBarAction? = null
    ) {
        getActivity()?.let { activity ->
            alertDialog.snackBar(activity, activity.getContentRootView(), activity
                .getString(messageId), action = snackBarAction)
        }
    }
}
