/*
 * Shows the Facebook link status and lets the user link or unlink the account. The view model's
 * view state drives the name label, the button text and enabled state, and the cached isLinked
 * flag. That flag decides whether a click asks to confirm unlinking or starts Facebook login.
 * While the fragment is resumed, it subscribes to authFlow.stateSubject on the main thread and
 * forwards each state to the view model. The subscription is disposed in onPause.
 */
package app.auth

import app.ui.alert.AlertFactory
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.EditUserFacebookBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import app.error.ErrorInfo
import app.auth.flow.ErrorDispatcher
import app.config.AuthViewModel
import app.config.AuthViewModelImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import com.facebook.CallbackManager
import app.screen2.ScreenNamed

class FacebookLinkFragment : AuthActivityBase(), ScreenNamed {

    override val screenName: String
        get() = "user_setting:account:facebook"

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    private var _binding: EditUserFacebookBinding? = null

    @Inject
    lateinit var alertDialog: AlertFactory

    @Inject
    lateinit var errDialog: ErrorDispatcher

    @Inject
    lateinit var authFlow: AuthFlow

    private val viewModel: AuthViewModel by viewModels<AuthViewModelImpl>()

    /**
     * One CallbackManager per fragment instance, passed to loginWithFacebook on every link
     * attempt.
     */
    private val entryPoint = CallbackManager.Factory.create()

    /**
     * Non-null from subscribeToAuthFlow until onPause; the null check there prevents a second
     * subscription.
     */
    private var subscription: Disposable? = null
    private var listener: LinkStateListener? = null

    /**
     * Tracks whether the latest view state had a user name and picks the click behaviour.
     */
    private var isLinked: Boolean = false

    interface LinkStateListener {
        fun onLinkChanged(isLinked: Boolean)
    }

    companion object {

        fun newInstance(): FacebookLinkFragment = FacebookLinkFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Null when the host activity does not implement LinkStateListener, so notifications are
        // skipped.
        listener = activity as? LinkStateListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditUserFacebookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Stops auth states reaching the view model while paused; resetting to null lets onResume
        // subscribe again.
        subscription?.dispose()
        subscription = null
    }

    override fun onResume() {
        super.onResume()

        subscribeToAuthFlow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("SAVE_STATE_IS_LINK", isLinked)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // False on first creation, when there is no saved bundle; the next view state overwrites
        // it anyway.
        isLinked = savedInstanceState?.getBoolean("SAVE_STATE_IS_LINK") ?: false

        // Runs in onViewCreated, which comes before onResume subscribes to stateSubject.
        authFlow.resetToIdle(AuthFlow.AuthMethod.Facebook)

        bindFacebookButton()
        observeLinkState()
    }

    private fun bindFacebookButton() = binding.tvFacebookLinkOrUnlink.apply {
        setDebouncedClickListener(
            listener = { onLinkButtonClicked() },
            viewTag = { null }
        )
    }

    private fun onLinkButtonClicked() {
        if (isLinked) {
            // Nothing happens if the fragment is not attached to an activity.
            activity?.let { activity ->
                alertDialog.decisionDialog(
                    activity,
                    dialogKey = "facebook_unlink_confirm",
                    title = getString(R.string.edit_user__facebook_unlink_dialog_title),
                    message = getString(R.string.edit_user__facebook_unlink_dialog_description),
                    positiveButton = getString(R.string.all__confirm),
                    onClickCancel = getString(R.string.all__cancel)
                ).onConfirm { onUnlinkConfirmed() }.show()
            }
        } else {
            viewModel.loginWithFacebook(this, entryPoint)
        }
    }

    private fun onUnlinkConfirmed() = viewModel.startAuthFlow()

    private fun observeLinkState() = viewModel.run {
        // Bound to the view lifecycle, so updates stop before _binding is cleared.
        getViewState().observe(viewLifecycleOwner, this@FacebookLinkFragment::onLinkStateChanged)

        hideProgress()
    }

    private fun onLinkStateChanged(vs: AuthViewModel.AuthViewState) {
        listener?.onLinkChanged(vs.showProgressBar)

        val userName = vs.userName

        // Example: userName "Ann" gives isLinked true, the label shows Ann and the button reads
        // unlink; null shows the not-linked text and link.
        isLinked = userName != null

        binding.tvFacebookName.text = vs.userName
            ?: getString(R.string.edit_user__facebook_not_linked)

        binding.tvFacebookLinkOrUnlink.text = if (isLinked) {
            getString(R.string.edit_user__button_unlink)
        } else {
            getString(R.string.edit_user__button_link)
        }

        // The button is disabled exactly when the remark is visible, both keyed on
        // profileComplete.
        binding.tvFacebookLinkOrUnlink.isEnabled = vs.profileComplete

        binding.txtUserNameRemark.visibility = if (vs.profileComplete) View.GONE else View.VISIBLE

        // Any view state carrying an error shows a dialog, if still attached.
        vs.err?.let(this::showError)
    }

    private fun showError(err: ErrorInfo) {
        activity?.let { activity ->
            errDialog.handleError(activity, err)
        }
    }

    private fun subscribeToAuthFlow() {
        if (subscription == null) {
            // Results are delivered on the main thread, so handleAuthResult can update view-model
            // state safely from the UI side.
            subscription = authFlow.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this@FacebookLinkFragment::handleAuthResult,
                    this@FacebookLinkFragment::ignoreError
                )
        }
    }

    private fun handleAuthResult(res: AuthFlow.AuthState) {
        // Results arriving while detached are dropped.
        if (activity != null) {
            viewModel.onAuthFlowResult(res)
        }
    }

    /**
     * An error ends the stream; the field stays non-null, so no new subscription is made until
     * onPause clears it.
     */
    private fun ignoreError(err: Throwable) {
        // errors from the auth flow stream are ignored
    }
}
