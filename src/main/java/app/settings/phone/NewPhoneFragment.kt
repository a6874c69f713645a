/*
 * Collects a new phone number and its country region for account settings, and reports each change
 * to the hosting activity through Host. onAttach picks up the host. onViewCreated resets the auth
 * flow to phone mode, wires the inputs and applies the restored or default region. onResume and
 * onPause subscribe to and dispose of the auth flow's state stream, so auth states drive the host
 * only while the screen is resumed. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package app.settings.phone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics5.setDebouncedClickListener
import app.auth.flow.PhoneNumberUtils
import app.binding.EditUserProfilePhoneBinding
import app.input.Checkable
import app.input.KeyboardCallbacks
import app.screen2.ScreenNamed
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.view.CustomCountryPicker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.ui.form.TextSanitizer

class NewPhoneFragment : BaseInputFragment(), ScreenNamed, Checkable {

    override val screenName = "user_setting:account:phone:new"

    interface Host : KeyboardCallbacks {
        fun onInputChanged(phone: String)

        fun onFinished()

        fun onWaiting()

        fun onCountrySelected(country: String)
    }

    /**
     * Null when the activity does not implement Host; every call goes through ?. so notifications
     * are then skipped.
     */
    private var host: Host? = null
    private var _binding: EditUserProfilePhoneBinding? = null
    /**
     * Throws outside the view lifetime, so anything touching binding must run while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Non-null while subscribed; subscribeAuthFlow uses it as its guard against subscribing twice.
     */
    private var subscription: Disposable? = null

    /**
     * Both lateinit fields must be assigned before onViewCreated, which uses authFlow and
     * defaultRegion, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var authFlow: AuthFlow
    lateinit var defaultRegion: PhoneNumberUtils.DefaultRegion

    /**
     * Registered as a property initializer so registration happens while the fragment is created,
     * before it is started, as the Activity Result API requires.
     */
    private val countryLauncher = registerForActivityResult(
        CountryPickerActivity.PickCountryContract()
    ) { result ->
        when (result) {
            CountryPickerActivity.Result.Cancel -> {
                // User cancelled - do nothing
            }
            // The picker's first result field holds the ISO region code (CountryAdapter passes it as flag).
            is CountryPickerActivity.Result.Success -> {
                // Picker display and host are updated together, the same pair of steps
                // setupInitialState performs.
                binding.countryPicker.setData(
                    CustomCountryPicker.Data(result.flag)
                )
                host?.onCountrySelected(result.flag)
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.host = activity as? Host

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this._binding = EditUserProfilePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field after disposing lets the next onResume pass the null check and
        // subscribe again.
        this.subscription?.dispose()
        this.subscription = null
    }

    override fun onResume() {
        super.onResume()
        this.subscribeAuthFlow()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts the flow from idle in phone mode before the inputs are wired.
        this.authFlow.resetToIdle(AuthFlow.AuthMethod.Phone)
        this.setupInputViews()

        // The new view gets its region (the one saved with it after a restore) and its clear button.
        this.setupInitialState(savedInstanceState?.getString(KEY_REGION))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses _binding with ?. because state can be saved after the view is gone; a region is
        // written only when the picker has one.
        _binding?.countryPicker?.selectedRegion?.let { outState.putString(KEY_REGION, it) }
    }

    private fun subscribeAuthFlow() {
        if (subscription == null) {
            // The fragment is attached to the flow before its state stream is observed, and states
            // are delivered on the main thread so handlers can touch views.
            this.authFlow.attachFragment(this)
            this.subscription = authFlow.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::handleAuthState,
                    { }
                )
        }
    }

    /**
     * Maps each auth status onto host calls.
     */
    private fun handleAuthState(state: AuthFlow.AuthState) {
        when (state.authStatus) {
            AuthFlow.AuthStatus.Idle -> {
                this.host?.setEnabledState(false)
            }

            AuthFlow.AuthStatus.Loading -> {
                this.host?.setEnabledState(true)
            }

            AuthFlow.AuthStatus.Waiting -> {
                this.host?.setEnabledState(false)
                this.host?.onWaiting()
                // Once waiting, this screen stops receiving further auth states.
                this.subscription?.dispose()
            }

            AuthFlow.AuthStatus.Finish -> {
                this.host?.onFinished()
            }

            AuthFlow.AuthStatus.Error -> {
                this.host?.setOnEventListener(state.authStatus.error)
            }
        }
    }

    private fun setupInputViews() {

        binding.countryPicker.setDebouncedClickListener({ null }) {

            val intent = CountryPickerActivity.createIntent(
                requireContext(),
                isSupportThemeMode = true
            )
            countryLauncher.launch(intent)
        }

        // Focus and keyboard go to the phone field as soon as the view is set up.
        binding.phoneInput.requestFocus()
        this.host?.showKeyBoard(binding.phoneInput)
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                s?.let {
                    // Host and validation see the sanitized text, while the clear button follows
                    // the raw text: typing only spaces reports the sanitized value, yet the button
                    // stays hidden because the raw text is blank.
                    val text = TextSanitizer.sanitize(it.toString())
                    host?.onInputChanged(text)
                    validateInput(text)
                    binding.clearButton.visibility =
                        if (it.isNotBlank()) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setupInitialState(savedRegion: String?) {
        // A region saved before a restore wins over the default, so a rotation keeps the user's
        // chosen country.
        val region = savedRegion ?: defaultRegion.region
        this.host?.onCountrySelected(region)
        binding.countryPicker.setData(CustomCountryPicker.Data(region))
        binding.clearButton.setDebouncedClickListener({ null }) { this.binding.phoneInput.clearText() }
    }

    /**
     * Input counts as valid when non-empty, and the result is pushed into host.setSearchMode on
     * every check, so the host's mode tracks each keystroke.
     */
    private fun validateInput(text: CharSequence?): Boolean {
        val valid = !text.isNullOrEmpty()
        this.host?.setSearchMode(valid)
        return valid
    }

    override fun isReady(): Boolean {
        // Besides answering the check, this also refreshes the host's search mode from the field's
        // current text.
        return validateInput(this.binding.phoneInput.printableText)
    }

    companion object {
        /**
         * Bundle key used by onSaveInstanceState and onViewCreated for the selected region.
         */
        private const val KEY_REGION = "NEW_PHONE_REGION"

        fun newInstance(): NewPhoneFragment {
           return NewPhoneFragment()
        }
    }
}
