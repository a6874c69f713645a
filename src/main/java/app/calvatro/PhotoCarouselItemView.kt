/*
 * Hosts a photo carousel view inside a rounded feed container and passes the feed's calls on to
 * it. Unlike the paragraph row, this view does not listen to the carousel itself:
 * setupViewListener hands the caller's listener straight to the carousel. The inner view is drawn
 * only by updateData, while `data` just keeps a value. The executors must be supplied through
 * appExecutors before the carousel can use them.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NormeBexSharePhotoCarouselBinding
import app.executor2.AppExecutors
import com.branotix.libcommonui.ui.BditRoundedCornerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import dao.DaoDataHolder

/**
 * Feed item view that shows a photo carousel block.
 */
class PhotoCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<FeedNormeBexPhotoCarouselView.Data, FeedNormeBexPhotoCarouselView.PhotoCarouselListener> {

    override var daoId: String = ""

    /**
     * The layout is inflated and attached to this view, so the carousel is in the hierarchy as
     * soon as the constructor finishes.
     */
    private val binding = NormeBexSharePhotoCarouselBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var carouselData: FeedNormeBexPhotoCarouselView.Data? = null

    override var listener: FeedNormeBexPhotoCarouselView.PhotoCarouselListener? = null

    /**
     * Storing data here does not rebind the carousel; updateData does that.
     */
    override var data: FeedNormeBexPhotoCarouselView.Data?
        set(value) {
            carouselData = value
        }
        get() = carouselData

    override fun updateData(id: String, data: FeedNormeBexPhotoCarouselView.Data) {
        binding.vNormeBexPhotoCarousel.bindData(id, data)
    }

    /**
     * Only non-null values reach the carousel. Setting null clears this field but leaves the
     * carousel's previous executors in place.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            value?.let {
                binding.vNormeBexPhotoCarousel.setAppExecutors(it)
            }
        }

    override fun onViewRecycled() {
        binding.vNormeBexPhotoCarousel.onViewRecycled()
    }

    /**
     * Unlike the paragraph row, the carousel's own bottom padding becomes 0 and only its container
     * gets the between-block margin, so the images reach the container's padded edge.
     */
    fun setBottomViewType() {
        binding.shareContainer.setCornerType(BditRoundedCornerView.Companion.CornerType.BOTTOM)
        binding.vNormeBexPhotoCarousel.setPadding(binding.vNormeBexPhotoCarousel.paddingLeft, binding.vNormeBexPhotoCarousel.paddingTop, binding.vNormeBexPhotoCarousel.paddingRight, 0)
        binding.vNormeBexPhotoCarouselContainer.setPadding(binding.vNormeBexPhotoCarouselContainer.paddingLeft, binding.vNormeBexPhotoCarouselContainer.paddingTop, binding.vNormeBexPhotoCarouselContainer.paddingRight, resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block))
    }

    /**
     * The super call runs the DaoDataHolder handling first. The same listener then goes straight
     * to the carousel, so carousel events skip this view.
     */
    override fun setupViewListener(listener: FeedNormeBexPhotoCarouselView.PhotoCarouselListener) {
        super.setupViewListener(listener)
        binding.vNormeBexPhotoCarousel.setupViewListener(listener)
    }
}
