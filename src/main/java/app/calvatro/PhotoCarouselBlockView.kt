/*
 * Wraps the feed photo carousel view in a LinearLayout for DaoDataHolder binding. Data, listener
 * and recycle calls go unchanged to the inner carousel. The one extra input is an AppExecutors
 * instance, which is handed on to the carousel when set.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewNormeBexShareCoverCarouselBinding
import app.executor2.AppExecutors
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import dao.DaoDataHolder

class PhotoCarouselBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<FeedNormeBexPhotoCarouselView.Data, FeedNormeBexPhotoCarouselView.PhotoCarouselListener> {

    override var data: FeedNormeBexPhotoCarouselView.Data? = null
    override var listener: FeedNormeBexPhotoCarouselView.PhotoCarouselListener? = null
    override var daoId: String = ""

    /**
     * Attached on inflation, so normeBexPhotoCarousel is ready before executors or data arrive.
     */
    private val binding = ViewNormeBexShareCoverCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindCarouselBlock(daoId: String, data: FeedNormeBexPhotoCarouselView.Data) {
        binding.normeBexPhotoCarousel.bindData(daoId, data)
    }

    override fun updateData(daoId: String, data: FeedNormeBexPhotoCarouselView.Data) {
        bindCarouselBlock(daoId, data)
    }

    /**
     * Assigning null stores null here but leaves the carousel with the executors it was last
     * given, since only non-null values are forwarded.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            value?.let { binding.normeBexPhotoCarousel.setAppExecutors(it) }
        }

    override fun setupViewListener(listener: FeedNormeBexPhotoCarouselView.PhotoCarouselListener) {
        super.setupViewListener(listener)
        // The carousel calls the caller's listener directly; this class adds no callback handling
        // of its own.
        binding.normeBexPhotoCarousel.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.normeBexPhotoCarousel.onViewRecycled()
    }
}
