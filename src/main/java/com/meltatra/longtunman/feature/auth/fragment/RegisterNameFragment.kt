/*
 * Collects the display name for registration and submits it through RegisterViewModel. Each edit
 * goes to validateName, and the nameValid LiveData toggles the next button. A debounced click
 * calls register, and registerState drives the rest: a spinner while loading, navigation on
 * success, and an alert on error. The view model's maximum length must be set in onViewCreated
 * before the field and observers are wired.
 */
package com.meltatra.longtunman.feature.auth.fragment

import account.viewmodel.RegisterViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import network.NetworkConnectionAlert
import app.auth.flow.ErrorDispatcher
import app.config5.RemoteConfigRepository
import app.error.ErrorInfo
import app.identity.LoadResult
import app.screen2.ScreenNamed
import app.ui.alert.AlertFactory
import authfragment.RegisterNameHiltBase
import app.binding.RegisterNameBinding
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.SimpleFormTextField
import app.analytics5.setDebouncedClickListener
import javax.inject.Inject
import validation.FieldError

class RegisterNameFragment : RegisterNameHiltBase(),
    ScreenNamed, SimpleFormTextField.Listener {
    @Inject
    lateinit var networkConnectionAlert: NetworkConnectionAlert

    @Inject
    lateinit var analytics: AlertFactory

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    private var _binding: RegisterNameBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding: RegisterNameBinding get() = _binding!!
    private val viewModel: RegisterViewModel by viewModels()

    override val screenName = "authen_name"

    private val configValues
        get() = appConfigProvider.config

    val navController get() = findNavController()

    /**
     * Read from remote config on first access, which is in onViewCreated, and then cached for the
     * fragment's lifetime, even across view recreation.
     */
    private val maxLength by lazy {
        configValues.mediumText
    }

    /**
     * Only onTextChanged updates this, so it holds the last text the field reported and starts
     * empty.
     */
    private var name = ""

    /**
     * Fire-and-forget; the outcome arrives later through the registerState observer.
     */
    private fun onNextClicked(view: View) {
        viewModel.register(name)
    }

    private fun observeViewModel() {
        // Null values are skipped, so the button keeps its previous enabled state until a real
        // validation result arrives.
        viewModel.nameValid.observe(viewLifecycleOwner) { nameValid ->
            nameValid?.let {
                binding.btnNext.isEnabled = it
            }
        }

        // Bound to viewLifecycleOwner so callbacks stop once the view is destroyed and binding
        // becomes null.
        viewModel.registerState.observe(viewLifecycleOwner) { registerState ->
            registerState?.let { loadResult ->
                when (loadResult.state) {
                    LoadResult.LoadState.Loading -> binding.progressBar.progressView.visibility = View.VISIBLE
                    LoadResult.LoadState.Ready -> {
                        binding.progressBar.progressView.visibility = View.GONE
                        // Without a next destination the auth flow takes over
                        viewModel.openNextScreen()?.let { navController.navigateSafely(it) } ?: run {
                            viewModel.authFlowManager.navigateToMain(activity)
                        }
                    }
                    LoadResult.LoadState.Error -> {
                        binding.progressBar.progressView.visibility = View.GONE
                        // Network failures get the connection alert. Other errors show a dialog
                        // only when the result carries a message. Nothing is shown if the fragment
                        // is detached from its activity.
                        if (loadResult.error is ApolloNetworkException) {
                            activity?.let { networkConnectionAlert.show(it, false) }
                        } else {
                            activity?.let { activity ->
                                loadResult.errorMessage?.let { message ->
                                    bditErrorDialog.handleError(activity, ErrorInfo(message))
                                }
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    private fun setupNameField() {
        binding.edtName.listener = this
        binding.edtName.config = SimpleFormTextField.FieldConfig(imeOptions = EditorInfo.IME_ACTION_DONE)

        // When the signed-in Firebase user has a display name, it prefills the field, and the
        // return skips the empty binding below.
        FirebaseAuth.getInstance().currentUser?.displayName?.let { name ->
            binding.edtName.requestFocus()
            binding.edtName.bindData(
                "",
                SimpleFormTextField.Data(
                    "registerName",
                    name,
                    getString(R.string.authen_name__hint),
                    maxLength,
                    null,
                    "::NoStatTarget::"
                )
            )
            return
        }
        binding.edtName.requestFocus()
        binding.edtName.bindData(
            "",
            SimpleFormTextField.Data(
                "registerName",
                "",
                getString(R.string.authen_name__hint),
                maxLength,
                null,
                "::NoStatTarget::"
            )
        )
    }

    private fun setupNextButton() {
        // The lambda supplies the label passed to the debounced listener along with the click
        // handler.
        binding.btnNext.setDebouncedClickListener({ "authen:name:next" }) { view ->
            onNextClicked(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RegisterNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no references to the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the field is bound so validateName checks against the same limit the field
        // enforces.
        viewModel.maxNameLength = maxLength

        setupNextButton()
        setupNameField()
        observeViewModel()
    }

    override fun onTextChanged(
        tag: String,
        newValue: String,
    ): FieldError? {
        // Returns null so the field never shows an inline error; validity is reported through
        // nameValid and the button instead.
        name = newValue
        viewModel.validateName(newValue)

        return null
    }

    override fun onFocusLost(
        tag: String,
        value: String,
    ): FieldError? {
        // Losing focus never produces a field error.
        return null
    }

    companion object
}
