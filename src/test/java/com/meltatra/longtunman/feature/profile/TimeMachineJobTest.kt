package com.meltatra.longtunman.feature.profile

import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.open
import com.meltatra.longtunman.feature.feed.shownTexts
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens.find
import org.junit.After
import java.util.Calendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 75: the time machine of a page's feed: the month picked (November 2026, a month before the page's latest posts)
 * shows the page's posts up to that month's end, and no later one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class TimeMachineJobTest {

    /** Turns the picker back by [steps] values, as the keypad's up key does. */
    private fun back(picker: NumberPicker, steps: Int) = repeat(steps) {
        val before = picker.value
        picker.requestFocus()
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))
        waitFor<NumberPicker>("the picker turned") { picker.takeIf { it.value != before } }
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun thePickedMonthShowsThePagesOlderPosts() {
        TestLongTunManApplication.server
        signInAs("+66811110004")
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "page-feed-1"))
        waitFor("the page's latest post") { page.shownTexts().takeIf { "A weekend in Chiang Mai" in it } }
        page.showDateRangeDialog()
        val sheet = waitFor("the time machine") {
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnDone) != null }?.window?.decorView
        }
        val month = find(sheet) { it is NumberPicker && it.maxValue == 11 } as NumberPicker
        val year = find(sheet) { it is NumberPicker && it.maxValue != 11 } as NumberPicker
        println("PICKERS " + month.value + " " + year.value + " " + month.height + " " + sheet.isShown)
        back(year, year.value - 2026)
        back(month, (month.value - Calendar.NOVEMBER + 12) % 12)
        println("PICKED " + month.value + " " + year.value)
        click(sheet.requireViewById<View>(R.id.btnDone))
        waitFor("the page's November post alone") { page.shownTexts().takeIf { "Maple Lane's quiet quarter" in it && "A weekend in Chiang Mai" !in it } }
    }
}
