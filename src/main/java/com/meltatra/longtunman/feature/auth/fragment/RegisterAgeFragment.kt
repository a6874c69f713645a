/*
 * Runs the age step of registration: the user types an age across two text fields, sees validation
 * feedback, and either submits it or skips ahead. Each edit calls validateInputs, and the view
 * model's LiveData then drives the error label and the confirm button. Confirm calls registerAge,
 * and registerResult then drives the progress bar, the error alerts and navigation. Skip and a
 * successful result both end in navigateAfterAuth. The binding exists only between onCreateView
 * and onDestroyView, so every binding access must fall inside that window.
 */
package com.meltatra.longtunman.feature.auth.fragment

import account.viewmodel.RegisterAgeViewModel
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.identity.LoadResult
import app.identity.LoadResult.LoadState
import app.screen2.ScreenNamed
import app.ui.alert.AlertFactory
import authfragment.RegisterAgeHiltBase
import app.binding.FragmentRegisterAgeBinding
import app.analytics5.setDebouncedClickListener
import com.apollographql.apollo.exception.ApolloNetworkException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.NetworkConnectionAlert

@AndroidEntryPoint
class RegisterAgeFragment : RegisterAgeHiltBase(), ScreenNamed {

    @Inject
    lateinit var networkConnectionAlert: NetworkConnectionAlert

    @Inject
    lateinit var analyticsTracker: AlertFactory

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    private var _binding: FragmentRegisterAgeBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so callers must run only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewModel: RegisterAgeViewModel by viewModels()
    override val screenName: String = "authen_age"
    /**
     * One watcher serves both fields, so it cannot tell which field changed and always revalidates
     * both.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Validation runs only while the fragment is attached, and the third argument is
            // always an empty string.
            if (isAdded) {
                viewModel.validateInputs(
                    binding.edtAge1.getPrintableText(),
                    binding.edtAge2.getPrintableText(),
                    ""
                )
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun focusAndShowKeyboard() {
        binding.edtAge1.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtAge1, InputMethodManager.SHOW_IMPLICIT)

        // The watchers are added in onViewCreated, so each newly created view registers the same
        // watcher object again.
        binding.edtAge1.addTextChangedListener(textWatcher)

        binding.edtAge2.addTextChangedListener(textWatcher)
    }

    private fun bindClickListeners() {
        binding.btnConfirm.setDebouncedClickListener({ "authen:age:next" }) {
            // The age sent comes from the view model's getEnteredAge, not from the fields read
            // directly here.
            viewModel.registerAge(viewModel.getEnteredAge().toInt())
        }
        binding.tvSkip.setDebouncedClickListener({ "authen:age:skip" }) {
            // Skip never calls registerAge and uses the same routing as a successful result.
            navigateAfterAuth()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before the
        // binding is cleared.
        viewModel.validationMessage.observe(viewLifecycleOwner, ::showError)
        viewModel.submitEnabled.observe(viewLifecycleOwner, ::updateConfirmEnabled)
        viewModel.registerResult.observe(viewLifecycleOwner, ::handleViewState)
    }

    private fun showError(errorMessage: String?) {
        // A null message hides the label and clears its text, while any non-null string, even an
        // empty one, makes it visible.
        if (errorMessage != null) {
            binding.txtValidateAge.text = errorMessage
            binding.txtValidateAge.visibility = View.VISIBLE
        } else {
            binding.txtValidateAge.text = ""
            binding.txtValidateAge.visibility = View.GONE
        }
    }

    private fun updateConfirmEnabled(isEnabled: Boolean?) {
        // A null emission leaves the button in whatever state it already had.
        isEnabled?.let {
            binding.btnConfirm.isEnabled = it
        }
    }

    private fun handleViewState(viewState: LoadResult<*>?) {
        viewState?.let {
            when (it.state) {
                LoadState.Loading -> {
                    binding.includeProgressBar.progressBar.visibility = View.VISIBLE
                }

                LoadState.Error -> {
                    binding.includeProgressBar.progressBar.visibility = View.GONE
                    // A network failure shows the connection alert. Other errors reach the
                    // dispatcher only when errorMessage is non-null, and otherwise just hide the
                    // progress bar.
                    if (it.error is ApolloNetworkException) {
                        activity?.let { networkConnectionAlert.show(it, false) }
                    } else {
                        activity?.let { act ->
                            it.errorMessage?.let { error ->
                                bditErrorDialog.handleError(act, ErrorInfo(error))
                            }
                        }
                    }
                }

                LoadState.Ready -> {
                    binding.includeProgressBar.progressBar.visibility = View.GONE
                    navigateAfterAuth()
                }

                // UnInit leaves the progress bar untouched.
                LoadState.UnInit -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the container to the fragment framework.
        _binding = FragmentRegisterAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and watchers are set up before observing, so values that LiveData delivers at
        // once find the view ready.
        bindClickListeners()
        focusAndShowKeyboard()
        observeViewModel()
    }

    fun navigateAfterAuth() {
        // A null result from openNextScreen means there is no further destination here, so control
        // passes to the auth flow manager to open the main screen.
        val nextNavigation = viewModel.openNextScreen()
        if (nextNavigation != null) {
            navController.navigateSafely(nextNavigation)
        } else {
            viewModel.authFlowManager.navigateToMain(activity)
        }
    }

    /**
     * The getter looks the controller up again on every access rather than caching it.
     */
    val navController: NavController
        get() = findNavController()

    companion object {}
}
