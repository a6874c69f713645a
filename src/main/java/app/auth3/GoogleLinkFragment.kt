/*
 * Shows whether a Google account is linked and lets the user link or unlink it. A tap on the
 * debounced button either opens a confirmation dialog that leads to viewModel.authenticate(), when
 * a user is logged in, or launches an auth intent whose result goes to viewModel.linkCredential.
 * Auth flow states arrive on an Rx subscription held only between onResume and onPause, and are
 * forwarded to the view model. The view model's state then redraws the label, the button, the
 * remark and the listener's progress flag. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.auth3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.screen2.ScreenNamed
import app.tags.AuthViewModel
import app.ui.alert.AlertFactory
import app.analytics5.setDebouncedClickListener
import app.binding.EditUserGoogleBinding
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class GoogleLinkFragment : AuthHiltActivity(), ScreenNamed {

    companion object {
        fun newInstance() = GoogleLinkFragment()
    }

    interface GoogleLinkListener {
        fun onLinkStateChanged(isProgressbarShow: Boolean)
    }

    private var listener: GoogleLinkListener? = null
    private var _binding: EditUserGoogleBinding? = null
    /**
     * Throws if read outside that window, so every access must happen while the view exists.
     */
    private val binding get() = _binding!!

    override val screenName = "user_setting:account:google"

    @Inject
    lateinit var alertDialog: AlertFactory

    @Inject
    lateinit var errorDialog: ErrorDispatcher

    @Inject
    lateinit var authFlow: AuthFlow

    private val viewModel: AuthViewModel by viewModels()
    private var disposable: Disposable? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the component is started; the callback passes the returned data, which may be null,
     * to the view model.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult(result)
    }

    // ===========================
    // ViewState Observation
    // ===========================

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so renders stop once the view is destroyed and never reach
        // a cleared binding.
        viewModel.getViewState().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        viewModel.dismissProgress()
    }

    private fun renderState(state: AuthViewModel.ViewState) {
        listener?.onLinkStateChanged(state.getShowProgressBar)

        // A linked state with a null userId shows the generic linked text; with userId "a@b" it
        // shows "a@b". Either way the button reads unlink.
        val (statusText, buttonText) = when {
            state.hasUserId() -> {
                val statusText = state.userId ?: getString(R.string.edit_user__google_status_linked)
                val buttonText = getString(R.string.edit_user__button_unlink)
                statusText to buttonText
            }
            else -> {
                val statusText = getString(R.string.edit_user__google_not_linked)
                val buttonText = getString(R.string.edit_user__button_link)
                statusText to buttonText
            }
        }
        binding.googleEmailView.text = statusText
        binding.btnGoogleLinkOrUnlink.text = buttonText

        // A linked, non-anonymous user without a display name gets a disabled button, and the
        // remark below becomes visible because hasUserId is true and hasDisplayName is false.
        binding.btnGoogleLinkOrUnlink.isEnabled = state.isAnonymous || state.hasDisplayName
        binding.txtUserNameRemark.visibility = when {
            !state.hasUserId() || state.hasDisplayName -> View.GONE
            else -> View.VISIBLE
        }

        // Any render whose state carries an error shows it again.
        state.getError?.let { showError(it) }
    }

    // ===========================
    // Actions
    // ===========================

    private fun onActivityResult(result: ActivityResult) {
        viewModel.linkCredential(result.data)
    }

    // ===========================
    // Error Handling
    // ===========================

    private fun showError(err: ErrorInfo) {
        // Skipped while no activity is attached.
        activity?.let { errorDialog.handleError(it, err) }
    }

    // ===========================
    // Auth Flow RxJava
    // ===========================

    private fun subscribeToAuthFlow() {
        // The null check stops a second subscription if onResume runs again before onPause has
        // cleared the field.
        if (disposable == null) {
            val stateObservable = authFlow.stateSubject

            disposable = stateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleAuthEvent, ::handleError)
        }
    }

    /**
     * Events that arrive while the fragment is detached are dropped.
     */
    private fun handleAuthEvent(state: AuthFlow.AuthState) = if (activity != null) {
        viewModel.onAuthResult(state)
    } else {
        Unit
    }

    private fun handleError(throwable: Throwable) {
        // Errors from the auth flow are ignored
    }

    // ===========================
    // Button Setup
    // ===========================

    private fun setupGoogleButton() {
        binding.btnGoogleLinkOrUnlink.setDebouncedClickListener(viewTag = { null }, listener = ::onLinkButtonClick)
    }

    private fun onLinkButtonClick(v: View) {
        // Chooses the branch from the view model's logged-in check, not from the rendered state.
        if (viewModel.hasLoggedInUser()) {
            activity?.let { context ->
                alertDialog.decisionDialog(
                    activity = context,
                    dialogKey = "google_unlink_confirm",
                    title = getString(R.string.edit_user__google_unlink_dialog_title),
                    message = getString(R.string.edit_user__google_unlink_dialog_description),
                    positiveButton = getString(R.string.all__confirm),
                    onClickCancel = getString(R.string.all__cancel)
                )
                    .onConfirm { onUnlinkConfirmed() }
                    .show()
            }
        } else {
            activity?.let { context ->
                val intent = viewModel.createAuthIntent(context)
                // Nothing is launched when no intent could be built.
                intent?.let { signInLauncher.launch(it) }
            }
        }
    }

    private fun onUnlinkConfirmed() {
        viewModel.authenticate()
    }

    // ===========================
    // Fragment Lifecycle
    // ===========================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the interface; progress updates are then
        // skipped.
        listener = activity as? GoogleLinkListener

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditUserGoogleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the flow for the Google method on every view creation, before any state is
        // observed.
        authFlow.resetToIdle(AuthFlow.AuthMethod.Google)
        setupGoogleButton()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field lets the next onResume subscribe again.
        disposable?.dispose()
        disposable = null
    }

    override fun onResume() {
        super.onResume()
        subscribeToAuthFlow()
    }
}
