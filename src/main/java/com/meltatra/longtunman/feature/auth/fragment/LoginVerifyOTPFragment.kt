/*
 * Drives a six-field phone OTP entry screen: typed digits go from per-field text watchers and key
 * listeners to the view model, which publishes a view state that is redrawn into the fields,
 * countdown, resend link and dialogs. A separate view-action stream moves focus and toggles the
 * soft keyboard. The fields are collected in onViewCreated, then watchers and the auth-flow
 * subscription are attached in onResume and released in onPause, so they are active only while the
 * fragment is resumed. isRendering stops programmatic text updates from echoing back as input, and
 * otpInput carries text captured before a deletion over to the delete-key handler.
 */
package com.meltatra.longtunman.feature.auth.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import account.viewmodel.LoginVerifyOtpViewModel
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity.BackInterceptor
import com.meltatra.longtunman.view.PrintableEditText
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.ui.form.TextSanitizer
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import com.facebook.CallbackManager
import app.ui.alert.AlertFactory
import app.screen2.ScreenNamed
import app.binding.FragmentLoginVerifyOtpBinding
import app.error.ErrorInfo
import app.analytics5.setDebouncedClickListener
import authfragment.LoginVerifyOtpHiltBase

class LoginVerifyOTPFragment : LoginVerifyOtpHiltBase(),
    BackInterceptor,
    ScreenNamed {

    @Inject lateinit var tracker: AnalyticsLogger
    @Inject lateinit var preferences: AlertFactory
    /**
     * Receives every error string from the view state except the network-problem marker checked in
     * renderViewState.
     */
    @Inject lateinit var bditErrorDialog: ErrorDispatcher

    private val viewModelDelegate by viewModels<LoginVerifyOtpViewModel>()
    override val screenName: String = "authen_tel_otp"
    private var binding: FragmentLoginVerifyOtpBinding? = null
    /**
     * Created once per fragment instance and handed to the view model for each Facebook sign-in.
     */
    private val loginHelper = CallbackManager.Factory.create()
    /**
     * Null until setupOtpFields runs; position in the array is the digit index passed to the view
     * model.
     */
    private var otpEditTexts: Array<PrintableEditText>? = null

    // Watchers attached in onResume, detached again in onPause.
    private var otpWatchers: List<TextWatcher>? = null
    private var subscription: Disposable? = null
    /**
     * Holds a field's full text captured just before a deletion, so the delete-key handler can
     * report what was removed after the field has emptied; cleared once consumed.
     */
    private var otpInput: String? = null
    /**
     * True only while renderViewState is writing into the views, so watchers ignore those changes.
     */
    private var isRendering: Boolean = false
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the returned data goes straight to the view model's sign-in
     * handler.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModelDelegate.handleSignInResult(result.data)
    }

    /**
     * Builds the watcher for one field, binding its digit index so every report names its
     * position.
     */
    private fun createOtpWatcher(digitIndex: Int): TextWatcher {
        return object : TextWatcher {
            /**
             * Android's fourth argument here, named count, is the length of the replacing text, so
             * zero means the change is a pure deletion.
             */
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, cursor: Int, count: Int) {
                if (!isRendering) {
                    when (count) {
                        0 -> otpInput = p0.toString()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit

            /**
             * In this callback count is the number of characters inserted; deletions (count 0) are
             * ignored here and reported through the delete-key listener instead.
             */
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                if (!isRendering) {
                    when (count) {
                        0 -> {
                        }

                        else -> {
                            if (p0 != null) {
                                // Passes the sanitized whole field text with its index and
                                // insertion range, e.g. typing "7" into an empty field gives start
                                // 0, count 1.
                                viewModelDelegate.onOtpDigitEntered(
                                    TextSanitizer.sanitize(p0.toString()),
                                    digitIndex,
                                    start,
                                    count,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false while the progress bar is visible, which ties back handling to the
     * showAppProgressBar flag rendered below.
     */
    override fun shouldInterceptBack(): Boolean = binding!!.progressBar.appProgressBar.visibility != View.VISIBLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginVerifyOtpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Watchers are removed by matching index, then dropped so onResume can build a fresh set; the
     * pending resend callback is cancelled and the subscription nulled so the next resume
     * re-subscribes.
     */
    override fun onPause() {
        super.onPause()
        otpEditTexts?.forEachIndexed { index, phoneNumberEditText ->
            otpWatchers?.getOrNull(index)?.let { phoneNumberEditText.removeTextChangedListener(it) }
        }
        otpWatchers = null
        viewModelDelegate.handler.removeCallbacks(viewModelDelegate.resendRunnable)
        subscription?.dispose()
        subscription = null
    }

    override fun onResume() {
        super.onResume()
        otpWatchers = otpEditTexts?.mapIndexed { index, phoneNumberEditText ->
            createOtpWatcher(index).also { phoneNumberEditText.addTextChangedListener(it) }
        }
        subscribeAuthFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the form before the fields and observers are wired, so the first rendered state
        // starts empty.
        viewModelDelegate.resetOtpForm()
        setupOtpFields()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * A non-null focusOTPIndex focuses that field and raises the keyboard; null hides the keyboard
     * and clears any focus in the view.
     */
    private fun handleViewAction(viewAction: LoginVerifyOtpViewModel.ViewAction) {
        viewAction.focusOTPIndex?.let {
            otpEditTexts?.get(it)?.requestFocus()
            showKeyboard()
        } ?: kotlin.run {
            hideKeyboard()
            view?.findFocus()?.clearFocus()
        }
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * List order fixes the index mapping, with edtOTP1 at 0 and edtOTP6 at 5.
     */
    private fun setupOtpFields() {
        listOf(
            binding!!.edtOTP1,
            binding!!.edtOTP2,
            binding!!.edtOTP3,
            binding!!.edtOTP4,
            binding!!.edtOTP5,
            binding!!.edtOTP6,
        ).toTypedArray().also { otpEditTexts = it }.forEachIndexed { index, phoneNumberEditText ->
            phoneNumberEditText.setOnKeyListener(createKeyListener(phoneNumberEditText, index))
        }
    }

    private fun observeViewModel() {
        viewModelDelegate.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { renderViewState(it) }
        }
        viewModelDelegate.viewActionLiveData.observe(viewLifecycleOwner) { viewAction ->
            viewAction?.let { handleViewAction(it) }
        }
    }

    private fun subscribeAuthFlow() {
        // Guards against a second attachFragment and duplicate subscription when onResume runs
        // again before onPause has disposed it.
        if (subscription == null) {
            viewModelDelegate.authFlow.attachFragment(this)
            subscription = viewModelDelegate.authFlow.stateSubject.subscribe({
                viewModelDelegate.onAuthFlowResult(it)
            }, ::ignoreError)
        }
    }

    /**
     * Supplying an error consumer keeps stream errors from reaching RxJava's global handler; they
     * are discarded.
     */
    private fun ignoreError(throwable: Throwable) {
    }

    private fun setupClickListeners() {
        binding!!.txtReSendOTP.setDebouncedClickListener({ "authen:tel:otp:resend" }) {
            activity?.let { viewModelDelegate.resendOtp(it) }
        }
        // Both social sign-ins cancel the running auth flow first; Google does nothing when the
        // view model returns no intent.
        binding!!.btnLoginWithFacebook.setDebouncedClickListener({ "authen:login:facebook" }) {
            viewModelDelegate.authFlow.cancelAuth()
            viewModelDelegate.signInWithFacebook(this@LoginVerifyOTPFragment, loginHelper)
        }
        binding!!.btnLoginWithGoogle.setDebouncedClickListener({ "authen:login:google" }) {
            activity?.let {
                viewModelDelegate.authFlow.cancelAuth()
                val signInIntent = viewModelDelegate.getSignInIntent(it)
                signInIntent?.let { intentLauncher.launch(it) }
            }
        }
    }

    private fun showKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding!!.edtOTP1, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * otpText is read by field position, so it must hold an entry for each of the six fields.
     */
    private fun renderViewState(viewState: LoginVerifyOtpViewModel.ViewState) {
        isRendering = true
        if (viewState.setOTP) {
            for (i in 0 until (otpEditTexts?.size ?: 0)) {
                otpEditTexts?.get(i)?.let {
                    it.inputType = viewState.otpTextInputType
                    it.setText(viewState.otpText[i])
                }
            }
        }
        binding!!.description.text =
            getString(R.string.authen_phone_verify__message, viewState.phoneNumberText)
        binding!!.validateOtp.text = viewState.errorText
        // Defaults that the countdown branch below overrides.
        binding!!.txtReSendOTP.visibility = View.VISIBLE
        binding!!.countDown.visibility = View.GONE
        binding!!.txtReSendOTP.isEnabled = viewState.resendButtonEnable
        activity?.let {
            if (viewState.resendButtonEnable) {
                binding!!.txtReSendOTP.setTextColor(ContextCompat.getColor(it, R.color.colorCeruleanBlue))
            } else {
                binding!!.txtReSendOTP.setTextColor(ContextCompat.getColor(it, R.color.linePlaceholder))
            }
        }
        // Three cases: the link hint shows the footer, Google button and remark; a positive
        // otpResendRemark such as 30 formats "30" into the countdown and hides the resend link;
        // otherwise the remark is cleared.
        if (viewState.otpResendRemarkWithOtherMethodLinkHint) {
            binding!!.footer.visibility = View.VISIBLE
            binding!!.btnLoginWithGoogle.visibility = View.VISIBLE
            binding!!.resendRemark.text = getString(R.string.authen_phone_verify__remark)
        } else if (viewState.otpResendRemark > 0) {
            binding!!.countDown.text = getString(
                R.string.authen_phone_verify__otp_should_arrive_in,
                viewState.otpResendRemark,
            )
            binding!!.countDown.visibility = View.VISIBLE
            binding!!.txtReSendOTP.visibility = View.GONE
            binding!!.resendRemark.text = ""
        } else {
            binding!!.resendRemark.text = ""
        }
        viewState.showErrorDialog?.let {
            activity?.let { activity ->
                if (it == "Internet Problem") {
                    viewModelDelegate.networkConnectionAlert.show(activity, false)
                } else {
                    bditErrorDialog.handleError(
                        activity,
                        ErrorInfo(it),
                    )
                }
            }
        }
        binding!!.progressBar.appProgressBar.visibility =
            if (viewState.showAppProgressBar) View.VISIBLE else View.GONE
        isRendering = false
    }

    private fun createKeyListener(
        editText: PrintableEditText,
        index: Int,
    ): View.OnKeyListener =
        View.OnKeyListener { _, keyCode, event ->
            when {
                // Acts on key-up of DEL only, preferring the text saved by beforeTextChanged over
                // the now-empty field, and returns false so the field still processes the key
                // itself.
                keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP -> {
                    when {
                        otpInput != null -> {
                            viewModelDelegate.onOtpDigitDeleted(otpInput!!, index)
                            otpInput = null
                        }

                        else -> viewModelDelegate.onOtpDigitDeleted(editText.getPrintableText(), index)
                    }
                }
            }
            false
        }

    companion object
}
