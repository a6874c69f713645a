package photolistener

import android.widget.ImageView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView

/**
 * What the host of a photo pager does for its pages: open the photo that was tapped, and count a
 * photo the reader zoomed into.
 */
interface PhotoCarouselListener {
    fun onPhotoClick(data: FeedBillboardPhotoView.Data, imageView: ImageView)

    fun trackPhotoStat()
}
