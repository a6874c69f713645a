/*
 * Runs the code-entry step of a phone-number change. The host activity supplies the auth flow and
 * receives each typed code, resend requests and the finish; the fragment finds it in onAttach, so
 * without such an activity its calls do nothing. Typed text is cut to its first six digits and
 * spread over six boxes. A one-minute timer keeps resend disabled and restarts on each resend. The
 * auth flow's states are observed only between onResume and onPause, and are passed to the host as
 * its enabled state, the finish or an error event.
 */
package editphone

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.binding.EditUserProfileOtpBinding
import app.input.Checkable
import app.input.KeyboardCallbacks
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The code step of the phone change: the six digits sent to the new number, a countdown until a
 * new code may be asked for, and the auth flow's answer (the number changed, or an error).
 */
class OtpFragment : Fragment(), Checkable {

    interface Host : KeyboardCallbacks {
        val authFlow: AuthFlow

        fun onResendOtp()

        fun onOtpEntered(newOTP: String)

        fun onFinished()
    }

    /**
     * Null when the activity does not implement Host; every host call is then skipped.
     */
    private var host: Host? = null
    private var _binding: EditUserProfileOtpBinding? = null
    private val binding get() = _binding!!
    /**
     * Held only while resumed; its reset to null in onPause is what lets onResume subscribe again
     * after a pause.
     */
    private var subscription: Disposable? = null
    private var countDown: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = activity as? Host
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditUserProfileOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topicText.text = arguments?.getString(IN_EX_PHONE).orEmpty()
        binding.otpDescText.text = getString(R.string.authen_phone_verify__remark)
        binding.otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Non-digits are dropped and only the first six digits kept, so "12a3456789" gives
                // "123456". The host gets every such partial code, the empty one included.
                val code = s?.filter { it.isDigit() }?.take(OTP_LENGTH)?.toString().orEmpty()
                showDigits(code)
                // Any edit clears the invalid-code message that refresh may have set.
                binding.errorText.text = null
                host?.onOtpEntered(code)
            }
        })
        binding.resendOtpText.setDebouncedClickListener({ null }) {
            host?.onResendOtp()
            // Resending restarts the timer, which disables the resend link again for the full
            // wait.
            startCountDown()
        }
        binding.otpEditText.requestFocus()
        host?.showKeyBoard(binding.otpEditText)
        startCountDown()
    }

    override fun onResume() {
        super.onResume()
        val host = host ?: return
        if (subscription == null) {
            // The flow is given this fragment before its state stream is observed; states arrive
            // on the main thread and stream errors are ignored.
            host.authFlow.attachFragment(this)
            subscription = host.authFlow.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state -> handleAuthState(state) }, { })
        }
    }

    override fun onPause() {
        super.onPause()
        subscription?.dispose()
        subscription = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDown?.cancel()
        countDown = null
        _binding = null
    }

    private fun handleAuthState(state: AuthFlow.AuthState) {
        when (state.authStatus) {
            // Idle and Waiting pass false to the host's enabled state, Loading passes true.
            AuthFlow.AuthStatus.Idle, AuthFlow.AuthStatus.Waiting -> host?.setEnabledState(false)
            AuthFlow.AuthStatus.Loading -> host?.setEnabledState(true)
            AuthFlow.AuthStatus.Finish -> host?.onFinished()
            AuthFlow.AuthStatus.Error -> host?.setOnEventListener(state.authStatus.error)
        }
    }

    /** Clears the code after a failed check, so the next one is typed anew. */
    fun refresh() {
        if (_binding == null) return
        val hadCode = !binding.otpEditText.text.isNullOrEmpty()
        // Clearing the field runs afterTextChanged, which empties the error text and hands the
        // host an empty code, so the message has to be set after this line.
        binding.otpEditText.setText("")
        if (hadCode) binding.errorText.text = getString(R.string.authen_phone_verify__invalid_otp)
    }

    /**
     * True only with exactly six digits in the field, and false while there is no view.
     */
    override fun isReady(): Boolean =
        _binding?.otpEditText?.text?.count { it.isDigit() } == OTP_LENGTH

    private fun showDigits(code: String) {
        listOf(binding.otp1Text, binding.otp2Text, binding.otp3Text, binding.otp4Text, binding.otp5Text, binding.otp6Text)
            .forEachIndexed { index, textView -> textView.text = code.getOrNull(index)?.toString().orEmpty() }
    }

    /** A new code may be asked for once a minute, as the verification flow allows. */
    private fun startCountDown() {
        // Cancelling the previous timer keeps a single countdown running, so repeated resends
        // leave no older timer updating the text or re-enabling resend early.
        countDown?.cancel()
        binding.resendOtpText.isEnabled = false
        countDown = object : CountDownTimer(RESEND_WAIT_MILLIS, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are truncated, so 59,500 ms left shows 59.
                _binding?.countDownText?.text =
                    getString(R.string.authen_phone_verify__otp_should_arrive_in, (millisUntilFinished / 1_000L).toString())
            }

            override fun onFinish() {
                _binding?.countDownText?.text = null
                _binding?.resendOtpText?.isEnabled = true
            }
        }.start()
    }

    companion object {
        private const val IN_EX_PHONE = "IN_EX_PHONE"
        private const val OTP_LENGTH = 6
        private const val RESEND_WAIT_MILLIS = 60_000L

        /**
         * A null phone shows as an empty title, through orEmpty in onViewCreated.
         */
        fun newInstance(phone: String?): OtpFragment =
            OtpFragment().apply { arguments = bundleOf(IN_EX_PHONE to phone) }
    }
}
