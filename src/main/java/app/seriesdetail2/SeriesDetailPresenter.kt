/*
 * Specialises SeriesPresenter for the series detail screen by overriding deletion of a series by
 * its author. The request runs on the io scheduler and its result is handled on the main thread.
 * On success the detail activity is finished; on failure the error is mapped to error info and
 * shown through the error dispatcher. The subscription is added to the shared CompositeDisposable,
 * so disposing that composite also cancels this request.
 */
package app.seriesdetail2

import app.base2.BaseActivity
import app.auth.flow.ErrorDispatcher
import app.error.ErrorMapper
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.series2.SeriesPresenter
import app.series2.SeriesView2

class SeriesDetailPresenter(
    seriesManager: BditSeriesManager,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    sinkManager: SinkManager,
    getActivity: () -> BaseActivity?,
    getDisposable: () -> CompositeDisposable,
    getBuilderOptions: () -> SeriesPresenter.SeriesListener?,
    launcher: SeriesView2.LauncherProvider,
) :
    SeriesPresenter(
        seriesManager,
        bditAlertDialog,
        bditErrorDialog,
        sinkManager,
        getActivity,
        getDisposable,
        getBuilderOptions,
        launcher
    ) {

    /**
     * Null when there is no host activity or it is another type; in that case both callbacks below
     * do nothing.
     */
    private val seriesDetailActivity: SeriesDetailActivity?
        get() = activity as? SeriesDetailActivity

    override fun deleteSeriesByAuthor(seriesId: String, authorId: String) {
        disposable.add(
            seriesManager.deleteSeriesByAuthor(seriesId, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        seriesDetailActivity?.finish()
                    },
                    { throwable ->
                        seriesDetailActivity?.let {
                            // Needs a non-null activity to show the error, so a failure after the
                            // activity is gone is dropped.
                            errorDialog.handleError(it, ErrorMapper.toErrorInfo(throwable))
                        }
                    }
                ))
    }
}
