package com.meltatra.longtunman.feature.bookmark

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The saved-items screen lists the articles the signed-in user bookmarked, and no others; a saved article's
 * bookmark button takes the bookmark away on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BookmarkJobTest {

    @Suppress("UNCHECKED_CAST")
    private val bookmarks get() = TestLongTunManApplication.server.data["bookmarks"] as MutableList<MutableMap<String, Any?>>
    private val seeded = mutableMapOf<String, Any?>("user" to "user-feed-2", "kind" to "article", "target" to "article-feed-2")

    @After
    fun restore() {
        if (seeded !in bookmarks) bookmarks.add(seeded)
    }

    @Test
    fun savedItemsShowTheUsersBookmarkedArticleAndUnbookmarkIt() {
        signIn("+66811110002")
        val saved = open(BookmarkActivity::class.java, BookmarkActivity.createIntent(RuntimeEnvironment.getApplication()))
        val texts = waitFor("the bookmarked article") { saved.shownTexts().takeIf { "A weekend in Chiang Mai" in it } }
        assertFalse(texts.contains("Night markets of Bangkok"))
        click(waitFor("its bookmark button") { saved.findViewById<View?>(R.id.btnLorveTo)?.takeIf { it.isShown } })
        waitFor("the bookmark gone from the server") { bookmarks.none { it["user"] == "user-feed-2" && it["target"] == "article-feed-2" }.takeIf { it } }
        // The app has the server's answer: one still on its way when the test signs out is sent again by the app's
        // AuthRetryInterceptor, and took away the bookmark put back for the later tests.
        waitFor("the removed banner") { saved.shownTexts().takeIf { saved.getString(R.string.banner__bookmark_removed) in it } }
    }
}
