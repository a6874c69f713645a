/*
 * Phone-number login screen: it wires the country picker, Facebook, Google, Next and legal-link
 * buttons to PhoneLoginViewModel and renders that view model's LiveData into the binding. Typed
 * text is sanitized and validated on every change, and Next submits the field only when the
 * current auth flow state uses the Phone method. The auth flow's state stream is subscribed in
 * onResume and disposed in onPause. Each emitted state goes to the view model together with the
 * NavController. The binding exists only between onCreateView and onDestroyView, and getBinding
 * throws outside that window.
 */
package com.meltatra.longtunman.feature.auth.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import account.viewmodel.PhoneLoginViewModel
import app.ui.alert.AlertFactory
import app.auth.flow.ErrorDispatcher
import app.auth.flow.PhoneNumberUtils
import app.binding.LoginPhoneBinding
import app.feed.util.LoginRedirect
import app.screen2.ScreenNamed
import authfragment.LoginPhoneHiltBase
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.util.webview.AppUrlBuilder
import com.facebook.CallbackManager
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.view.CustomCountryPicker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.deeplink.DeepLinkRouter
import app.ui.form.TextSanitizer
import app.analytics5.setDebouncedClickListener

class LoginPhoneFragment :
    LoginPhoneHiltBase(),
    ScreenNamed,
    LoginRegisterNavActivity.BackInterceptor {

    @Inject
    lateinit var tracker: AlertFactory

    @Inject
    lateinit var regionRepository: ErrorDispatcher

    @Inject
    lateinit var modalDisplayUtil: LoginRedirect

    @Inject
    lateinit var bditUrlPaths: AppUrlBuilder

    @Inject
    lateinit var bditInAppLink: DeepLinkRouter

    @Inject
    lateinit var defaultRegion: PhoneNumberUtils.DefaultRegion

    /**
     * Cleared in onDestroyView so the fragment stops referencing the destroyed view hierarchy;
     * getBinding's !! throws a NullPointerException if it is called while this is null.
     */
    private var binding: LoginPhoneBinding? = null
    private val viewModelLazy: PhoneLoginViewModel by viewModels()

    /**
     * Created once per fragment instance and passed to the view model on every Facebook login
     * click, so all attempts share the same callback manager.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Non-null means a state subscription is live; subscribeAuthFlow relies on this to avoid
     * subscribing twice, and onPause resets it so the next onResume subscribes again.
     */
    private var authFlowDisposable: Disposable? = null

    override val screenName: String = "authen_login"

    private fun getBinding() = binding!!

    /**
     * Returns false while the progress bar is VISIBLE and true otherwise, so back handling depends
     * on whether an operation is in progress.
     */
    override fun shouldInterceptBack(): Boolean =
        getBinding().includeProgressBar.progressBar.visibility != View.VISIBLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginPhoneBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Disposing here stops auth states from being delivered while the fragment is paused;
        // nulling the field lets onResume resubscribe.
        authFlowDisposable?.dispose()
        authFlowDisposable = null
    }

    override fun onResume() {
        super.onResume()
        subscribeAuthFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including after the view is recreated from the back stack,
        // so the view model receives the injected default region each time.
        viewModelLazy.setInitialRegion(defaultRegion.region)

        showGoogleLoginButton()
        setupClickListeners()
        addPhoneTextWatcher()
        observeViewModel()
    }

    // Handle Google Sign-In result
    private val googleSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleGoogleSignInResult(result)
    }

    // Receives the country chosen in the country picker
    private val countryPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        CountryPickerActivity.PickCountryContract()
    ) { result: CountryPickerActivity.Result ->
        handleCountryPickerResult(result)
    }

    // Show Google login button
    private fun showGoogleLoginButton() {
        getBinding().btnLoginWithGoogle.visibility = View.VISIBLE
    }

    // Handle Google Sign-In result
    private fun handleGoogleSignInResult(result: ActivityResult) {
        viewModelLazy.handleSignInResult(result.data)
    }

    private fun handleCountryPickerResult(result: CountryPickerActivity.Result) {
        // A Cancel result leaves the currently selected country unchanged.
        when (result) {
            is CountryPickerActivity.Result.Success -> viewModelLazy.setCountry(result.country)
            CountryPickerActivity.Result.Cancel -> {}
        }
    }

    private fun setupClickListeners() {
        getBinding().countryPicker.setDebouncedClickListener(
            viewTag = { "authen:login:tel:select_country_code" }
        ) { view ->
            activity?.let { activity ->
                countryPickerLauncher.launch(CountryPickerActivity.createIntent(activity, false))
            }
        }

        getBinding().btnLoginWithFacebook.setDebouncedClickListener(
            viewTag = { "authen:login:facebook" }
        ) { view ->
            viewModelLazy.loginWithFacebook(this@LoginPhoneFragment, callbackManager)
        }

        getBinding().btnLoginWithGoogle.setDebouncedClickListener(
            viewTag = { "authen:login:google" }
        ) { view ->
            activity?.let { activity ->
                viewModelLazy.createSignInIntent(activity)?.let { signInIntent ->
                    googleSignInLauncher.launch(signInIntent)
                }
            }
        }

        getBinding().btnNext.setDebouncedClickListener(
            viewTag = { "authen:tel:next" }
        ) {
            // The stream may not have emitted yet, so a null state value, or a method other than
            // Phone, leaves the number null and the click returns without submitting.
            val authenticatedValue =
                (viewModelLazy.authFlow.stateSubject.value as AuthFlow.AuthState?)?.authMethod
            val phoneNumberSanitize =
                if (authenticatedValue == AuthFlow.AuthMethod.Phone) {
                    getBinding().edtPhoneNumber.getPrintableText()
                } else null

            if (phoneNumberSanitize == null) {
                return@setDebouncedClickListener
            }

            activity?.let {
                viewModelLazy.submitPhoneNumber(
                    phoneNumberSanitize,
                    it
                )
            }
        }

        getBinding().btnPolicy.setDebouncedClickListener(
            viewTag = { "authen:menu:privacy_policy" }
        ) {
            activity?.let { activity ->
                val privacyPolicyUrl = bditUrlPaths.termsUrl()
                // The URL is turned into an intent by the deep-link router and started through
                // startWithLoginCheck with the current activity.
                modalDisplayUtil.startWithLoginCheck(
                    activity,
                    bditInAppLink.resolveIntent(activity, privacyPolicyUrl)
                )
            }
        }

        getBinding().btnTermsAndCondition.setDebouncedClickListener(
            viewTag = { "authen:menu:terms_and_condition" }
        ) {
            activity?.let { activity ->
                val termsAndConditionUrl = bditUrlPaths.faqsPolicyUrl()
                modalDisplayUtil.startWithLoginCheck(
                    activity,
                    bditInAppLink.resolveIntent(activity, termsAndConditionUrl)
                )
            }
        }
    }

    private fun addPhoneTextWatcher() {
        getBinding().edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change sanitizes the whole field text, not just the edited range, and
                    // the validation result comes back through phoneValid, which enables or
                    // disables Next.
                    s?.toString()?.let {
                        val phoneNumberSanitize = TextSanitizer.sanitize(it)
                        viewModelLazy.validatePhoneInput(phoneNumberSanitize)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding and never touch a null binding.
        viewModelLazy.progressVisibility.observe(viewLifecycleOwner) {
            setLoadingVisibility(it)
        }
        viewModelLazy.countryCode.observe(viewLifecycleOwner) {
            setCountryCode(it)
        }
        viewModelLazy.phoneValid.observe(viewLifecycleOwner) {
            setNextButtonEnabled(it)
        }
        viewModelLazy.errorMessage.observe(viewLifecycleOwner) {
            onErrorChanged(it)
        }
    }

    private fun setLoadingVisibility(value: Int?) {
        // Null emissions are ignored; non-null values are View visibility constants applied
        // directly to the progress bar.
        value?.let {
            getBinding().includeProgressBar.progressBar.visibility = it
        }
    }

    private fun setCountryCode(value: String?) {
        value?.let {
            getBinding().countryPicker.setData(CustomCountryPicker.Data(value))
        }
    }

    private fun setNextButtonEnabled(value: Boolean?) {
        value?.let {
            getBinding().btnNext.isEnabled = it
        }
    }

    private fun onErrorChanged(value: String?) {
        // Every error emission hides the progress bar, even a null one that only clears the
        // message.
        getBinding().includeProgressBar.progressBar.visibility = View.GONE
        showErrorMessage(value)
    }

    private fun subscribeAuthFlow() {
        if (authFlowDisposable == null) {
            // attachFragment runs only when a new subscription is created, which happens once per
            // resume.
            viewModelLazy.authFlow.attachFragment(this@LoginPhoneFragment)
            authFlowDisposable = viewModelLazy.authFlow.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleAuthFlowState, ::ignoreError)
        }
    }

    private fun ignoreError(throwable: Throwable) {
        // NO-OP
    }

    private fun handleAuthFlowState(authState: AuthFlow.AuthState) {
        // The view model receives every state, whatever its status, before the Idle check below
        // runs.
        activity?.let { activity ->
            viewModelLazy.handleAuthResult(activity, authState, getNavController())
        }

        when (authState.authStatus) {
            AuthFlow.AuthStatus.Idle -> {
                // When the flow returns to Idle under the Phone method, the current field text is
                // validated again so the Next button reflects it without waiting for a keystroke.
                if (authState.authMethod == AuthFlow.AuthMethod.Phone) {
                    val phoneNumberSanitize = getBinding().edtPhoneNumber.getPrintableText()
                    viewModelLazy.validatePhoneInput(phoneNumberSanitize)
                }
            }
            else -> {}
        }
    }

    /**
     * findNavController throws IllegalStateException if the fragment is not hosted in a navigation
     * graph.
     */
    fun getNavController(): NavController = findNavController()

    private fun showErrorMessage(txtError: String?) {
        txtError?.let {
            getBinding().txtInvalidPhoneOrEmail.visibility = View.VISIBLE
            getBinding().txtInvalidPhoneOrEmail.text = txtError
        } ?: run {
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift when a message appears or clears.
            getBinding().txtInvalidPhoneOrEmail.visibility = View.INVISIBLE
        }
    }

    companion object
}
