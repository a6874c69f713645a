/*
 * Shows the reviews for one location. The location id is read from the arguments and handed to
 * LocationReviewsViewModel, and the adapter, RecyclerView and swipe-refresh layout come from the
 * binding. Row callbacks go to objects built lazily on first use: author clicks to an
 * AccountActionsPresenter, location clicks to LocationActionsImpl, and photo clicks to
 * PhotoPreviewLauncher. The options button opens a menu under request code 12, and its result
 * returns through onDialogResult. While resumed, the fragment collects the view model's location
 * state and forwards each value's locationName to the host activity.
 */
package app.review.location

import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.LocationActionsImpl
import app.analytics2.LocationRepository
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.lifecycle.LifecycleChecks.isActivityDestroyed
import app.lifecycle.LifecycleChecks.isFragmentDetached
import app.menu.LocationReviewMenu
import app.photo.preview.PhotoPreviewLauncher
import app.ui.CompositeViewListener
import app.ui.sheet.DialogListener
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import app.binding.LocationReviewsBinding
import app.base2.BaseActivity as BditActivityBase
import kotlinx.coroutines.launch
import location.reviews.LocationReviewsContract
import location.reviews.LocationReviewsViewModel
import app.extensions.locationName
import ui.location.LocationAdapter

class LocationReviewsFragment : ReviewListFragment<LocationAdapter>(LocationReviewsBinding::inflate),
    CompositeViewListener, DialogListener {
    override val screenName = "location_review"
    override val isFooterEnabled = true
    override val isRetryEnabled = false
    override val isPullToRefreshEnabled = true
    /**
     * This is null when there are no arguments or the key is absent, and bindViewModel then
     * throws. Build the fragment with createArguments passed to newInstance.
     */
    private val locationId: String?
        get() = arguments?.getString(IN_EX_LOCATION_ID)

    /**
     * The host activity implements this interface. observeLocationActions passes it a location
     * name, not a review id.
     */
    interface Callback2 {
        fun onReviewSelected(reviewId: String)
    }

    /**
     * Both lateinit fields must be assigned before first use. reviewActions reads locationManager
     * when it is first built, so an earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var locationManager: LocationRepository
    lateinit var reviewOptionsDialog: LocationReviewMenu
    /**
     * The launcher gets a lambda instead of the activity, so the activity is resolved on each
     * call. The lambda returns null once the activity is detached or destroyed.
     */
    private val photoViewer by lazy { createPhotoViewer() }
    private val reviewActions by lazy { createReviewActions() }

    /**
     * This is null if the base view model is not a LocationReviewsContract. The options menu and
     * the state observation then silently do nothing.
     */
    private val reviewViewModel: LocationReviewsContract?
        get() = super.currentViewModel as? LocationReviewsContract

    private val reviewController: AccountInteractor by lazy { createReviewController() }

    /**
     * This is null when the fragment is detached or the activity does not implement Callback2.
     */
    private val listener4: Callback2?
        get() = activity?.let { if (it is Callback2) it else null }

    override fun onLoadStateChanged(event: ActionEvent) {
        // Any event that is not a LocationReviewsViewModel.Action throws ClassCastException here.
        onReviewAction(event as LocationReviewsViewModel.Action)
    }

    override fun onAction() {
    }

    override fun onAuthorClick(accountId: String, accountType: AuthorType) {
        reviewController.openAccountProfile(accountId, accountType)
    }

    override fun onLocationClick(locationId: String, locationName: String) {
        reviewActions.logSearch(locationId, locationName)
    }

    override fun onPhotosClick(photosOriginal: List<PhotoInfo>, photoCaption: String, index: Int, view: ImageView) {
        photoViewer.startPhotoPreview(photosOriginal, photoCaption, index, view)
    }

    override fun bindViewModel(viewModel: ListLoaderViewModel) {
        if (viewModel is LocationReviewsViewModel) {
            // The !! throws NullPointerException when no location id was passed. View models of
            // other types are left unbound.
            viewModel.setLocationId(locationId!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is scoped to viewLifecycleOwner, so it is cancelled when the view is
        // destroyed.
        observeLocationActions()
    }

    override fun createAdapter(): LocationAdapter {
        return LocationAdapter(appExecutors, this)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return requireBinding().swipeRefreshLayout
    }

    override fun createViewModel(): ListLoaderViewModel {
        // The viewModels delegate scopes the instance to this fragment, so the same view model
        // survives configuration changes.
        return viewModels<LocationReviewsViewModel>().value
    }

    override fun getRecyclerView(): RecyclerView {
        return requireBinding().recyclerView
    }

    override fun onOptionClick(viewTag: String, reviewId: String) {
        // No menu opens when the review is not found. The bundle's two keys are read back in
        // onDialogResult.
        reviewViewModel?.findReview(reviewId)?.run {
            // Request code 12 identifies the review options menu result
            reviewOptionsDialog.showMenuFromFragment(
                this@LocationReviewsFragment,
                12,
                bundleOf(
                    "SHARE_MENU__BOTTOM_SHEET_ID" to reviewId,
                    "SHARE_MENU__BOTTOM_SHEET_VIEW_TAG" to viewTag
                ),
                this
            )
        }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result is acted on only when all four hold: request code 12, non-null data, both
        // extras present, and the review still found. If the review disappeared after the menu
        // opened, the result is dropped.
        if (requestCode == 12 && data != null) {
            data.extras?.getString("SHARE_MENU__BOTTOM_SHEET_ID")?.let { reviewId ->
                reviewViewModel?.findReview(reviewId)?.let { review ->
                    data.extras?.getString("SHARE_MENU__BOTTOM_SHEET_VIEW_TAG")?.let { viewTag ->
                        reviewOptionsDialog.handleItemClick(resultCode, review, reviewActions, viewTag)
                    }
                }
            }
        }
    }

    fun onReviewAction(action: LocationReviewsViewModel.Action) {
    }

    private fun observeLocationActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This uses the fragment's lifecycle, not the view's, and collection restarts on each
            // resume. If reviewViewModel is null at launch, nothing is ever collected. Null
            // emissions are skipped.
            reviewViewModel?.getLocationState()?.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)?.collect { action ->
                action?.let { listener4?.onReviewSelected(it.locationName()) }
            }
        }
    }

    companion object {
        /**
         * The bundle is used as given, so pass createArguments(locationId) or bindViewModel will
         * throw.
         */
        fun newInstance(bundle: Bundle?) = LocationReviewsFragment().apply {
            arguments = bundle
        }

        /**
         * The activity supplier casts to BditActivityBase, which throws ClassCastException if the
         * host is another activity type. disposableContainer is read on each call of its lambda.
         */
        private fun LocationReviewsFragment.createReviewController() = AccountActionsPresenter(
            accountRepository, alertFactory, errorDispatcher, sinkManager, mediaRepository,
            { activity?.let { if (!isActivityDestroyed(it)) it as BditActivityBase else null } },
            { null },
            { null },
            { disposableContainer }
        )

        /**
         * Here this is the fragment receiver, so the fragment supplier yields null once the
         * fragment is detached.
         */
        private fun LocationReviewsFragment.createReviewActions() = LocationActionsImpl(
            { null },
            sinkManager,
            currentUserProvider,
            { activity?.let { if (!isActivityDestroyed(it)) it as BditActivityBase else null } },
            { if (!isFragmentDetached(this)) this else null },
            { disposableContainer },
            errorDispatcher,
            alertFactory,
            locationManager
        )

        fun createArguments(locationId: String): Bundle {
            return bundleOf(IN_EX_LOCATION_ID to locationId)
        }

        /**
         * createArguments writes this key and the locationId getter reads it.
         */
        private const val IN_EX_LOCATION_ID = "IN_EX_LOCATION_ID"

        private fun LocationReviewsFragment.createPhotoViewer(): PhotoPreviewLauncher {
            return PhotoPreviewLauncher(
                { activity?.let { if (!isActivityDestroyed(it)) it as BditActivityBase else null } },
            )
        }
    }
}
