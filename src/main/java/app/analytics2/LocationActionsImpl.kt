/*
 * Turns UI requests about locations and their reviews into screen launches, dialogs, snackbar
 * banners and repository calls, even though the overridden methods carry tracker-style names. The
 * activity, fragment, disposable container and callback are read through provider functions on
 * each use. That way every method works against whatever host is current and shows nothing when no
 * activity is present. Actions that change user data pass through runIfAuthenticated first. They
 * then either open a menu or dialog whose choice triggers a repository call, or call the
 * repository directly. Each repository stream is observed on the Android main thread, its
 * disposable goes to the provided container, and each result ends in a banner, a dialog or the
 * error dispatcher.
 */
package app.analytics2

import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsTracker.AnalyticsCallback as AnalyticsParams
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.error.ErrorMapper
import app.feed.util.MapLauncher
import app.feed12.LocationFragment
import app.feed12.LocationShortFragment
import app.review.location.LocationReviewsFragment
import app.schema.BookmarkAction
import app.schema.FeedbackLocationReason
import app.schema.FeedbackReviewLocationReason
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.ui.alert.AlertFactory.ActionButton
import app.ui.alert.AlertFactory.SnackBarAction
import app.ui.alert.ButtonType
import com.branotix.core.authentication.AuthRepository
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.locationCreate.activity.LocationCreateActivity
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.locationReview.activity.LocationReviewCreateActivity
import com.meltatra.longtunman.feature.locationReviews.activity.LocationReviewsActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import menu.AlertDialogFragment
import menu.AlertDialogFragment.OptionListener
import io.reactivex.rxjava3.disposables.DisposableContainer

/**
 * Constructor parameters are stored in the init block at the end. The function-typed ones are kept
 * unevaluated, so the host objects they return can change or vanish after construction.
 */
class LocationActionsImpl(
    getBuilderOptions: Function0<AnalyticsParams?>,
    sinkManager: SinkManager,
    currentUserProvider: AuthRepository,
    getActivity: Function0<BaseActivity?>,
    getFragment: Function0<Fragment?>?,
    getDisposable: Function0<DisposableContainer>,
    errorDialog: ErrorDispatcher,
    alertDialog: AlertFactory,
    locationManager: LocationRepository,
) : AnalyticsTracker {
    /**
     * Invoked on every read of builderOptions and may yield null, in which case logLogin does
     * nothing.
     */
    private val builderOptionsProvider: Function0<AnalyticsParams?>
    private val sinkManager: SinkManager
    private val currentUserProvider: AuthRepository
    private val activityProvider: Function0<BaseActivity?>
    /**
     * Both the provider itself and its result may be null. In either case the report menus fall
     * back to the activity's supportFragmentManager.
     */
    private val fragmentProvider: Function0<Fragment?>?
    private val disposablesProvider: Function0<DisposableContainer>
    private val errorDialog: ErrorDispatcher
    private val alertDialog: AlertFactory
    private val locationManager: LocationRepository

    /**
     * Runs [runnable] when an activity is available and the current user is logged in.
     * Without a logged-in user the activity handles the unauthenticated case and
     * [callback], if given, receives true.
     */
    private fun runIfAuthenticated(
        runnable: Function0<Unit>,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Copies the getter result once, because each read of the activity property calls the
        // provider again and could return a different value between the check and the use. With no
        // activity, neither runnable nor callback is called.
        val activity = activity
        if (activity != null) {
            if (currentUserProvider.isLoggedIn()) {
                runnable.invoke()
            } else {
                // The callback is reached only on this logged-out path; a logged-in user gets the
                // runnable and the callback is never invoked.
                activity.handleUnauthenticated()
                if (callback != null) {
                    callback.invoke(true)
                }
            }
        }
    }

    /**
     * Runs after the user confirms in the dialog built by setUserId. Success and failure both
     * report against the activity captured when that dialog was shown, not the one current at
     * completion.
     */
    private fun confirmReviewDelete(reviewId: String, activity: BaseActivity) {
        locationManager.deleteReview(reviewId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showDeleteSuccessDialog(activity) },
                { showErrorDialog(activity, it) })
            .also { disposables.add(it) }
    }

    private fun showDeleteSuccessDialog(activity: BaseActivity) {
        val title = activity.getString(R.string.location_review__option_dialog_delete_review_title)
        val description =
            activity.getString(R.string.location_review__option_dialog_delete_review_description)
        val ok = activity.getString(R.string.all__ok)
        alertDialog.confirmDialog(activity, "review_location_delete_success", title, description, ok).show()
    }

    private fun showErrorDialog(activity: BaseActivity, e: Throwable) {
        errorDialog.handleError(activity, ErrorMapper.toErrorInfo(e))
    }

    /**
     * These are custom getters with no backing fields, so each access calls the provider afresh.
     * That is why the methods below copy activity or fragment into a local before null checks.
     */
    private val builderOptions: AnalyticsParams?
        private get() = builderOptionsProvider.invoke()

    private val activity: BaseActivity?
        private get() = activityProvider.invoke()

    /**
     * Every subscription is added here so its owner can dispose pending requests. By RxJava's
     * container contract, an item added after the container is disposed is disposed at once.
     */
    private val disposables: DisposableContainer
        private get() = disposablesProvider.invoke()

    private val fragment: Fragment?
        private get() = fragmentProvider?.invoke()

    /**
     * Reached only through runIfAuthenticated from logSearch, but it re-reads the activity itself
     * and opens nothing if the provider now returns null.
     */
    private fun openReviewCreate(locationId: String, locationName: String) {
        val it = activity
        if (it != null) {
            it.startActivity(
                LocationReviewCreateActivity.createIntent(
                    it,
                    locationId,
                    locationName
                )
            )
        }
    }

    /**
     * The option list ends with a cancel entry that matches neither report string, so picking it
     * sends nothing. Example: position 2 is the cancel text, both comparisons fail and no report
     * is made.
     */
    private fun showReviewReportMenu(activity: BaseActivity, reviewId: String) {
        val listTitle = arrayListOf(
            activity.getString(R.string.location_review__option_report_inappropriate),
            activity.getString(R.string.location_review__option_report_advertising),
            activity.getString(R.string.all__cancel)
        )
        val dialog = AlertDialogFragment.newInstance(
            null,
            null,
            listTitle,
            object : OptionListener {
                // Compares the chosen label text rather than the position, so the mapping stays
                // correct if the list order changes, as long as the labels differ from each other.
                override fun onSelect(position: Int) {
                    val feedback = listTitle[position]
                    if (feedback == activity.getString(R.string.location_review__option_report_inappropriate)) {
                        submitReviewReport(reviewId, FeedbackReviewLocationReason.inappropriate)
                    } else if (feedback == activity.getString(R.string.location_review__option_report_advertising)) {
                        submitReviewReport(reviewId, FeedbackReviewLocationReason.advertising)
                    }
                }
            },
            "feedback_review_location"
        )
        // Shown in the fragment's child manager when a fragment is given, else in the activity's
        val fragment = fragment
        val fm = if (fragment != null) fragment.childFragmentManager else activity.supportFragmentManager
        dialog.show(fm, "spam_menu")
    }

    /**
     * The activity is captured at call time and later used for the snackbar action. By contrast,
     * showBookmarkError looks up the current activity when the error arrives.
     */
    private fun bookmarkLocation(locationId: String, bookmarkAction: BookmarkAction, activity: BaseActivity) {
        locationManager.updateBookmark(locationId, bookmarkAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { location -> showBookmarkSnackbar(bookmarkAction, activity, location) },
                    { throwable -> showBookmarkError(throwable) }
                )
                .also { disposables.add(it) }
    }

    private fun showBookmarkSnackbar(
        bookmarkAction: BookmarkAction,
        activity: BaseActivity,
        location: LocationShortFragment
    ) {
        // Only adding a bookmark gives feedback; any other BookmarkAction finishes without a
        // banner, and the returned location is not used.
        if (bookmarkAction == BookmarkAction.bookmark) {
            val buttonCaption = activity.resources.getString(R.string.banner__button_bookmark)
            val buttonAction = ActionButton(buttonCaption, null)
            // Tapping the snackbar button opens the bookmark list on the activity captured when
            // the request was made.
            val snackBarAction = SnackBarAction(buttonAction, "snackbar_bookmark") {
                openBookmarks(activity)
            }
            showBanner(R.string.banner__bookmarked, snackBarAction)
        }
    }

    private fun openBookmarks(activity: BaseActivity) {
        activity.startActivity(BookmarkActivity.createIntent(activity))
    }

    /**
     * Called from the location report menu with the reason chosen there; success shows a
     * confirmation banner.
     */
    private fun submitLocationReport(locationId: String, reason: FeedbackLocationReason) {
        locationManager.reportLocation(locationId, reason)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showReportedLocationBanner() },
                { showReportLocationError(it) }
            )
            .also { disposables.add(it) }
    }

    private fun showReportedLocationBanner() {
        showBanner(R.string.banner__reported_location, null)
    }

    /**
     * If no activity exists when the failure arrives, the error is dropped without any message.
     */
    private fun showReportLocationError(e: Throwable) {
        activity?.let { errorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }
    }

    /**
     * Same flow as submitLocationReport but for a review, with its own banner text on success.
     */
    private fun submitReviewReport(reviewId: String, reason: FeedbackReviewLocationReason) {
        locationManager.reportReview(reviewId, reason)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showReportedReviewBanner() },
                { showReportReviewError(it) }
            )
            .also { disposables.add(it) }
    }

    private fun showReportedReviewBanner() {
        showBanner(R.string.banner__location_review_reported, null)
    }

    private fun showReportReviewError(e: Throwable) {
        activity?.let { errorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }
    }

    /**
     * Resolves the string and root view from the current activity at display time. With no
     * activity the banner is skipped silently, and every banner in this class goes through here.
     */
    private fun showBanner(messageRes: Int, actionButton: SnackBarAction?) {
        activity?.let {
            val root = it.getContentRootView()
            val message = it.getString(messageRes)
            alertDialog.snackBar(it, root, message, action = actionButton)
        }
    }

    /**
     * Same structure as the review menu, with three reasons plus cancel. Example: position 1
     * yields the duplicated label and sends FeedbackLocationReason.duplicated_location, while
     * position 3 (cancel) sends nothing.
     */
    private fun showLocationReportMenu(activity: BaseActivity, locationId: String) {
        val listTitle = arrayListOf(
            activity.getString(R.string.location__option_report_inappropriate),
            activity.getString(R.string.location__option_report_duplicated),
            activity.getString(R.string.location__option_report_fake),
            activity.getString(R.string.all__cancel)
        )
        val dialog = AlertDialogFragment.newInstance(
            null,
            null,
            listTitle,
            object : OptionListener {
                override fun onSelect(position: Int) {
                    val feedback = listTitle[position]
                    if (feedback == activity.getString(R.string.location__option_report_inappropriate)) {
                        submitLocationReport(locationId, FeedbackLocationReason.inappropriate)
                    } else if (feedback == activity.getString(R.string.location__option_report_duplicated)) {
                        submitLocationReport(locationId, FeedbackLocationReason.duplicated_location)
                    } else if (feedback == activity.getString(R.string.location__option_report_fake)) {
                        submitLocationReport(locationId, FeedbackLocationReason.fake_location)
                    }
                }
            },
            "feedback_location"
        )
        val fragment = fragment
        val fm = if (fragment != null) fragment.childFragmentManager else activity.supportFragmentManager
        dialog.show(fm, "spam_menu")
    }

    private fun showBookmarkError(throwable: Throwable) {
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(throwable))
        }
    }

    /**
     * The loaded location is passed in, but only the fixed unclaimed banner text is shown.
     */
    private fun showUnclaimedBanner(location: LocationFragment) {
        showBanner(R.string.banner__location_unclaimed, null)
    }

    /**
     * Shared failure path for both page loads below; it does nothing when no activity is
     * available.
     */
    private fun showLocationError(throwable: Throwable) {
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(throwable))
        }
    }

    /**
     * The stat event is tracked before the login check, so it is recorded even when the user is
     * logged out and routed to the unauthenticated handling instead of the menu. Nothing is
     * tracked without an activity.
     */
    override fun logScreen(locationId: String, statTarget: String) {
        val activity = activity
        if (activity != null) {
            sinkManager.track(
                statTarget,
                StatActionDto.ActionType.FEEDBACK_REPORT
            )
            val resolver: Function0<Unit> = object : Function0<Unit> {
                override fun invoke() {
                    showLocationReportMenu(activity, locationId)
                }
            }
            // The menu opened by the resolver uses the activity captured above, not a fresh read
            // of the provider.
            runIfAuthenticated(resolver)
        }
    }

    /**
     * Requires an activity and a logged-in user; the bookmark request itself is sent only after
     * both checks pass.
     */
    override fun logPurchase(locationId: String, bookmarkAction: BookmarkAction) {
        val activity = activity
        if (activity != null) {
            val bookmark: Function0<Unit> = object : Function0<Unit> {
                override fun invoke() {
                    bookmarkLocation(locationId, bookmarkAction, activity)
                }
            }
            runIfAuthenticated(bookmark)
        }
    }

    /**
     * Loads a page for the location and, on success, shows the unclaimed banner. No activity check
     * is made before the request, only when its result is shown.
     */
    override fun setUserProperty(locationId: String, pageId: String) {
        locationManager.loadPage(locationId, pageId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location -> showUnclaimedBanner(location) },
                { throwable -> showLocationError(throwable) }
            )
            .also { disposables.add(it) }
    }

    /**
     * Same request shape as setUserProperty but through loadPageFragment, and success shows the
     * claimed banner instead.
     */
    override fun logError(locationId: String, pageId: String) {
        locationManager.loadPageFragment(locationId, pageId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showBanner(R.string.banner__location_claimed, null) },
                { throwable -> showLocationError(throwable) }
            )
            .also { disposables.add(it) }
    }

    /**
     * Shows a delete confirmation first, and the review is deleted only from onConfirm, so
     * declining leaves it unchanged. No login check is made on this path.
     */
    override fun setUserId(reviewId: String) {
        val activity = activity
        if (activity != null) {
            val title = activity.getString(R.string.location_review__delete_confirm_dialog_title)
            val message = activity.getString(R.string.location_review__delete_confirm_dialog_message)
            val positiveBtnText = activity.getString(R.string.all__delete)
            val negativeBtnText = activity.getString(R.string.all__cancel)
            alertDialog.createActivityAlertWithAction(
                activity,
                "review_location_show_delete_dialog",
                title,
                message,
                positiveBtnText,
                negativeBtnText,
                ButtonType.ButtonPositive
            )
                .onConfirm {
                    confirmReviewDelete(
                        reviewId,
                        activity
                    )
                }
                .show()
        }
    }

    /**
     * Forwards the tag to the callback if the provider currently returns one; otherwise the call
     * does nothing.
     */
    override fun logLogin(viewTag: String) {
        builderOptions?.onResult(viewTag)
    }

    /**
     * Opens the location detail screen, passing the id and the bookmark flag into the intent.
     */
    override fun setFlag(locationId: String, isBookmarked: Boolean) {
        activity?.let {
            it.startActivity(LocationDetailActivity.buildIntent(it, locationId, isBookmarked))
        }
    }

    /**
     * Hands the coordinates to MapLauncher using the current activity; nothing happens without
     * one.
     */
    override fun setLocation(lat: Double, lng: Double) {
        activity?.let {
            MapLauncher.openLocation(it, lat, lng)
        }
    }

    /**
     * Review counterpart of logScreen: it tracks first, then opens the review report menu for
     * logged-in users.
     */
    override fun logAction(reviewId: String, statTarget: String) {
        val activity = activity
        if (activity != null) {
            sinkManager.track(
                statTarget,
                StatActionDto.ActionType.FEEDBACK_REPORT
            )
            val resolver: Function0<Unit> = object : Function0<Unit> {
                override fun invoke() {
                    showReviewReportMenu(activity, reviewId)
                }
            }
            runIfAuthenticated(resolver)
        }
    }

    /**
     * Has no activity check of its own. runIfAuthenticated supplies one, and openReviewCreate
     * reads the activity again when launching.
     */
    override fun logSearch(locationId: String, locationName: String) {
        val resolver: Function0<Unit> = object : Function0<Unit> {
            override fun invoke() {
                openReviewCreate(locationId, locationName)
            }
        }
        runIfAuthenticated(resolver)
    }

    /**
     * The location id travels as extras built by LocationReviewsFragment.createArguments, merged
     * into the intent from LocationReviewsActivity.
     */
    override fun logShare(locationId: String) {
        activity?.let {
            val intent = LocationReviewsActivity.createIntent(it).apply {
                putExtras(LocationReviewsFragment.createArguments(locationId))
            }
            it.startActivity(intent)
        }
    }

    /**
     * Starts LocationCreateActivity through newIntentForId for the given location id.
     */
    override fun logView(locationId: String) {
        activity?.let {
            it.startActivity(LocationCreateActivity.newIntentForId(it, locationId))
        }
    }

    /**
     * Assigns the fields declared above. The getters call these providers only on later use, so
     * nothing reads a provider while this block runs.
     */
    init {
        builderOptionsProvider = getBuilderOptions
        this.sinkManager = sinkManager
        this.currentUserProvider = currentUserProvider
        activityProvider = getActivity
        fragmentProvider = getFragment
        disposablesProvider = getDisposable
        this.errorDialog = errorDialog
        this.alertDialog = alertDialog
        this.locationManager = locationManager
    }
}
