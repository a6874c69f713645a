package com.meltatra.longtunman.feature.profile

import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import java.util.Calendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The time machine of a page's feed, from its sticky menu bar's filter button: the month picked (November 2026,
 * a month before the page's latest posts) shows the page's posts up to that month's end, and no later one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class TimeMachineJobTest {

    /** Turns the picker to [value] as a user's scroll lands: the value set, and the picker's listener told of it. */
    private fun turn(picker: NumberPicker, value: Int) {
        val before = picker.value
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, before, value)
    }

    @Test
    fun thePickedMonthShowsThePagesOlderPosts() {
        signIn("+66811110004")
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "page-feed-1"))
        waitFor("the page's latest post") { page.shownTexts().takeIf { "A weekend in Chiang Mai" in it } }
        // The list is scrolled to its top first: in a whole-suite run the page's posts showed with its menu bar out of view.
        find<RecyclerView>(page.window.decorView) { it.id == R.id.recyclerView }!!.scrollToPosition(0)
        click(waitFor("the menu bar's time machine") { find<View>(page.window.decorView) { it.id == R.id.btnFilter && it.isShown } })
        val sheet = waitFor("the time machine's month picker") {
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
                ?.takeIf { find<View>(it) { view -> view.id == R.id.monthPicker && view.isShown } != null }
        }
        turn(sheet.requireViewById(R.id.yearPicker), 2026)
        turn(sheet.requireViewById(R.id.monthPicker), Calendar.NOVEMBER)
        click(sheet.requireViewById<View>(R.id.btnDone))
        waitFor("the page's November post alone") { page.shownTexts().takeIf { "Maple Lane's quiet quarter" in it && "A weekend in Chiang Mai" !in it } }
    }
}
