package com.meltatra.longtunman.feature.feed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base2.BaseActivity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Signs the device in as the holder of [number] through the firebase-auth stand-in's own calls (the code it "sends"
 * is read from the log), as the login screen does.
 */
fun signIn(number: String) {
    var verificationId: String? = null
    PhoneAuthProvider.verifyPhoneNumber(
        PhoneAuthOptions.newBuilder().setPhoneNumber(number).setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            override fun onVerificationFailed(exception: FirebaseException) {}
            override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                verificationId = id
            }
        }).build()
    )
    val code = waitFor("the code for $number") {
        ShadowLog.getLogsForTag("FirebaseAuth").lastOrNull { it.msg.contains(number) }?.msg?.takeLast(6)
    }
    FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
}

/**
 * Opens the screen of [intent] for the signed-in user: the app's own session resume (CurrentUserProvider, as the
 * splash runs it) loads the user before the screen shows, then the screen is set up.
 */
fun <T : BaseActivity> open(type: Class<T>, intent: Intent): T {
    val controller = Robolectric.buildActivity(type, intent).create()
    val currentUser = controller.get().currentUserProvider
    if (currentUser.getCurrentUserId() == null) {
        currentUser.fetchCurrentUser()
        waitFor("the signed-in user") { currentUser.getCurrentUserId() }
    }
    return controller.start().postCreate(null).resume().visible().get()
}

/** The texts the activity's window shows. */
fun Activity.shownTexts(): List<String> = texts(window.decorView)

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Runs the main looper until [get] gives a value; the app's network calls answer on other threads. */
fun <T> waitFor(what: String, get: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < end) { "no $what" }
        Thread.sleep(50)
    }
}
