package com.meltatra.longtunman.feature.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * Job 48: search, opened as the main screen's search field opens it. The accounts the user doesn't follow are
 * suggested, the most followed first; a word typed shows the people it names; a word searched for opens the results,
 * with the posts whose title holds it, and is kept among the user's recent searches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SearchJobTest {

    /** The user's recent searches go. */
    @After
    fun restore() {
        (TestLongTunManApplication.server.data["recent_searches"] as MutableMap<*, *>?)?.remove("social-user-1")
    }

    @Test
    fun searchForPeople() {
        signIn("+66811111111")
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        waitFor("a suggested account") { texts(search.window.decorView).firstOrNull { it == "Pim Rattana" } }

        val field = find<EditText>(search.requireViewById(R.id.edtSearch))!!
        field.setText("niran")
        waitFor("the people the word names") { texts(search.window.decorView).firstOrNull { it == "Niran Chaiyo" } }

        field.setText("market")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the word kept") {
            (TestLongTunManApplication.server.data["recent_searches"] as Map<*, *>?)?.get("social-user-1")?.takeIf { "market" in it as List<*> }
        }
        waitFor("the post's row among the results") {
            search.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT_TAG")?.view?.takeIf { "Night markets of Bangkok" in texts(it) }
        }
    }
}
