package com.meltatra.longtunman.feature.fontSize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.fontSize.activity.FontSizeActivity
import com.meltatra.longtunman.feature.theme.activity.SettingThemeModeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * From the More menu a user picks a larger text size, and the screens opened after it show text at that size;
 * the language row opens the system's per-app language page (SDK 35, as from Android 13); Dark, chosen on the theme
 * screen, is the app's night mode, also once the app has started again.
 */
@RunWith(RobolectricTestRunner::class)
class FontSizeActivityTest {

    /**
     * AppCompat recreates each activity it still knows of when the night mode changes; the screens of this JVM's earlier
     * tests are never destroyed, and a frame one of them still waited for was in a main looper reset since, so its
     * recreation threw. The night mode chosen here reaches this test's own screens only.
     */
    @Before
    fun forgetEarlierScreens() {
        ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
    }

    /**
     * The device is left in the night mode the app's start sets by default (AppCompat keeps it, and the activities it
     * applies to, across the tests of this JVM).
     */
    @After
    fun restoreNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun `the text size, language and theme chosen from More`() {
        val more = openMore("+66800000047")
        val screen = more.openRow(R.id.vFontSize, FontSizeActivity::class.java)
        click(screen.requireViewById(R.id.vCustom))
        val bar = screen.requireViewById<SeekBar>(R.id.vSeekBar)
        // The user drags the bar to the seventh step (21/15).
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 6, true)
        shadowOf(screen).clickMenuItem(R.id.action_submit)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val next = open(FontSizeActivity::class.java, FontSizeActivity.createIntent(screen))
        assertEquals(21f / 15f, next.resources.configuration.fontScale)
        assertEquals(6, next.requireViewById<SeekBar>(R.id.vSeekBar).progress)

        click(more.requireView().requireViewById(R.id.vLanguage))
        val language = waitFor("the language page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, language.action)
        assertEquals(Uri.fromParts("package", "com.meltatra.longtunman", null), language.data)

        val theme = more.openRow(R.id.vTheme, SettingThemeModeActivity::class.java)
        click(waitFor("Dark") { shown(theme.window.decorView, theme.getString(R.string.theme__dark)) })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The app starts again, as a new process does: the night mode is unset until the app's own start sets it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        val again = TestLongTunManApplication()
        ReflectionHelpers.callInstanceMethod<Any>(again, "attach", ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        again.onCreate()
        val shown = open(SettingThemeModeActivity::class.java, Intent(again, SettingThemeModeActivity::class.java))
        assertEquals(Configuration.UI_MODE_NIGHT_YES, shown.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
