/*
 * Turns SeriesView2 callbacks into screen launches, confirmation dialogs, snackbars and
 * BditSeriesManager requests. The activity, the CompositeDisposable and the listener are fetched
 * through their provider functions on every access. When the activity provider returns null, any
 * step that needs an activity is skipped without error. Each request is observed on the main
 * thread and added to the shared disposable, and every failure ends in showError. Reporting runs
 * in this order: showSeriesTag, then showFeedbackOptions, then ReportOptionListener, then
 * submitSeriesReport, then showReportedBanner.
 */
package app.series2

import android.content.Intent
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.error.ErrorMapper
import app.schema.BookmarkAction
import app.schema.FeedbackSeriesReason
import app.schema.ReactionActionEnum
import app.schema.SeriesStatus
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.ui.alert.AlertFactory.SnackBarAction
import app.ui.alert.ButtonType
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.selbeZo.activity.SelbeZoActivity
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.AlertDialogFragment

open class SeriesPresenter(
    protected val seriesManager: BditSeriesManager,
    protected val alertDialog: AlertFactory,
    protected val errorDialog: ErrorDispatcher,
    private val sinkManager: SinkManager,
    protected val getActivity: () -> BaseActivity?,
    private val getDisposable: () -> CompositeDisposable,
    private val getBuilderOptions: () -> SeriesListener?,
    private val launcherProvider: SeriesView2.LauncherProvider?,
) : SeriesView2 {

    /**
     * The listener is resolved again on each use, so a null result from getBuilderOptions makes
     * the listener calls do nothing.
     */
    private val listener get() = getBuilderOptions.invoke()
    open val activity: BaseActivity? get() = getActivity.invoke()
    /**
     * Subscriptions are added to whatever CompositeDisposable the provider returns at the time of
     * the call.
     */
    protected val disposable: CompositeDisposable get() = getDisposable.invoke()

    override fun showSeriesTitle(id: String) {
        listener?.onSeriesSelected(id)
    }

    override fun showLoading(seriesId: String) {
        activity?.let { activity ->
            activity.startActivity(SeriesDetailActivity.createIntent(activity, seriesId))
        }
    }

    override fun showCover(seriesId: String, action: BookmarkAction) {
        // The bookmark request is made only inside requireAuthen's block. On success,
        // showBookmarkBanner decides whether anything is shown.
        activity?.requireAuthen({
            val subscription = seriesManager.performSeriesAction(seriesId, action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showBookmarkBanner(action) }, ::showError)
            disposable.add(subscription)
        })
    }

    override fun showSeriesDescription(articleId: String, authorId: String?) {
        // authorId must be non-null here, because the !! operator throws a NullPointerException
        // for null.
        activity?.let { activity ->
            activity.startActivity(FeedReadingActivity.newSeriesIntent(activity, articleId, authorId!!))
        }
    }

    override fun openCreateSeries(seriesId: String, authorId: String, mode: CreateSeriesActivity.Mode) {
        activity?.let { activity ->
            val result = CreateSeriesActivity.newIntent(activity, seriesId, authorId, mode)
            // EditInfo is started with a plain startActivity. Every other mode goes through the
            // launcher, and nothing is launched if launcherProvider or its launcher is null.
            if (mode == CreateSeriesActivity.Mode.EditInfo) {
                activity.startActivity(result)
            } else {
                launcherProvider?.launcher?.launch(result)
            }
        }
    }

    override fun showEmptyState() {
        activity?.let {
            it.startActivity(SelbeZoActivity.createIntent(it))
        }
    }

    /**
     * Shows a delete confirmation. The deletion runs only from the positive button's callback, and
     * cancelling does nothing.
     */
    override fun showSeriesName(seriesId: String, authorId: String) {
        activity?.let {
            alertDialog.createActivityAlertWithAction(
                context = it,
                buttonNameTag = "series_delete_confirm",
                title = it.getString(R.string.series__series_detail_delete_series_title),
                message = it.getString(R.string.series__series_detail_delete_series_message),
                positiveButton = it.getString(R.string.all__delete),
                negativeButton = it.getString(R.string.all__cancel),
                buttonType = ButtonType.ButtonPositive
            ).setPositiveCallback {
                deleteSeriesByAuthor(seriesId, authorId)
            }.show()
        }
    }

    /**
     * This method is open, so a subclass can replace it. Success is ignored, and only a failure is
     * surfaced, through showDeleteError.
     */
    open fun deleteSeriesByAuthor(seriesId: String, authorId: String) {
        val subscription = seriesManager.deleteSeriesByAuthor(seriesId, authorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { showDeleteError(it) })
        disposable.add(subscription)
    }

    /**
     * When the activity is null, no snackbar is shown and the status is ignored.
     */
    override fun showSeriesStatus(seriesId: String, status: SeriesStatus) {
        activity?.let { activity ->
            val model = when (status) {
                // For published, the message is paired with the tag "snackbar_series", so the
                // snackbar gets an action button that opens the series detail.
                SeriesStatus.published -> Pair(
                    activity.getString(R.string.banner__series_created),
                    "snackbar_series"
                )
                // For draft, the tag is null, so the snackbar shows only the message with no
                // action.
                SeriesStatus.draft -> Pair(
                    activity.getString(R.string.banner__article_drafted),
                    null
                )
                else -> null
            } ?: return

            // An action is built only when the pair carries a tag. In the draft case action stays
            // null, and the snackbar has no button.
            val action = model.second?.let {
                SnackBarAction(
                    actionText = AlertFactory.ActionButton(
                        activity.getString(R.string.banner__button_series),
                        null
                    ),
                    actionClickedTag = it,
                    callbackOnActionClicked = { showSeriesDetailIn(activity, seriesId) }
                )
            }

            alertDialog.snackBar(
                context = activity,
                parentView = activity.getContentRootView(),
                message = model.first,
                action = action
            )
        }
    }

    override fun showSeriesTag(seriesId: String, statTarget: String) {
        activity?.let { activity ->
            sinkManager.trackAction(statTarget, StatActionDto.ActionType.FEEDBACK_REPORT)
            activity.requireAuthen({
                showFeedbackOptions(activity = activity, seriesId = seriesId)
            })
        }
    }

    override fun showAuthor(
        seriesId: String,
        articleId: String?,
        authorType: AuthorType?,
        feedback: ReactionActionEnum?,
    ) {
        // All of the work happens inside requireAuthen's block.
        activity?.requireAuthen({
            // Nothing is sent without a reaction.
            feedback?.let {
                // The listener is told about any reaction other than none, even when the request
                // below is not sent. It is told before that request completes.
                if (feedback != ReactionActionEnum.none) {
                    listener?.onSeriesChanged()
                }
                // Nothing is sent unless both articleId and authorType are present. For example, a
                // reaction with a null authorType only notifies the listener.
                if (articleId != null && authorType != null) {
                    val subscription = seriesManager.sendReaction(
                        articleId = seriesId,
                        authorId = articleId,
                        authorType = authorType,
                        action = feedback
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { showUpdateError(it) })
                    disposable.add(subscription)
                }
            }
        })
    }

    override fun showSeriesId(authorId: String) {
        activity?.let { activity ->
            activity.checkVerifiedOrRun {
                launch(activity = activity, authorId = authorId)
            }
        }
    }

    /**
     * Opens CreateSeriesActivity in Create mode with no seriesId. If there is no launcher, nothing
     * is launched.
     */
    private fun launch(activity: BaseActivity, authorId: String) {
        launcherProvider?.launcher?.launch(
            CreateSeriesActivity.newIntent(
                context = activity,
                seriesId = null,
                authorId = authorId,
                mode = CreateSeriesActivity.Mode.Create,
            )
        )
    }

    override fun showSeriesError(seriesId: String) {
        activity?.let { activity ->
            activity.startActivity(InsightActivity.createSeriesIntent(activity, seriesId))
        }
    }

    private fun showFeedbackOptions(activity: BaseActivity, seriesId: String) {
        // ReportOptionListener indexes into this same list, so the order shown is the order
        // matched. The cancel entry is last and maps to no reason.
        val options = arrayListOf(
            activity.getString(R.string.series__option_report_inappropriate),
            activity.getString(R.string.series__option_report_advertising),
            activity.getString(R.string.all__cancel),
        )

        val dialog = AlertDialogFragment.newInstance(
            titleHeader = null,
            title = null,
            items = options,
            listener = ReportOptionListener(options, activity, this, seriesId),
            type = "feedback_series",
        )

        // The fragment tag matches the dialog type string "feedback_series".
        dialog.show(activity.supportFragmentManager, "feedback_series")
    }

    private fun showSeriesDetailIn(activity: BaseActivity, seriesId: String) {
        val intent = SeriesDetailActivity.createIntent(activity, seriesId)
        activity.startActivity(intent)
    }

    /**
     * This function is private but is still reachable from the nested ReportOptionListener,
     * because Kotlin lets a nested class access the private members of its outer class. On success
     * it shows the reported banner.
     */
    private fun submitSeriesReport(seriesId: String, reason: FeedbackSeriesReason) {
        val subscription = seriesManager.submitSeriesFeedback(seriesId, reason)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showReportedBanner() }, { showReportError(it) })
        disposable.add(subscription)
    }

    private fun showBookmarkBanner(action: BookmarkAction) {
        // Only BookmarkAction.bookmark produces a banner, and every other action finishes
        // silently.
        if (action != BookmarkAction.bookmark) {
            return
        }
        // The activity is read again at completion time, so if it is gone by then, no banner is
        // shown.
        activity?.let { activity ->
            alertDialog.snackBar(
                context = activity,
                parentView = activity.getContentRootView(),
                message = activity.getString(R.string.banner__bookmarked),
                action = SnackBarAction(
                    actionText = AlertFactory.ActionButton(
                        activity.getString(R.string.banner__button_bookmark),
                        null
                    ),
                    actionClickedTag = "snackbar_bookmark",
                    callbackOnActionClicked = { openBookmarks(activity = activity) }
                )
            )
        }
    }

    /**
     * Opens the bookmark list from the snackbar's action button.
     */
    private fun openBookmarks(activity: BaseActivity) {
        activity.startActivity(Intent(activity, BookmarkActivity::class.java))
    }

    /**
     * Shows a message with no action button after a report succeeds.
     */
    private fun showReportedBanner() {
        activity?.let { activity ->
            alertDialog.snackBar(
                context = activity,
                parentView = activity.getContentRootView(),
                message = activity.getString(R.string.banner__reported_series),
                action = null
            )
        }
    }

    private fun showError(error: Throwable) {
        // The error is mapped through ErrorMapper before dispatch. If the activity is already
        // gone, the error is dropped.
        activity?.let { errorDialog.handleError(it, ErrorMapper.toErrorInfo(error)) }
    }

    /**
     * This function and the two below it all delegate to showError in the same way.
     */
    private fun showReportError(error: Throwable) {
        showError(error)
    }

    private fun showDeleteError(error: Throwable) {
        showError(error)
    }

    private fun showUpdateError(error: Throwable) {
        showError(error)
    }

    /**
     * The host implements this interface. It receives the selected series id and a signal that the
     * series changed after a reaction.
     */
    interface SeriesListener {
        fun onSeriesSelected(seriesId: String)
        fun onSeriesChanged()
    }

    // Maps the chosen option text back to a report reason; the cancel option does nothing.
    private class ReportOptionListener(
        private val list: ArrayList<String>,
        private val activity: BaseActivity,
        private val presenter: SeriesPresenter,
        private val seriesId: String,
    ) : AlertDialogFragment.OptionListener {
        /**
         * The option text is compared against the strings resolved again from the activity, not by
         * position. For example, which = 1 gives the advertising text, which submits
         * FeedbackSeriesReason.advertising. If both report strings were equal, the first branch
         * would win.
         */
        override fun onSelect(which: Int) {
            // which must be a valid index into the three-item list; otherwise the lookup throws
            // IndexOutOfBoundsException.
            val value = list[which]
            when {
                value == activity.getString(R.string.series__option_report_inappropriate) -> presenter.submitSeriesReport(
                    seriesId,
                    FeedbackSeriesReason.inappropriate
                )
                value == activity.getString(R.string.series__option_report_advertising) -> presenter.submitSeriesReport(
                    seriesId,
                    FeedbackSeriesReason.advertising
                )
            }
        }
    }
}
