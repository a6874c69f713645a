package com.meltatra.longtunman.feature.feed

import android.app.Activity
import android.content.Intent
import app.base2.BaseActivity
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import org.robolectric.Robolectric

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
