package com.meltatra.longtunman.feature.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 48: search, opened as the main screen's search field opens it. The accounts the user doesn't follow are
 * suggested, the most followed first; a word typed shows the people it names.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun searchForPeople() {
        signInAs("+66811111111")
        startFromLauncher()
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        waitFor("a suggested account") { texts(search.window.decorView).firstOrNull { it == "Pim Rattana" } }

        editText(search.requireViewById(R.id.edtSearch))!!.setText("niran")
        waitFor("the people the word names", STEP) { texts(search.window.decorView).firstOrNull { it == "Niran Chaiyo" } }
    }

    private fun editText(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }
}
