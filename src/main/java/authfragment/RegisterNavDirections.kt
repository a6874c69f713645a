package authfragment

import app.support.BundleProvider
import com.meltatra.longtunman.R

/** The name screen's actions: to the gender or the birthday step. */
class RegisterNavDirections private constructor() {
    companion object {
        fun actionRegisterGender(): BundleProvider = AuthAction(R.id.action_register_gender)

        fun actionRegisterBirthday(): BundleProvider = AuthAction(R.id.action_register_birthday)
    }
}
