/*
 * Fragment that shows the Apple link label and button text driven by UserStateViewModel. Once the
 * view exists, onViewCreated starts observation tied to the view lifecycle and then asks the view
 * model to refresh. Each emitted state rewrites both labels. The binding lives only between
 * onCreateView and onDestroyView, so requireBinding is valid only inside that window.
 */
package app.settings.account

import app.ui.alert.AlertFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.flow.ErrorDispatcher
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import app.binding.EditUserAppleBinding
import app.prefs2.UserStateViewModel
import app.screen2.ScreenNamed

/**
 * Apple account link status page.
 *
 * Shows whether an Apple account is linked and the matching link/unlink button label.
 */
class AppleLinkFragment : AccountFieldsAdapter(), ScreenNamed {

    companion object Factory {
        fun create() = AppleLinkFragment()
    }

    lateinit var alertFactory: AlertFactory
    lateinit var errorDispatcher: ErrorDispatcher
    lateinit var authFlow: AuthFlow

    override val screenName: String = "user_setting:account:apple"

    private var binding: EditUserAppleBinding? = null
    /**
     * Throws if read outside the view lifetime, when binding is null.
     */
    private val requireBinding: EditUserAppleBinding get() = binding!!
    private val viewModel: UserStateViewModel by viewModels({ this })

    /**
     * ViewModel observation.
     * Updates UI when state changes, then requests a refresh.
     */
    private fun observeViewModel() {
        // Scoped to viewLifecycleOwner, so updates stop once the view is destroyed and cannot
        // reach a cleared binding.
        viewModel.getUserState().observe(viewLifecycleOwner) { state ->
            bindLinkState(state)
        }
        // Called after the observer is registered, so the refreshed state is delivered to
        // bindLinkState.
        viewModel.refresh()
    }

    /**
     * Binds UI elements based on link state.
     */
    private fun bindLinkState(state: UserStateViewModel.ViewState) {
        // Link status is read from isLoggedIn: true gives the linked status with the unlink label,
        // and false gives not linked with the link label.
        val (statusText, buttonText) = if (state.isLoggedIn) {
            getString(R.string.edit_user__apple_linked) to getString(R.string.edit_user__button_unlink)
        } else {
            getString(R.string.edit_user__apple_not_linked) to getString(R.string.edit_user__button_link)
        }
        requireBinding.appleIdText.text = statusText
        requireBinding.appleLinkButton.text = buttonText
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = EditUserAppleBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not held past onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because bindLinkState writes through requireBinding.
        observeViewModel()
    }
}
