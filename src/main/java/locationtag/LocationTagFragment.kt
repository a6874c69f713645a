/*
 * Shows a searchable list of locations for tagging a post or question, or for a plain location
 * search, and reports the pick to the host activity. The companion builds the arguments: location
 * id, type ordinal and keyword. On first view creation those arguments seed the presenter. Typing
 * in the search box reaches the presenter only after a 500 ms pause, through one main-thread
 * handler that is cleared when the view is destroyed. Rows of the list call back into this
 * fragment to ask for location permission, create a location or select one. A selection goes to
 * the presenter first and then to the host's Listener.
 */
package locationtag

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.location.AndroidLocationPermission
import location.LocationInfoProvider
import app.location.picker.LocationPickerViewModel
import app.location.picker.LocationPresenter
import app.ui.alert.AlertFactory
import app.ui.alert.ButtonType
import app.base2.BaseActivity
import com.branotix.core.authentication.AuthRepository
import app.analytics5.ClickTracker
import app.ui.form.TextSanitizer
import app.screen.ActivityExtras
import app.ui.listeners.TemplateViewListener
import app.binding.FragmentLocationTagBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import com.meltatra.longtunman.feature.locationCreate.activity.LocationCreateActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import my.LocationListAdapter

class LocationTagFragment :
    BaseLocationFragment<FragmentLocationTagBinding>(
        bindingInflater = FragmentLocationTagBinding::inflateWithParent,
    ),
    TemplateViewListener,
    AndroidLocationPermission.LocationPermissionListener {

    /**
     * Callbacks for the host activity, found through a cast of the activity, so a host that does
     * not implement this interface never receives them.
     */
    interface Listener {
        fun onUntagConfirmed()

        fun setTitle(title: String)

        fun onLocationSet(
            locationId: String,
            isLocationLocal: Boolean
        )
    }

    /**
     * Stored in the arguments by ordinal, so reordering these constants changes which type an
     * existing bundle maps to.
     */
    enum class CreatingType {
        POST,
        QUESTION,
        SEARCH
    }

    @Inject
    lateinit var locationProvider: LocationInfoProvider

    @Inject
    lateinit var currentUserProvider: AuthRepository

    /** The alerts of the host screen (every host of this screen is an app BaseActivity). */
    private val hostAlertDialog: AlertFactory
        get() = (requireActivity() as BaseActivity).bditAlertDialog
    override val showToolbar = false

    override val useRefresh: Boolean
        get() = false

    /**
     * Registered while the fragment is constructed, as AndroidX requires before the fragment is
     * created; a created location is opened as local.
     */
    private val locationLauncher =
        registerForActivityResult(LocationCreateActivity.CreateLocationContract()) { result ->
            when (result) {
                is LocationCreateActivity.Result.Success -> {
                    onOpenLocation(
                        locationId = result.id,
                        isLocationLocal = true
                    )
                }
                // Leaving the create screen without a result keeps the picker as it is.
                LocationCreateActivity.Result.Canceled -> {}
            }
        }

    override val keepMenu = true

    /**
     * Shared by the search watcher and onDestroyView; removeCallbacksAndMessages(null) drops every
     * pending update.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built at construction with this fragment as listener; the callback sends the permission
     * answer to onLocationPermissionResult.
     */
    private val locationFetcher: AndroidLocationPermission =
        AndroidLocationPermission(
            fragment = this,
            listener = this,
            callback = { granted ->
                onLocationPermissionResult(isPermissionGranted = granted)
            }
        )

    /**
     * The presenter hears a null name right away instead of waiting for the debounced watcher.
     */
    private fun onClearClicked(v: View?) {
        nullToPresenter?.onCreateLocationNameChanged(
            input = null
        )
        binding.edtSearch.clearText()
    }

    override val swipeRefresh: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val createAdapter: LocationListAdapter
        get() = LocationListAdapter(
            appExecutors = appExecutors,
            listener = this
        )

    /**
     * Example: POST with no location id gives "post_create:location", and with an id
     * "post_create:location_summary"; SEARCH ignores the id.
     */
    override fun getScreenName(): String =
        when (creatingType) {
            CreatingType.POST -> {
                if (locationIdArg == null) {
                    "post_create:location"
                } else {
                    "post_create:location_summary"
                }
            }
            CreatingType.QUESTION -> {
                if (locationIdArg == null) {
                    "question_create:location"
                } else {
                    "question_create:location_summary"
                }
            }
            CreatingType.SEARCH -> "location_update:map:search_location"
        }

    /**
     * The viewModels delegate scopes the model to this fragment; reading it on return creates or
     * fetches the instance.
     */
    override fun createViewModel(): ListLoaderViewModel {
        val model by viewModels<LocationPickerViewModel>()
        return model
    }

    /**
     * The model needs the creating type before it loads anything that depends on it.
     */
    override fun onViewModelCreated(viewModel: ListLoaderViewModel) {
        if (viewModel is LocationPickerViewModel) {
            viewModel.setCreatingType(creatingType)
        }
    }

    /**
     * Narrows the generic event to the picker model's action type; the typed overload ignores
     * every action.
     */
    override fun onAction(action: ActionEvent?) {
        onAction(action as LocationPickerViewModel.Action)
    }

    fun onAction(action: LocationPickerViewModel.Action) {}

    override fun onLocationUnavailable() {}

    /**
     * Asks before untagging; only the positive button reaches the host's onUntagConfirmed.
     */
    override fun onCancel() {
        val ctx = requireActivity()
        hostAlertDialog.createActivityAlertWithAction(
            context = ctx,
            buttonNameTag = "untag",
            title = ctx.getString(R.string.location__untag_dialog_title),
            message = ctx.getString(R.string.location__untag_dialog_description),
            positiveButton = ctx.getString(R.string.location__untag_button),
            negativeButton = ctx.getString(R.string.all__cancel),
            buttonType = ButtonType.ButtonPositive
        ).setPositiveCallback {
            onUntagConfirmed()
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the title is reapplied each time this screen
        // returns to the front.
        host?.setTitle(title = resources.getString(R.string.location__title))
    }

    override fun onDestroyView() {
        // Drops any queued name update so none reaches the presenter after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        ClickTracker.setDebouncedClickListener(
            view = binding.btnClear,
            viewTag = ::getNullText,
            listener = ::onClearClicked
        )
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change restarts the 500 ms wait, so typing "caf" then "cafe" within it sends
            // only the sanitized "cafe"; the clear button hides for blank text.
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnClear.visibility = if (input.isNullOrBlank()) View.GONE else View.VISIBLE
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(
                    {
                        presenterForCoroutine?.onCreateLocationNameChanged(
                            input = TextSanitizer.sanitize(input.toString())
                        )
                    },
                    500
                )
            }
        })
        // Done only on first creation, so a restored fragment does not reseed the presenter or
        // overwrite restored search text.
        if (savedInstanceState == null) {
            // Search mode never offers creating a location.
            presenter?.setCanCreateLocation(canCreateLocation = creatingType != CreatingType.SEARCH)
            locationIdArg?.let { presenter?.resolveLocationId(it) }
            // Setting the text fires the watcher, so a passed keyword starts a debounced search.
            arguments?.getString("IN_EX_KEYWORD")?.let(block = binding.edtSearch::setText)
        }
        // A quiet first attempt without the enable-location dialog; the dialog is shown only after
        // a permission grant.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val currentLocation = locationFetcher.requestCurrentLocation(
                activity = requireActivity(),
                bditAlertDialog = hostAlertDialog,
                showEnableLocationDialog = false
            )
            presenter?.updateCurrentLocation(
                currentLocation = currentLocation
            )
        }
    }

    /** The location permission's answer, as setAccessResult takes it. */
    override fun onAuthorizationChanged(result: LocationInfoProvider.PermissionResultType) = setAccessResult(result)

    /** The list's nearby row asks for the location as requestAccess does. */
    override fun onRequestLocation() = requestAccess()

    /** The list's create row hands on the name typed, as the create screen's keyword. */
    override fun onLocationSelected(text: String?) = onCreateLocation(text.orEmpty())

    /** The list's empty state shows no button. */
    override fun onAction() = Unit

    override fun requestAccess() {
        locationFetcher.requestAccess(requireActivity(), hostAlertDialog)
    }

    override fun setAccessResult(permissionResultType: LocationInfoProvider.PermissionResultType) {
        locationProvider.setAccessResult(
            permissionResultType = permissionResultType
        )
    }

    /**
     * The presenter is updated before the host, so it holds the selection when the host reacts.
     */
    override fun onOpenLocation(
        locationId: String,
        isLocationLocal: Boolean
    ) {
        presenter?.onLocationSelected(locationId = locationId)
        host?.onLocationSet(
            locationId = locationId,
            isLocationLocal = isLocationLocal
        )
    }

    /**
     * A missing user or auth object counts as not allowed and leads to the alert.
     */
    override fun onCreateLocation(keyword: String) {
        // only users allowed to create locations open the create screen
        val user = currentUserProvider.getCurrentUser()?.userFragment
        if (user?.auth?.canLocationCreate == true) {
            locationLauncher.launch(
                LocationCreateActivity.newIntent(requireContext(), keyword)
            )
            return
        }

        val activity = requireActivity()

        hostAlertDialog.createActivityAlertWithAction(
            context = activity,
            buttonNameTag = "create_location_check_can_create",
            title = getString(R.string.gqlerror__title_auth_unverified_user),
            message = getString(R.string.gqlerror__description_auth_unverified_user),
            positiveButton = getString(R.string.article_option__decision_dialog_add_now),
            negativeButton = getString(R.string.all__later),
            buttonType = ButtonType.ButtonPositive
        ).apply {
            // Accepting sends the user to phone editing; Later just closes the alert.
            setPositiveCallback { openEditPhone(activity) }.show()
        }
    }

    /**
     * A denial does nothing. A grant sets the fetching flag before awaiting the location, this
     * time allowing the enable-location dialog.
     */
    private fun onLocationPermissionResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            viewLifecycleOwner.lifecycleScope.launch {
                // get current location
                presenter?.setFetchingLocation(isFetching = true)
                val currentLocation = locationFetcher.requestCurrentLocation(
                    activity = requireActivity(),
                    showEnableLocationDialog = true,
                    bditAlertDialog = hostAlertDialog
                )
                presenter?.updateCurrentLocation(currentLocation = currentLocation)
            }
        }
    }

    private fun openEditPhone(activity: Activity) {
        val intent = EditUserProfilePhoneActivity.newIntent(activity)
        ActivityExtras.startActivityWithAnimations(activity, intent)
    }

    /**
     * Valid only while the view exists, between onViewCreated and onDestroyView.
     */
    private val binding: FragmentLocationTagBinding
        get() = viewBinding as FragmentLocationTagBinding

    /**
     * Null when the view model is not a LocationPresenter, which turns every presenter call here
     * into a no-op.
     */
    private val presenter: LocationPresenter?
        get() = viewModel as? LocationPresenter

    private val nullToPresenter
        get() = presenter

    private val presenterForCoroutine
        get() = presenter

    /**
     * Null when the fragment is detached or the activity does not implement Listener.
     */
    private val host: Listener?
        get() = activity as? Listener

    private val locationIdArg: String?
        get() = arguments?.getString("IN_EX_LOCATION_ID")

    /**
     * A missing key makes getInt return 0, which is POST; null arguments also fall back to POST.
     */
    private val creatingType: CreatingType
        get() = arguments?.getInt("IN_EX_CREATING_TYPE")?.let { CreatingType.values()[it] }
            ?: CreatingType.POST

    private fun onUntagConfirmed() = host?.onUntagConfirmed()

    private fun getNullText() = null

    companion object {
        /**
         * Arguments should come from createArgs or createSearchArgs so the keys match the getters
         * above.
         */
        fun newInstance(args: Bundle?) = LocationTagFragment().apply {
            arguments = args
        }

        /**
         * A null locationId opens the plain picker; a non-null one opens the summary, resolved in
         * onViewCreated.
         */
        fun createArgs(locationId: String?, creatingType: CreatingType) =
            bundleOf("IN_EX_LOCATION_ID" to locationId, "IN_EX_CREATING_TYPE" to creatingType.ordinal)

        /**
         * Search arguments carry no location id, so no id is resolved and creating is turned off.
         */
        fun createSearchArgs(keyword: String?) =
            bundleOf(
                "IN_EX_CREATING_TYPE" to CreatingType.SEARCH.ordinal,
                "IN_EX_KEYWORD" to keyword
            )
    }
}
