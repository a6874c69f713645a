package com.meltatra.longtunman.feature.editUserProfile.phone.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.ErrorDispatcher
import app.auth.flow.PhoneNumberUtils
import app.error.ErrorInfo
import app.settings.phone.NewPhoneFragment
import app.settings.phone.PhoneSettingFragment
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.PhoneVerificationFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import editphone.OtpFragment
import kotlinx.coroutines.launch

/**
 * The steps of the phone change: the current number (MENU), the new number a code is sent to
 * (OTP), and the code that changes the account's number to the new one (EDIT). The auth flow
 * sends and checks the code as an update of the signed-in user's number; the step and the input
 * are kept in the saved state, so a recreated screen goes on where it was.
 */
class EditUserProfileCyviRenVM(
    private val authFlow: AuthFlow,
    private val phoneVerificationFlow: PhoneVerificationFlow,
    private val currentUserProvider: CurrentUserProvider,
    private val errorDispatcher: ErrorDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    enum class Step { MENU, OTP, EDIT }

    /** What the user has entered: the new number's region and digits, and the code. */
    class Data(
        var regionInput: String? = null,
        var newPhone: String? = null,
        var otp: String? = null,
    )

    val data = Data(
        savedStateHandle[KEY_REGION],
        savedStateHandle[KEY_PHONE],
        savedStateHandle[KEY_OTP],
    )

    private var step: Step = savedStateHandle.get<String>(KEY_STEP)?.let { Step.valueOf(it) } ?: Step.MENU

    fun initialize(activity: EditUserProfilePhoneActivity) {
        changeState(activity, Step.MENU)
    }

    fun changeState(activity: EditUserProfilePhoneActivity, step: Step) {
        this.step = step
        activity.setLoading(false)
        when (step) {
            Step.MENU -> activity.showFragment(
                PhoneSettingFragment.newInstance(currentUserProvider.getCurrentUser()?.authentications?.phone?.tel),
                activity.getString(R.string.edit_user__phone_title),
            )
            Step.OTP -> activity.showFragment(NewPhoneFragment(), activity.getString(R.string.edit_user__phone_new_title))
            Step.EDIT -> activity.showFragment(
                OtpFragment.newInstance(phoneVerificationFlow.getNewPhoneNumber()),
                activity.getString(R.string.edit_user__phone_otp_title),
            )
        }
        updateToolbar(activity, false)
    }

    /** The next button shows on the new number's step, enabled while the number can be sent. */
    fun updateToolbar(activity: EditUserProfilePhoneActivity, ready: Boolean) {
        activity.updateNextMenuItem(activity.getString(R.string.all__next), step == Step.OTP)
        activity.setNextMenuEnabled(ready)
    }

    fun updateNextButton(activity: EditUserProfilePhoneActivity, enable: Boolean) {
        activity.setNextMenuEnabled(enable)
    }

    /** Sends a code to the new number; a number that can't be read in its region is refused. */
    fun onSubmitEdit(activity: EditUserProfilePhoneActivity) {
        val phoneNumber = data.regionInput?.let { region ->
            data.newPhone?.let { PhoneNumberUtils.formatE164(region, it) }
        }
        if (phoneNumber == null) {
            activity.setLoading(false)
            activity.showErrorMessage(activity.getString(R.string.authen_phone__error))
            return
        }
        phoneVerificationFlow.setNewPhoneNumber(phoneNumber)
        viewModelScope.launch {
            authFlow.signInWithPhone(activity, phoneNumber, true)
        }
    }

    /** Sends the code again to the number it went to, once the wait between codes is over. */
    fun sendOtpCode(activity: EditUserProfilePhoneActivity) {
        val phoneNumber = phoneVerificationFlow.getNewPhoneNumber() ?: return
        viewModelScope.launch {
            authFlow.signInWithPhone(activity, phoneNumber, true, true)
        }
    }

    fun confirmOtp(activity: EditUserProfilePhoneActivity) {
        authFlow.verifyOtp(data.otp.orEmpty(), true)
    }

    fun handleAuthError(activity: EditUserProfilePhoneActivity, error: ErrorInfo?) {
        activity.setLoading(false)
        error?.let { errorDispatcher.handleError(activity, it) }
        activity.refreshFragment()
    }

    /** Back goes one step back; from the current number it leaves the screen. */
    fun onBackPressed(activity: EditUserProfilePhoneActivity) {
        when (step) {
            Step.EDIT -> changeState(activity, Step.OTP)
            Step.OTP -> changeState(activity, Step.MENU)
            Step.MENU -> activity.finish()
        }
    }

    fun saveState() {
        savedStateHandle[KEY_STEP] = step.name
        savedStateHandle[KEY_REGION] = data.regionInput
        savedStateHandle[KEY_PHONE] = data.newPhone
        savedStateHandle[KEY_OTP] = data.otp
    }

    private companion object {
        const val KEY_STEP = "EDIT_PHONE_STEP"
        const val KEY_REGION = "EDIT_PHONE_REGION"
        const val KEY_PHONE = "EDIT_PHONE_NUMBER"
        const val KEY_OTP = "EDIT_PHONE_OTP"
    }
}
