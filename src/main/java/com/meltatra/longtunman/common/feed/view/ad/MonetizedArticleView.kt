/*
 * Shows one sponsored article in the feed: teaser text, a preview photo with an optional sentiment
 * badge and audio resume point, a boosted-by line, an optional sponsor call-to-action and a cancel
 * button. render fills all of these from the MonetizedViewData it receives. The click handlers are
 * set once in init and read the data and daoId properties at click time, so they do nothing while
 * data is null. Both clicks record an ACTION_OTHERS stat for the data's statTarget before calling
 * the listener.
 */
package com.meltatra.longtunman.common.feed.view.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.MonetizedArticleBinding
import app.injection2.ApplicationHolder
import app.article.preview.PreviewMappers
import app.stat.StatViews
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.sponsor.view.SponsorCTAView
import dao.DaoDataHolder

class MonetizedArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedAdViewData.MonetizedViewData, MonetizedArticleView.MonetizedArticleListener> {

    /**
     * Extends the sponsor CTA actions, so one listener serves this view and its CTA child.
     */
    interface MonetizedArticleListener : SponsorCTAView.ActionListener {
        fun onArticleClicked(bannerId: String, feedId: String)
        fun onCancelClicked(
            bannerId: String,
            feedId: String,
            sourceId: String
        )
    }

    /**
     * The preview string is used as the tracking tag of the article click.
     */
    data class ViewTag(
        val preview: String = "article:ad_monetize:preview"
    )

    override var listener: MonetizedArticleListener? = null
    override var daoId: String = ""
    override var data: FeedAdViewData.MonetizedViewData? = null
    var viewTag = ViewTag()

    private val binding: MonetizedArticleBinding

    init {
        binding = MonetizedArticleBinding.inflate(LayoutInflater.from(context), this, true)
        bindClicks()

        // The CTA child gets a fixed tag, and it is not updated when viewTag changes.
        binding.vSponsorCTA.setViewTag(SponsorCTAView.ViewTag("article:ad_monetize:preview:cta"))

    }

    private fun bindClicks() {
        // article click
        ClickTracker.setDebouncedClickListener(
            view = binding.vFeedMonetizedArticle,
            viewTag = { viewTag.preview },
            listener = {
                data?.let {
                    StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                    // Passes daoId as bannerId and the sponsored article's id as feedId.
                    listener?.onArticleClicked(
                        daoId,
                        it.data.sponsorArticle.articleId
                    )
                }
            }
        )

        // cancel click, only when the article can be cancelled
        ClickTracker.setDebouncedClickListener(
            view = binding.ivCancel,
            viewTag = { null },
            listener = {
                data?.let { data ->
                    val cancelId = data.data.sponsorArticle.sponsorId
                    // A null sponsorId makes the click do nothing, which matches render hiding the
                    // button in that case.
                    cancelId?.let { id ->
                        StatViews.recordStat(
                            this,
                            data.statTarget,
                            StatActionDto.ActionType.ACTION_OTHERS
                        )
                        // Arguments are passed by position: the monetized section id goes in as
                        // bannerId, the sponsor id as feedId and the source id as sourceId.
                        listener?.onCancelClicked(
                            data.source.monetizedSectionId,
                            id,
                            data.source.sourceId
                        )
                    }
                }
            }
        )
    }

    fun render(id: String, data: FeedAdViewData.MonetizedViewData) {
        val article = data.data.sponsorArticle

        // The button is shown only when a sponsor id exists, the same condition the cancel click
        // checks.
        binding.ivCancel.visibility = if (article.sponsorId != null) View.VISIBLE else View.GONE

        binding.tvTeaser.text = article.teaser
        binding.previewPhoto.bind(
            data = PreviewPhotoView.Data(
                teaserPhoto = article.teaserPhoto,
                icon = article.invest?.let {
                    PreviewMappers.toSentimentBadge(it)
                },
                articleData = PreviewPhotoView.ArticleData(
                    postType = article.postType,
                    audioData = article.audio?.let {
                        // The resume position uses the locally stored play time first, then
                        // lastPlaySec, then 0; e.g. no stored value and lastPlaySec 30 gives 30.
                        PreviewPhotoView.AudioData(
                            lastTimeSec = ApplicationHolder.getApplication().audioLastPlayTimeStore
                                .load(it.id) ?: it.lastPlaySec ?: 0L,
                            audioId = it.id,
                            duration = it.duration
                        )
                    }
                ), optionData = PreviewPhotoView.OptionData(
                    textData = PreviewPhotoView.TextData(
                        text = article.authorName,
                        id = article.authorId
                    ),
                    isColorBackgroundMain = false
                )
            ),
        )
        // The author name fills the format argument of the boosted-by string.
        binding.tvBoostBy.text = context.getString(R.string.sponsor_monetize__boosted_by, article.authorName)

        // sponsor cta
        val cta = article.sponsorCTAData
        // The CTA is bound with render's id only when present; otherwise it is hidden, so a reused
        // view does not keep showing an earlier CTA.
        if (cta != null) {
            binding.vSponsorCTA.bindData(id, cta)
            binding.vSponsorCTA.visibility = View.VISIBLE
        } else {
            binding.vSponsorCTA.visibility = View.GONE
        }
    }

    override fun updateData(id: String, data: FeedAdViewData.MonetizedViewData) {
        render(id, data)
    }

    /**
     * The preview photo is the only child cleaned up on recycling; render sets every other child
     * again.
     */
    override fun onViewRecycled() {
        binding.previewPhoto.onViewRecycled()
    }

    /**
     * After the default handling, the CTA child gets the same listener, which it accepts because
     * MonetizedArticleListener extends its ActionListener.
     */
    override fun setupViewListener(listener: MonetizedArticleListener) {
        super.setupViewListener(listener)
        binding.vSponsorCTA.setupViewListener(listener)
    }
}
