package com.meltatra.longtunman.feature.bookmark

import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 10: the saved-items screen lists the articles the signed-in user bookmarked, and no others. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BookmarkJobTest {

    @Test
    fun savedItemsShowTheUsersBookmarkedArticle() {
        signIn("+66811110002")
        val bookmarks = open(BookmarkActivity::class.java, BookmarkActivity.createIntent(RuntimeEnvironment.getApplication()))
        val texts = waitFor("the bookmarked article") { bookmarks.shownTexts().takeIf { "A weekend in Chiang Mai" in it } }
        assertFalse(texts.contains("Night markets of Bangkok"))
    }
}
