package location

import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher

/**
 * The traveller of seed-place.json, signed in as the login signs a phone user in (the code the firebase-auth stand-in
 * writes to the log), whose session the launcher then resumes as it does for a returning user.
 */
object Traveller {
    const val ID = "user-traveller"
    private const val PHONE = "+66800000055"

    fun signIn() {
        if (FirebaseAuth.getInstance().currentUser?.phoneNumber != PHONE) signInAs(PHONE)
        startFromLauncher()
    }
}
