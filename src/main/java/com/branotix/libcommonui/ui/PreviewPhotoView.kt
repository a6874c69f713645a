/*
 * Renders a post preview tile that shows one of these: an icon with a label, a teaser photo, a
 * location icon, a colored letter tile, or an empty image. Layout attributes are read once at
 * construction and set the corner radius, the border and the icon sizing. Each call to bind stores
 * the data, cancels the previous audio collector and picks one display branch. When the window
 * becomes visible, audio progress is refreshed from the saved position in Tracker. It is then kept
 * current by a lifecycle coroutine, which is cancelled when the window is hidden, on rebind and on
 * recycle.
 */
package com.branotix.libcommonui.ui

import app.analytics5.Tracker
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.color.ColorPalette
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.listener.ContextUtils
import app.binding.PreviewPhotoBinding
import app.fragments.PhotoImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import app.post.PostType
import textutil.NameLetterExtractor
import uiresources.Colors
import uiresources.Dimens
import uiresources.Icons
import uiresources.PhotoViewAttrs
import app.brarenix.ViewRecycleListener as RecyclableView

/**
 * JvmOverloads provides the two-argument constructor that XML inflation calls. RecyclableView lets
 * a list owner call onViewRecycled.
 */
class PreviewPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), RecyclableView {

    /**
     * attachToRoot is true, so the inflated views become children of this FrameLayout.
     */
    private val binding = PreviewPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last bound data, which onWindowVisibilityChanged reads to find the audio. Before
     * the first bind it is null, and visibility changes then only reach super.
     */
    private var data: Data? = null
    /**
     * Stays SMALL when the view is built without attributes, because only setAttributeSet assigns
     * it.
     */
    private var size: PreviewSize = PreviewSize.SMALL

    /**
     * Returns this view while its host activity is still alive, otherwise null.
     */
    private fun getLoadContext(): PreviewPhotoView? {
        val activity = ContextUtils.getActivity(this)
        // Returning this lets callers chain with ?.let. Glide clearing is skipped when there is no
        // activity or it has been destroyed.
        return if (activity != null && !activity.isDestroyed) this else null
    }
    /**
     * Holds the coroutine that collects audio UI states. It is cancelled and nulled by bind, by
     * onViewRecycled and by non-visible window changes.
     */
    private var pendingJob: Job? = null

    init {
        // Runs after binding is initialized, because property initializers run in declaration
        // order and setAttributeSet writes to binding.
        setAttributeSet(attrs)
    }

    /**
     * Applies an id-derived color background or a placeholder resource.
     */
    private fun applyBackground(id: String?, isColorBackgroundMain: Boolean) {
        // The background color comes from the id, and the letter color is chosen from that
        // background. The else branch sets only a resource, so tvCharacter keeps whatever text
        // color it had.
        if (id != null) {
            val bg = ColorPalette.colorFor(id)
            val text = ColorPalette.textColorFor(bg)
            binding.imgView.setImageDrawable(ColorDrawable(bg))
            binding.tvCharacter.setTextColor(text)
        } else {
            val bg = if (isColorBackgroundMain) Colors.backgroundMain else Colors.backgroundSecondary
            binding.imgView.setImageResource(bg)
        }
    }

    /**
     * Adjusts icon paddings and text size per PreviewSize.
     */
    private fun applyIconSize() = when (size) {
        // Each branch changes only the top padding of ivSentiment and keeps its other three
        // paddings.
        PreviewSize.LARGE -> {
            val padding = resources.getDimensionPixelSize(Dimens.largeIconPadding)
            binding.ivSentiment.setPadding(
                binding.ivSentiment.paddingLeft,
                padding,
                binding.ivSentiment.paddingRight,
                binding.ivSentiment.paddingBottom
            )
            binding.tvSymbol.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(Dimens.largeTextSize)
            )
            binding.tvSymbol.visibility = VISIBLE
        }

        PreviewSize.MEDIUM -> {
            val padding = resources.getDimensionPixelSize(Dimens.mediumIconPadding)
            binding.ivSentiment.setPadding(
                binding.ivSentiment.paddingLeft,
                padding,
                binding.ivSentiment.paddingRight,
                binding.ivSentiment.paddingBottom
            )
            binding.tvSymbol.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(Dimens.mediumTextSize)
            )
            binding.tvSymbol.visibility = VISIBLE
        }

        PreviewSize.SMALL -> {
            val padding = resources.getDimensionPixelSize(Dimens.smallIconPadding)
            binding.ivSentiment.setPadding(
                binding.ivSentiment.paddingLeft,
                padding,
                binding.ivSentiment.paddingRight,
                binding.ivSentiment.paddingBottom
            )
            // SMALL hides tvSymbol and leaves its text size as it was.
            binding.tvSymbol.visibility = GONE
        }
    }

    /**
     * Updates audio progress bar.
     */
    private fun updateProgress(duration: Long, lastPlaySec: Long) {
        // Both values are truncated to Int for the bar. For example, duration 300 with lastPlaySec
        // 120 shows 120 of 300, while lastPlaySec 0 hides the bar.
        binding.progress.max = duration.toInt()
        binding.progress.progress = lastPlaySec.toInt()
        binding.progress.visibility = if (lastPlaySec == 0L) GONE else VISIBLE
    }

    /**
     * Sets or hides the content-type icon.
     */
    private fun setArticleType(type: PostType?) {
        // ARTICLES and null both give no drawable, which hides ivType.
        val drawable = when (type) {
            PostType.ARTICLES -> null
            PostType.VIDEOS -> Icons.video
            PostType.PODCASTS -> Icons.podcast
            PostType.SERIES -> Icons.series
            PostType.LOCATION -> Icons.location
            null -> null
        }
        drawable?.let {
            binding.ivType.visibility = VISIBLE
            binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, it))
        } ?: run {
            binding.ivType.visibility = GONE
        }
    }

    /**
     * Parses custom attributes (corner radius, border, size).
     */
    private fun setAttributeSet(attrs: AttributeSet?) {
        attrs?.let {
            // All values are read before recycle. The defaults are a 30px corner, a border, and
            // size 1, which maps to MEDIUM, unlike the SMALL field default used when attrs is
            // null.
            val typed = context.obtainStyledAttributes(it, PhotoViewAttrs.ATTRS)
            val corner = typed.getDimensionPixelSize(PhotoViewAttrs.CORNER_RADIUS, 30)
            val haveBorder = typed.getBoolean(PhotoViewAttrs.HAVE_BORDER, true)
            size = PreviewSize.fromValue(typed.getInt(PhotoViewAttrs.SIZE, 1))
            val config = Config(corner.toFloat())
            typed.recycle()
            binding.card.cornerRadius = config.corner
            binding.card.haveBorder = haveBorder
            // This is the only caller of applyIconSize, so size-based padding and text size are
            // applied only when attributes were supplied.
            applyIconSize()
            invalidate()
        }
    }

    /**
     * Sets the character label derived from the given name, or clears it.
     */
    private fun setCharacterProfile(name: String?) {
        // A null name gives an empty string, which clears the label.
        binding.tvCharacter.text = name?.let { NameLetterExtractor.instance.extractLeadingLetters(it) } ?: ""
    }

    /**
     * Binds all preview data: icons, type, images, progress, and backgrounds.
     */
    fun bind(data: Data) {
        // Cancelling first keeps progress updates for the previously bound audio from reaching
        // this new binding.
        pendingJob?.cancel()
        pendingJob = null
        this.data = data
        // A null config keeps the corner radius from the attributes or from an earlier bind.
        data.config?.let { binding.card.cornerRadius = it.corner }
        val article = data.articleData
        setArticleType(article?.postType)

        binding.vIconContainer.visibility = if (data.icon != null) VISIBLE else GONE
        // The icon branch resets the image, tint, progress and letter, so nothing from an earlier
        // bind of a recycled view remains.
        data.icon?.let{
            binding.progress.visibility = GONE
            binding.imgView.setImageDrawable(null)
            binding.imgView.imageTintList = null
            binding.vBackground.setBackgroundColor(ContextCompat.getColor(context, Colors.backgroundMain))
            setCharacterProfile(null)
            // A null icon id clears the sentiment image rather than leaving the old one.
            it.icon?.let { iconId ->
                binding.ivSentiment.setImageDrawable(ContextCompat.getDrawable(context, iconId))
            } ?: binding.ivSentiment.setImageDrawable(null)
            val color = it.tint?.let { color ->
                ColorStateList.valueOf(ContextCompat.getColor(context, color))
            }
            binding.ivSentiment.imageTintList = color
            binding.tvSymbol.text = it.label
        } ?: run {

            when {
                // Initial progress comes from lastTimeSec in the data. onWindowVisibilityChanged
                // may replace it with the saved position.
                article?.audioData != null -> updateProgress(
                    article.audioData.duration,
                    article.audioData.lastTimeSec
                )

                else -> binding.progress.visibility = GONE
            }

            when {
                // Branches are checked in order: photo, then location, then options, then blank. A
                // LOCATION article with a teaser photo shows the photo, while ivType still shows
                // the location icon.
                data.teaserPhoto != null -> {
                    PhotoImageLoader.loadPhoto(binding.imgView, data.teaserPhoto, null, data.size)
                    binding.imgView.imageTintList = null
                    binding.vBackground.setBackgroundColor(ContextCompat.getColor(context, Colors.backgroundSecondary))
                    setCharacterProfile(null)
                }

                article?.postType == PostType.LOCATION -> {
                    binding.imgView.setImageDrawable(ContextCompat.getDrawable(context, Icons.location))
                    binding.imgView.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, Colors.locationTint))
                    binding.vBackground.setBackgroundColor(ContextCompat.getColor(context, Colors.backgroundMain))
                    setCharacterProfile(null)
                }

                // This branch leaves vBackground as set by the previous bind.
                data.optionData != null -> {
                    binding.imgView.imageTintList = null
                    applyBackground(data.optionData.textData?.id, data.optionData.isColorBackgroundMain)
                    setCharacterProfile(data.optionData.textData?.text)
                }

                else -> {
                    // Only the drawable and the letter are cleared; the tint and vBackground are
                    // left unchanged.
                    binding.imgView.setImageDrawable(null)
                    setCharacterProfile(null)
                }
            }
        }
        // A window that is already visible fires no new visibility callback, so calling it here
        // loads the progress and starts the collector for the newly bound audio.
        if (windowVisibility == VISIBLE) onWindowVisibilityChanged(VISIBLE)
    }

    /**
     * Exposes the inner image view, which bind and onViewRecycled also write to.
     */
    val imageView: ImageView get() = binding.imgView

    override fun onViewRecycled() {
        pendingJob?.cancel()
        pendingJob = null
        getLoadContext()?.let {
            // Clearing through Glide cancels any pending photo request, so it cannot land on this
            // view after reuse.
            Glide.with(context).clear(binding.imgView)
            binding.imgView.setImageDrawable(null)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Without audio data the method returns early, so the cancel branch is skipped. In that
        // case any earlier job was already cancelled by bind.
        val audio = data?.articleData?.audioData ?: return
        if (visibility == VISIBLE) {
            audio.audioId?.let {
                val duration = audio.duration
                // A saved position overrides the lastTimeSec set in bind. A null position keeps
                // the bound value.
                val currentPosition = Tracker.getConfig(context).getLastPlaySec(it)
                currentPosition?.let { position -> updateProgress(duration, position) }
            }

            // launchWhenStarted pauses collection while the activity is below STARTED. A host that
            // is not an AppCompatActivity gives a null job and no live updates.
            pendingJob = (ContextUtils.getActivity(this) as? AppCompatActivity)?.lifecycleScope?.launchWhenStarted {
                Tracker.getAnalytics(context)
                    .getUiStates()
                    .collectLatest { state ->
                        if (state.audioId == audio.audioId) {
                            // Only states for this preview's audioId move the bar. collectLatest
                            // drops the handling of an older state when a newer one arrives.
                            updateProgress(state.duration, state.lastPlaySec)
                        }
                    }
            }
        } else {
            pendingJob?.cancel()
            pendingJob = null
        }
    }

    /**
     * value is the integer stored in the SIZE layout attribute.
     */
    enum class PreviewSize(val value: Int) {
        SMALL(0), MEDIUM(1), LARGE(2);

        companion object {
            /**
             * Unknown values fall back to SMALL. For example, 1 maps to MEDIUM and 5 maps to
             * SMALL.
             */
            fun fromValue(value: Int) = when (value) {
                LARGE.value -> LARGE
                MEDIUM.value -> MEDIUM
                else -> SMALL
            }
        }
    }

    /**
     * corner is in pixels, taken from a dimension attribute or supplied by callers.
     */
    data class Config(val corner: Float)

    data class TextData(
        val text: String?,
        val id: String?,
    )

    data class OptionData(
        val textData: TextData?,
        val isColorBackgroundMain: Boolean,
    )

    /**
     * lastTimeSec and duration feed the same progress bar, so they must share one unit.
     */
    data class AudioData(
        val lastTimeSec: Long,
        val audioId: String?,
        val duration: Long,
    )

    data class ArticleData(
        val postType: PostType,
        val audioData: AudioData?
    )

    /**
     * icon and tint are resource ids, resolved with getDrawable and getColor. label fills
     * tvSymbol.
     */
    data class IconData(
        val icon: Int?,
        val tint: Int?,
        val label: String
    )

    /**
     * A non-null icon overrides every other field except config. size is passed through only to
     * the photo loader.
     */
    data class Data(
        val teaserPhoto: PhotoInfo?,
        val icon: IconData?,
        val articleData: ArticleData?,
        val optionData: OptionData?,
        val size: Size? = null,
        val config: Config? = null,
    )
}
