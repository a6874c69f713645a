package authfragment

import app.support.BundleProvider
import com.meltatra.longtunman.R

/** The phone screen's actions: to the code screen, or to the first register step the user lacks. */
class AccountNavDirections private constructor() {
    companion object {
        fun actionToPhoneOTP(): BundleProvider = AuthAction(R.id.action_to_phone_OTP)

        fun actionName(): BundleProvider = AuthAction(R.id.action_name)

        fun actionGender(): BundleProvider = AuthAction(R.id.action_gender)

        fun actionBirthday(): BundleProvider = AuthAction(R.id.action_birthday)
    }
}
