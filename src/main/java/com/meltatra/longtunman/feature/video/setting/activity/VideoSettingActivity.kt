/*
 * Shows the video settings screen. A toggle stores its checked state as the disabled-autoplay flag
 * and also sets the player's mute state. A row opens the autoplay screen and shows the current
 * autoplay choice. setupContent builds the views and attaches listeners. onResume refreshes the
 * row's label each time the screen comes back to the front, so a choice made on the autoplay
 * screen appears on return.
 */
package com.meltatra.longtunman.feature.video.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.ActivityVideoSettingBinding
import javax.inject.Inject
import playback.stats.VideoPlayerManager
import playback.stats.VideoSettingManager
import playback.stats.VideoSettingManager.AutoPlayOption
import app.analytics5.setDebouncedClickListener

class VideoSettingActivity : VideoSettingActivityBase() {

    companion object {
        @JvmField
        val launcher: Launcher = Launcher()

        private const val screenName: String = "setting:video"
    }

    override val screenName get() = Companion.screenName

    @Inject
    lateinit var videoManager: VideoPlayerManager

    @Inject
    lateinit var videoSettingManager: VideoSettingManager

    private lateinit var binding: ActivityVideoSettingBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityVideoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.video_setting__title)
        }

        // setup ui
        binding.soundSettings.setToggle(videoSettingManager.isAutoPlayDisabled)
        binding.vVideoSettings.setTextValueVisibility(true)

        setupListeners()
    }

    private fun setupListeners() {
        binding.soundSettings.setOnCheckedChangeListener { _, isChecked ->
            videoSettingManager.isAutoPlayDisabled = isChecked
            videoManager.setMuted(!isChecked)
        }
        binding.vVideoSettings.setDebouncedClickListener({ null }) { openAutoPlaySettings() }
    }

    private fun openAutoPlaySettings() {
        startActivity(VideoSettingAutoPlayActivity.launcher.createIntent(this))
    }

    /**
     * Relies on binding having been set by setupContent, since reading an unset lateinit property
     * throws.
     */
    override fun onResume() {
        super.onResume()

        // setup ui
        binding.vVideoSettings.setTextValue(
            when (videoSettingManager.autoPlay) {
                AutoPlayOption.DATA_AND_WIFI -> R.string.video_setting__autoplay_data_wifi
                AutoPlayOption.WIFI_ONLY -> R.string.video_setting__autoplay_wifi_only
                AutoPlayOption.NEVER -> R.string.video_setting__autoplay_never
            }.run { getString(this) },
        )
    }

    class Launcher {
        fun createIntent(context: Context) = Intent(context, VideoSettingActivity::class.java)
    }
}
