/*
 * Extends SeriesPresenter so that showing a series description also refreshes the hosting
 * FeedFragment. All other dependencies go to the parent unchanged, while getFragment is kept only
 * in this class.
 */
package app.article.menu

import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.feed6.FeedFragment
import app.series2.SeriesPresenter
import app.series2.SeriesView2
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SeriesLorveToHandler(
    seriesManager: BditSeriesManager,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    sinkManager: SinkManager,
    getActivity: () -> BaseActivity?,
    private val getFragment: () -> Fragment?,
    getDisposable: () -> CompositeDisposable,
    getBuilderOptions: () -> SeriesPresenter.SeriesListener?,
    seriesLauncherProvider: SeriesView2.LauncherProvider?,
) : SeriesPresenter(
        seriesManager,
        bditAlertDialog,
        bditErrorDialog,
        sinkManager,
        getActivity,
        getDisposable,
        getBuilderOptions,
        seriesLauncherProvider
    ) {

    /**
     * When the fragment provider returns null, neither the parent's description nor the refresh
     * runs. Otherwise the parent runs first and the fragment is refreshed afterwards.
     */
    override fun showSeriesDescription(articleId: String, authorName: String?) {
        (getFragment() as FeedFragment?)?.let {
            super.showSeriesDescription(articleId, authorName)
            it.notifyActivityRefresh()
        }
    }
}
