package com.meltatra.longtunman.feature.inbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The social jobs' screens as a signed-in user opens them: the seed's user social-user-1 signs in with its phone number
 * and the code the firebase-auth stand-in writes to the log, as the login job does, and the app starts (its launcher
 * resumes the session); screens open from the intents the app's own companions build, and the tests wait for what the
 * stand-in server's answers put on screen.
 */
object SignedInScreens {
    const val USER_ID = "social-user-1"

    fun signIn() {
        signInAs("+66811111111")
        val next = startFromLauncher()
        check(next.component!!.className.endsWith(".MainActivity")) { "the start went to ${next.component}" }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The activity the app started last, opened. */
    fun <T : Activity> openStarted(): T = open(waitFor("the next screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })

    /** The shown text views under the root, by their text. */
    fun texts(root: View): List<TextView> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun textShown(root: View, text: String): TextView? = texts(root).firstOrNull { it.text.toString() == text }
}
