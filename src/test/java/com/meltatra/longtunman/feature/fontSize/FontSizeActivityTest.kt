package com.meltatra.longtunman.feature.fontSize

import android.app.Activity
import android.widget.SeekBar
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.feed.open
import com.meltatra.longtunman.feature.fontSize.activity.FontSizeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: from the More menu a user picks a larger text size; the screens opened after it show text at that size. */
@RunWith(RobolectricTestRunner::class)
class FontSizeActivityTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun `a chosen text size is kept and the next screens use it`() {
        TestLongTunManApplication.server
        val screen = openMore("+66800000047").openRow(R.id.vFontSize, FontSizeActivity::class.java)
        click(screen.requireViewById(R.id.vCustom))
        val bar = screen.requireViewById<SeekBar>(R.id.vSeekBar)
        // The user drags the bar to the seventh step (21/15).
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 6, true)
        shadowOf(screen).clickMenuItem(R.id.action_submit)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val next = open(FontSizeActivity::class.java, FontSizeActivity.createIntent(screen))
        assertEquals(21f / 15f, next.resources.configuration.fontScale)
        assertEquals(6, next.requireViewById<SeekBar>(R.id.vSeekBar).progress)
    }
}
