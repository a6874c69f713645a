package photoadapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.ui.grouped.GroupContainerViewHolder
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import photolistener.PhotoCarouselListener

/**
 * The pages of a photo carousel, one FeedBillboardPhotoView each. A photo that could not be loaded
 * shows the same way but opens nothing when tapped.
 */
class PhotoPagerAdapter(appExecutors: AppExecutors, private val listener: PhotoCarouselListener) :
    DaoItemAdapter(appExecutors) {

    enum class ItemType { PHOTO, PHOTO_NOT_AVAILABLE }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = FeedBillboardPhotoView(parent.context)
        if (ItemType.entries[viewType] == ItemType.PHOTO) {
            view.setupViewListener(object : FeedBillboardPhotoView.PhotoListener {
                override fun onZoomClosed() = listener.trackPhotoStat()

                override fun onPhotoClick(data: FeedBillboardPhotoView.Data, view: ImageView) =
                    listener.onPhotoClick(data, view)
            })
        }
        // ViewPager2 needs every page to fill it.
        return GroupContainerViewHolder(view).apply {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
