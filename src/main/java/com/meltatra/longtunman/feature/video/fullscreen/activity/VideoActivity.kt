/*
 * Binds the layout once in setupContent, then on every start shows the loading indicator and reads
 * the article once, cache first, to find its video. A found video goes to play, which hands the
 * player view to videoManager and only then hides the indicator; an error goes to the shared error
 * dialog instead. onStop detaches that same player view, so playback begun after one start ends at
 * the matching stop. The article id and stat target reach this screen only through the extras that
 * createIntent writes.
 */
package com.meltatra.longtunman.feature.video.fullscreen.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import apollo.cache.CachePolicy
import app.article.preview.getArticleBody
import app.article.preview.videoData
import app.articlemeta.ArticleDetails
import app.binding.VideoBinding
import app.error.toErrorInfo
import app.graphql3.ArticleWatcherQuery
import article.getMediaSource
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import playback.stats.VideoPlayerManager

/**
 * An article's video full screen (a video block's tap opens it): the article named in the intent is read from the
 * server, and its video plays in this screen's player view through the app's shared player, as the user's own start
 * (with sound, past the autoplay setting). vLoading shows until it plays; leaving the screen stops it.
 */
class VideoActivity : VideoActivityBase() {

    @Inject
    lateinit var videoManager: VideoPlayerManager

    private lateinit var binding: VideoBinding

    /**
     * Read on first use; the !! throws when the intent lacks the extra, which createIntent always
     * puts.
     */
    private val articleId: String by lazy { intent.getStringExtra(EX_ARTICLE_ID)!! }

    override val screenName: String = "video"

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = VideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideStatusBar()
    }

    override fun onStart() {
        super.onStart()
        // Shown on each start because the query runs again; if the response carries no video data
        // the safe-call chain ends in null, play is skipped and the indicator stays visible.
        binding.loading.isVisible = true
        // take(1L) keeps only the first answer of the observed query, so a later cache update
        // cannot start playback a second time.
        getStopDisposable().add(
            bditApolloClient.observeQuery(
                ArticleWatcherQuery(
                    articleId,
                    Optional.presentIfNotNull(null),
                    Optional.presentIfNotNull(null),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.coverSize,
                    photoSizeUtil.carouselSize,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.bannerSize
                ),
                responseFetcher = CachePolicy.CacheFirst
            )
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        (result.data as? ArticleWatcherQuery.Data)?.article?.articleWatcherFragment
                            ?.getMediaSource()?.getArticleBody()?.videoData?.let(::play)
                    },
                    { e -> bditErrorDialog.handleError(this, e.toErrorInfo()) }
                )
        )
    }

    private fun play(video: ArticleDetails) {
        videoManager.play(
            intent.getStringExtra(EX_STAT_TARGET), articleId, Uri.parse(video.getDescription()), binding.video,
            true, true, video.getTotalCount(), video.getCount(), true, video.getDurationMillis()
        )
        binding.loading.isVisible = false
    }

    override fun onStop() {
        super.onStop()
        // Detaches the same view that play handed to videoManager.
        videoManager.onViewDetached(binding.video)
    }

    companion object {
        private const val EX_ARTICLE_ID = "EX_ARTICLE_ID"
        private const val EX_STAT_TARGET = "EX_STAT_TARGET"

        /**
         * Both extras are always written here, which articleId depends on.
         */
        fun createIntent(context: Context, articleId: String, statTarget: String): Intent =
            Intent(context, VideoActivity::class.java)
                .putExtra(EX_ARTICLE_ID, articleId)
                .putExtra(EX_STAT_TARGET, statTarget)
    }
}
