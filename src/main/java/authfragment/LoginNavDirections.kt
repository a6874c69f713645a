package authfragment

import app.support.BundleProvider
import com.meltatra.longtunman.R

/** The code screen's actions: to registration, or back to the phone screen for a blocked account. */
class LoginNavDirections private constructor() {
    companion object {
        fun actionRegister(): BundleProvider = AuthAction(R.id.action_register)

        fun actionBlocked(): BundleProvider = AuthAction(R.id.action_blocked)
    }
}
