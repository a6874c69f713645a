/*
 * Lets the user pick one of three autoplay options and shows a right-side image on the selected
 * row only. setupContent reads the stored option once, marks the matching row, then attaches
 * debounced click listeners. Each click handler marks its own row, clears the other two and writes
 * the option to the settings manager. That manager is the state shared with the parent video
 * settings screen, which reads it again in its onResume to refresh its label.
 */
package com.meltatra.longtunman.feature.video.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.ActivityVideoSettingAutoPlayBinding
import javax.inject.Inject
import playback.stats.VideoSettingManager
import playback.stats.VideoSettingManager.AutoPlayOption
import app.analytics5.setDebouncedClickListener

class VideoSettingAutoPlayActivity : VideoSettingAutoPlayActivityBase() {

    companion object {
        @JvmField
        val launcher: Launcher = Launcher()

        private const val screenName: String = "setting:video_autoplay"
    }

    override val screenName get() = Companion.screenName

    @Inject
    lateinit var videoSettingManager: VideoSettingManager

    private lateinit var binding: ActivityVideoSettingAutoPlayBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityVideoSettingAutoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.video_setting__autoplay)
        }

        // setup ui
        when (videoSettingManager.autoPlay) {
            AutoPlayOption.DATA_AND_WIFI -> {
                binding.vAutoPlayDataWifi.setRightImageVisibility(true)
                binding.vAutoPlayWifiOnly.setRightImageVisibility(false)
                binding.vAutoPlayNever.setRightImageVisibility(false)
            }

            AutoPlayOption.WIFI_ONLY -> {
                binding.vAutoPlayDataWifi.setRightImageVisibility(false)
                binding.vAutoPlayWifiOnly.setRightImageVisibility(true)
                binding.vAutoPlayNever.setRightImageVisibility(false)
            }

            AutoPlayOption.NEVER -> {
                binding.vAutoPlayDataWifi.setRightImageVisibility(false)
                binding.vAutoPlayWifiOnly.setRightImageVisibility(false)
                binding.vAutoPlayNever.setRightImageVisibility(true)
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.vAutoPlayDataWifi.setDebouncedClickListener({ null }) { onDataWifiSelected() }
        binding.vAutoPlayWifiOnly.setDebouncedClickListener({ null }) { onWifiOnlySelected() }
        binding.vAutoPlayNever.setDebouncedClickListener({ null }) { onNeverSelected() }
    }

    /**
     * Sets all three marks rather than only the new one, so whichever row was marked before is
     * cleared without tracking it. The choice is stored afterwards.
     */
    private fun onDataWifiSelected() {
        binding.vAutoPlayDataWifi.setRightImageVisibility(true)
        binding.vAutoPlayWifiOnly.setRightImageVisibility(false)
        binding.vAutoPlayNever.setRightImageVisibility(false)

        // Written as soon as the row is clicked, with no separate save step, so leaving the screen
        // keeps the last choice.
        videoSettingManager.autoPlay = AutoPlayOption.DATA_AND_WIFI
    }

    private fun onWifiOnlySelected() {
        binding.vAutoPlayDataWifi.setRightImageVisibility(false)
        binding.vAutoPlayWifiOnly.setRightImageVisibility(true)
        binding.vAutoPlayNever.setRightImageVisibility(false)

        videoSettingManager.autoPlay = AutoPlayOption.WIFI_ONLY
    }

    private fun onNeverSelected() {
        binding.vAutoPlayDataWifi.setRightImageVisibility(false)
        binding.vAutoPlayWifiOnly.setRightImageVisibility(false)
        binding.vAutoPlayNever.setRightImageVisibility(true)

        videoSettingManager.autoPlay = AutoPlayOption.NEVER
    }

    /**
     * Builds an explicit intent with no extras. The screen takes its state from the settings
     * manager, not from the intent.
     */
    class Launcher {
        fun createIntent(context: Context) = Intent(
            context,
            VideoSettingAutoPlayActivity::class.java,
        )
    }
}
