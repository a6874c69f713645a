package com.meltatra.longtunman.feature.composer
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals

/**
 * The writer of seed-create.json, signed in as the login signs a phone user in (the code the firebase-auth stand-in
 * writes to the log), whose session the launcher then resumes as it does for a returning user, up to the main screen.
 */
object Writer {
    const val ID = "user-writer"
    private const val PHONE = "+66800000015"

    fun signIn() {
        signInAs(PHONE)
        assertEquals("the launcher opens the main screen for the writer", MainActivity::class.java.name, startFromLauncher().component?.className)
    }

    fun signOut() = FirebaseAuth.getInstance().signOut()
}
