/*
 * Draws an article cover tile for a multi-column feed: either a photo sized to a clamped aspect
 * ratio or a coloured text cover with the title and an optional warning, plus an article-type
 * badge. updateData runs setCover, which picks applyPhotoRatio or showTextCover, and then
 * setArticleType. Photo loading waits until the image view has been laid out with its new ratio.
 * onViewRecycled clears the Glide request only while the hosting activity is alive.
 */
package com.meltatra.longtunman.common.feed.view.multiColumn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.FeedMultiArticleCoverBinding
import app.color.ColorPalette
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.meltatra.longtunman.R
import app.listener.findActivity
import dao.DaoDataHolder
import app.fragments.loadPhoto
import app.brarenix.ViewData
import app.stat3.StatTargetProvider
import kotlin.math.max
import kotlin.math.min

class FeedMultiColumnArticleCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StatTargetProvider,
    DaoDataHolder<FeedMultiColumnArticleCoverView.CoverData, Any> {

    private val binding: FeedMultiArticleCoverBinding =
        FeedMultiArticleCoverBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Any? = null
    override var data: CoverData? = null
    override var daoId = ""

    data class CoverData(
            val articleId: String,
            val articleViewType: FeedMultiColumnArticleView.ArticleData.ArticleViewType,
            val photo: PhotoInfo?,
            val title: String?,
            val isShowWarningText: Boolean,
            val warningText: Int,
            val maxRatio: Double,
            val minRatio: Double,
            override val statTarget: String
    ) : ViewData

    /**
     * Hides the photo and shows the coloured cover; the warning label's visibility follows
     * isShowWarningText on every call, so a reused view never keeps an old warning.
     */
    private fun showTextCover(articleId: String, title: String, isShowWarningText: Boolean, warningText: Int) {
        binding.ivPhoto.isVisible = false
        binding.vCover.isVisible = true
        binding.tvQuestionDeleted.isVisible = isShowWarningText
        binding.titleText.text = title

        // A warning uses fixed resource colours and shows the string resource warningText.
        // Otherwise ColorPalette picks the background from articleId and a matching text colour
        // for that background.
        if (isShowWarningText) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.textWhite))
            binding.vCover.setBackgroundColor(ContextCompat.getColor(context, R.color.containerMock))
            binding.tvQuestionDeleted.text = context.getString(warningText)
        } else {
            val color = ColorPalette.colorFor(articleId)
            val textColor = ColorPalette.textColorFor(color)
            binding.vCover.setBackgroundColor(color)
            binding.titleText.setTextColor(textColor)
        }
    }

    /**
     * Shows the photo and hides the text cover, the reverse of showTextCover.
     */
    private fun applyPhotoRatio(photo: PhotoInfo, minPhotoRatio: Double, maxPhotoRatio: Double) {
        binding.ivPhoto.isVisible = true
        binding.vCover.isVisible = false

        // Height-to-width ratio, limited to the given bounds
        val ratio = max(minPhotoRatio, min(maxPhotoRatio, photo.photoH / photo.photoW.toDouble()))
        binding.ivPhoto.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // ConstraintLayout reads this as width:height, so "1:1.25" makes the image 1.25 times
            // as tall as it is wide.
            dimensionRatio = "1:$ratio"
        }

        // Loads at once only when the view has a layout and none is pending. Otherwise the load
        // waits for the next layout pass, so it happens after the new dimensionRatio has resized
        // the view.
        if (binding.ivPhoto.isLaidOut && !binding.ivPhoto.isLayoutRequested) {
            binding.ivPhoto.loadPhoto(photo, null)
        } else {
            binding.ivPhoto.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removed first so this one-shot listener loads the photo only once, not on
                    // every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    binding.ivPhoto.loadPhoto(photo, null)
                }

            })
        }
    }

    // Only usable for Glide while the hosting activity is alive
    private fun getLoadContext(): View? {
        // Returns this view only when an activity is found and not destroyed; null tells
        // onViewRecycled to skip the Glide clear.
        val activity = findActivity()
        return if (activity == null || activity.isDestroyed) {
            null
        } else {
            this
        }
    }

    private fun setArticleType(data: CoverData) {
        // Maps each article type to a badge drawable; READ and INVEST map to null, which hides the
        // badge instead of showing an icon.
        when (data.articleViewType) {
            FeedMultiColumnArticleView.ArticleData.ArticleViewType.CAROUSEL -> {
                R.drawable.ic_carousel_white
            }
            FeedMultiColumnArticleView.ArticleData.ArticleViewType.PODCAST -> {
                R.drawable.ic_podcast
            }
            FeedMultiColumnArticleView.ArticleData.ArticleViewType.VIDEO -> {
                R.drawable.ic_video_play
            }
            FeedMultiColumnArticleView.ArticleData.ArticleViewType.READ,
            FeedMultiColumnArticleView.ArticleData.ArticleViewType.INVEST -> {
                null
            }
        }?.let { iconRes ->
            binding.ivArticleType.isVisible = true
            binding.ivArticleType.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        } ?: run {
            binding.ivArticleType.isVisible = false
        }
    }

    private fun setCover(data: CoverData) {
        // The photo is used only when there is no warning and a photo exists; a warning always
        // forces the text cover, and a null title shows as an empty string.
        if (!data.isShowWarningText && data.photo != null) {
            applyPhotoRatio(data.photo, data.minRatio, data.maxRatio)
        } else {
            showTextCover(
                articleId = data.articleId,
                title = data.title ?: "",
                isShowWarningText = data.isShowWarningText,
                warningText = data.warningText
            )
        }

    }

    /**
     * The cover is set before the badge; the two touch separate views, so each bind fully resets
     * both.
     */
    override fun updateData(id: String, data: CoverData) {
        setCover(data)
        setArticleType(data)
    }

    override fun onViewRecycled() {
        // Clearing the request and the drawable keeps a recycled tile from showing or receiving
        // the previous article's photo; with no live activity both steps are skipped.
        getLoadContext()?.let { loadContext ->
            Glide.with(loadContext).clear(binding.ivPhoto)
            binding.ivPhoto.setImageDrawable(null)
        }
    }
}
