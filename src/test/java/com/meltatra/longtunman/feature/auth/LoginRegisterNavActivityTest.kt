package com.meltatra.longtunman.feature.auth

import android.view.View
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in with a phone number and the code sent to it, and a new user's registration. */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterNavActivityTest {

    @Test
    fun `a registered user signs in with phone and code and lands on the main screen`() {
        signInWithPhone("201 555 0123", "+12015550123")
        waitFor("the main screen") { started(MainActivity::class.java) }
    }

    /** A code pasted into the first box after a digit typed there fills the six boxes from that box. */
    @Test
    fun `a code pasted after a digit in the first box signs in`() {
        // Replaces the default entry with a digit set first and then the six-digit code appended,
        // so the first box briefly holds seven characters.
        signInWithPhone("201 555 0123", "+12015550123") { box, code ->
            box.setText("9")
            box.append(code)
        }
        waitFor("the main screen") { started(MainActivity::class.java) }
    }

    @Test
    fun `a new user signs in, gives name, gender and age and lands on the main screen`() {
        // This number has no user yet, so sign-in leads to the registration steps instead of the
        // main screen.
        val activity = signInWithPhone("201 555 0177", "+12015550177")
        waitFor("the name step") { activity.findViewById<EditText?>(R.id.edtField) }.setText("Ben Writer")
        click(activity.requireViewById(R.id.btnNext))
        click(waitFor("the gender step") { activity.findViewById<android.view.View?>(R.id.cvMale) })
        // The age is typed across two boxes, one digit each: 3 then 4.
        waitFor("the age step") { activity.findViewById<EditText?>(R.id.edtAge1) }.setText("3")
        activity.requireViewById<EditText>(R.id.edtAge2).setText("4")
        click(activity.requireViewById(R.id.btnConfirm))
        waitFor("the main screen") { started(MainActivity::class.java) }

        @Suppress("UNCHECKED_CAST")
        val user = (TestLongTunManApplication.server.data["users"] as List<Map<String, Any?>>).single { it["firebase_uid"] == "phone-12015550177" }
        assertEquals("Ben Writer", user["name"])
        val profile = user["profile"] as Map<*, *>
        assertEquals("male", profile["gender"])
        assertNotNull(profile["birth_time"])
    }
}
