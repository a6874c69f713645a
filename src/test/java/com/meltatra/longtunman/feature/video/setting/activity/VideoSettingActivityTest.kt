/*
 * Drives the video settings screen in Robolectric. It flips the sound switch and checks that the
 * stored preference follows. It then opens the autoplay screen from the intent the tap started,
 * picks Never and checks that its ordinal is stored. Last, it pauses and resumes the settings
 * screen and looks for the Never label among its texts.
 */
package com.meltatra.longtunman.feature.video.setting.activity

import android.widget.CompoundButton
import app.injection2.getApplication as installedApp
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.stats.VideoSettingManager.AutoPlayOption

/**
 * The video settings the More menu opens; the sound switch is kept, and the autoplay choice made on its own
 * screen is kept and shown when the user comes back.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSettingActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = installedApp().sharedPrefUtil

    @Test
    fun soundAndAutoplayChoicesAreKept() {
        val settings = Robolectric.buildActivity(VideoSettingActivity::class.java, VideoSettingActivity.launcher.createIntent(app)).setup()
        val switch = settings.get().findViewById<CompoundButton>(R.id.btnSwitch)!!
        // Inverting whatever state the switch starts in makes the check hold for either stored
        // default.
        switch.isChecked = !switch.isChecked
        assertEquals(switch.isChecked, prefs.getVideoSoundSetting())

        click(settings.get().requireViewById(R.id.vVideoSettings))
        // Robolectric only records the intent the tap started, so the autoplay screen is built
        // from that intent by hand.
        val autoPlay = Robolectric.buildActivity(VideoSettingAutoPlayActivity::class.java, waitFor("the autoplay screen") { started(VideoSettingAutoPlayActivity::class.java) }).setup()
        click(autoPlay.get().requireViewById(R.id.vAutoPlayNever))
        assertEquals(AutoPlayOption.NEVER.ordinal, prefs.getVideoAutoPlaySetting())

        // Pausing and then resuming stands for the user coming back. The label check below relies
        // on the settings screen reading the stored choice again when it resumes.
        settings.pause().resume()
        assertTrue(texts(settings.get().window.decorView).contains(app.getString(R.string.video_setting__autoplay_never)))
    }
}
