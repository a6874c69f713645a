package com.meltatra.longtunman.feature.topic

import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The community search finds the communities whose name holds the typed word, and no others. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CommunitySearchJobTest {

    @Test
    fun searchFindsTheCommunityByAWordOfItsName() {
        signIn("+66811110002")
        val search = open(SearchCommunityActivity::class.java, SearchCommunityActivity.createIntent(RuntimeEnvironment.getApplication()))
        search.requireViewById<EditText>(R.id.edtSearch).setText("temp")
        // The screen may list communities before the typed word's answer comes: the wait is for the answer's list.
        waitFor("the community found, and no other", STEP) { search.shownTexts().takeIf { "temples" in it && "streetfood" !in it } }
    }
}
