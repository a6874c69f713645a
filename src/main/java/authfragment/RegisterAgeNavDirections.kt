package authfragment

import app.support.BundleProvider
import com.meltatra.longtunman.R

/** The gender screen's action: to the birthday step. */
class RegisterAgeNavDirections private constructor() {
    companion object {
        fun actionRegisterAge(): BundleProvider = AuthAction(R.id.action_register_age)
    }
}
