package com.meltatra.longtunman.feature.sponsor.billing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.LongTunManApplication
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pay jobs' screens as a signed-in user sees them: the seed's user (seed-pay.json, phone +66800000063) signs in
 * through the firebase-auth stand-in with the code it logs; screens open from the intents the app builds, and the
 * tests wait for what the stand-in server's answers put on screen.
 */
object PayScreens {
    const val WALLET = "wallet-user-pay"
    const val BUSINESS = "business-user-pay"

    /**
     * The user signs in, and the app is past its splash (which sets that when it hands on; a screen of an app whose
     * splash has not run sends the user back to it): the start itself is job 1's.
     */
    fun signIn() {
        if (FirebaseAuth.getInstance().currentUser?.uid != "phone-66800000063") signInAs("+66800000063")
        (RuntimeEnvironment.getApplication() as LongTunManApplication).setSplashFinished(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The next screen the app started. */
    fun next(): Intent? {
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The view whose text contains [text], once the screen shows it (the client answers on background threads). */
    fun waitForText(activity: Activity, text: String): TextView = waitFor("\"$text\" on ${activity.javaClass.simpleName}") {
        find(activity.window.decorView) { it is TextView && it.isShown && it.text.contains(text) } as TextView?
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Taps the view, or the nearest of its parents that takes taps, a moment after the screen showed it (taps are debounced). */
    fun tap(view: View) {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        Thread.sleep(600)
        v.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
