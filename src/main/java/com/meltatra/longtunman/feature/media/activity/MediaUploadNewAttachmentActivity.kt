/*
 * Opens a podcast or video picker based on the media type in the launching intent, checks the
 * chosen file's size and duration against fixed limits, and hands an accepted file to the upload
 * coordinator before finishing. The picker helpers are created lazily and report back through the
 * two selection callbacks. An oversized or overlong file only shows an error, and the activity is
 * not finished on that path. A cancelled or null result closes the activity. Both intent extras
 * are read with non-null assertions, so the intent should come from createIntent.
 */
package com.meltatra.longtunman.feature.media.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.composer.autosave.AudioData
import app.composer.autosave.VideoData
import app.error.ErrorInfo
import app.feed.util.ParcelableCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.media.MediaType
import com.meltatra.longtunman.util.BditFileUtil
import com.meltatra.longtunman.util.podcastSelect.IPodcastSelectHelper
import com.meltatra.longtunman.util.podcastSelect.PodcastSelectHelper
import videopicker.VideoPicker as IVideoSelectHelper
import videopicker.VideoPickerLauncher as VideoSelectHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MediaUploadNewAttachmentActivity : MediaBaseActivity() {

    @Inject
    lateinit var uploadClient: UploadCoordinator

    @Inject
    lateinit var bditFileUtil: BditFileUtil

    /**
     * Re-read from the intent on each access and throws if the extra is absent.
     */
    private val articleId: String
        get() = intent!!.getStringExtra(ARTICLE_ID)!!

    /**
     * Read through ParcelableCompat to match the Parcelable overload used when writing the extra;
     * the final !! throws if there are no extras or no value.
     */
    private val mediaType: MediaType
        get() = intent?.extras?.let {
            ParcelableCompat.getParcelableCompat(it, MEDIA_TYPE, MediaType::class.java)
        }!!

    /**
     * Lazy, so the helper and its callback binding are created only on first use in setupContent.
     */
    private val podcastHelper: IPodcastSelectHelper by lazy { createPodcastHelper() }

    private fun createPodcastHelper() = PodcastSelectHelper(this, ::onPodcastSelected)

    private val videoHelper: IVideoSelectHelper by lazy { createVideoHelper() }

    private fun createVideoHelper() = VideoSelectHelper(this, ::onVideoSelected)

    // Limits: size in MB, duration in seconds
    private fun onVideoSelected(result: IVideoSelectHelper.Result?) {
        when (result) {
            is IVideoSelectHelper.Result.Success -> {
                val mediaUri = result.videoUri
                val videoInfo = bditFileUtil.getVideoInfo(this, mediaUri)
                // toSeconds truncates, so 5,400,999 ms becomes 5400 s and still passes the 5400 s
                // limit.
                val videoDurationInSec: Long =
                    TimeUnit.MILLISECONDS.toSeconds(videoInfo.duration)
                val videoSizeInMb: Double = videoInfo.sizeMB
                // These strings only fill the error messages; the checks below compare against the
                // numeric literals.
                val videoSizeGbString: String = "2"
                val videoDurationInMin: String = "90"

                when {
                    // 2048 MB is the 2 GB in the message; exactly 2048.0 passes, 2048.5 is
                    // rejected.
                    videoSizeInMb > 2048.0 -> {
                        showErrorMessage(
                            getString(
                                R.string.create_post__video_error_message_exceed_maximum_video_size_gb,
                                videoSizeGbString
                            )
                        )
                    }
                    // 5400 s equals the 90 minutes in the message; size is checked first, so a
                    // file over both limits reports only the size error.
                    videoDurationInSec > 5400L -> {
                        showErrorMessage(
                            getString(
                                R.string.create_post__video_error_message_exceed_maximum_video_length_minutes,
                                videoDurationInMin
                            )
                        )
                    }
                    else -> {
                        // With no stored video data for this article nothing is saved and the
                        // activity stays open.
                        val media: VideoData? = uploadClient.getVideoData(articleId)
                        media?.let {
                            uploadClient.saveVideo(
                                articleId,
                                mediaUri,
                                it.pageId,
                                it.creatorId,
                                it.thumbnailPhotoId,
                                it.thumbnailPhotoUrl
                            )

                            // Finishes only after saveVideo has been called.
                            this.finish()
                        }
                    }
                }
            }
            // Cancel and a null result are handled alike.
            IVideoSelectHelper.Result.Cancel, null -> {
                finish()
            }
        }
    }

    // Limits: size in MB, duration in seconds
    private fun onPodcastSelected(result: IPodcastSelectHelper.Result?) {
        when (result) {
            is IPodcastSelectHelper.Result.Success -> {
                val mediaUri = result.uri
                val audioInfo = bditFileUtil.getAudioInfo(this, mediaUri)
                // Same truncation as for video: milliseconds under a whole second are dropped
                // before comparison.
                val audioDurationInSec: Long =
                    TimeUnit.MILLISECONDS.toSeconds(audioInfo.duration)
                val audioSizeInMb: Double = audioInfo.sizeMB
                val audioSizeGbString: String = "1"
                val audioDurationInMin: String = "300"

                when {
                    // 1024 MB matches the 1 GB text, and 18000 s below matches 300 minutes.
                    audioSizeInMb > 1024.0 -> {
                        showErrorMessage(
                            getString(
                                R.string.create_post__podcast_error_message_exceed_maximum_podcast_size_gb,
                                audioSizeGbString
                            )
                        )
                    }
                    audioDurationInSec > 18000L -> {
                        showErrorMessage(
                            getString(
                                R.string.create_post__podcast_error_message_exceed_maximum_podcast_length_minutes,
                                audioDurationInMin
                            )
                        )
                    }
                    else -> {
                        // As with video, a missing AudioData skips both the save and finish.
                        val media: AudioData? = uploadClient.getAudioData(articleId)
                        media?.let {
                            uploadClient.saveAudio(
                                articleId,
                                mediaUri,
                                it.pageId,
                                it.creatorId,
                                it.thumbnailPhotoId,
                                it.thumbnailPhotoUrl
                            )

                            this.finish()
                        }
                    }
                }
            }
            IPodcastSelectHelper.Result.Cancel, null -> {
                finish()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // A non-null state means the activity is being recreated, so the picker is not launched a
        // second time.
        if (savedInstanceState == null) {
            when (mediaType) {
                MediaType.AUDIO -> podcastHelper.launch()
                MediaType.VIDEO -> videoHelper.launch()
            }
        }
    }

    fun getScreenName(): String? = null

    private fun showErrorMessage(errorMessage: String) {
        // bditErrorDialog is inherited from MediaBaseActivity; the message is wrapped in ErrorInfo
        // for it.
        bditErrorDialog.handleError(this, ErrorInfo(errorMessage), true)
    }

    companion object IntentFactory {

        /**
         * These keys are shared by createIntent and the articleId and mediaType getters.
         */
        const val ARTICLE_ID = "ARTICLE_ID"
        const val MEDIA_TYPE = "MEDIA_TYPE"

        fun createIntent(context: Context, articleId: String, mediaType: MediaType): Intent =
            Intent(context, MediaUploadNewAttachmentActivity::class.java).also {
                it.putExtra(ARTICLE_ID, articleId)
                // The cast selects the Parcelable putExtra overload, which the mediaType getter
                // reads back.
                it.putExtra(MEDIA_TYPE, mediaType as Parcelable)
            }
    }
}
