/*
 * Provides static, Java-callable handlers for carousel page changes and photo binding; both bodies
 * are empty, so calls have no effect.
 */
package app.article.carousel

import android.widget.ImageView
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView

/**
 * No-op handlers for carousel listener events.
 */
object ArticleCarouselHelper {
    @JvmStatic
    fun onPageChanged(listener: NormeBexPhotoCarouselView.Listener?, position: Int) {
    }

    @JvmStatic
    fun onPhotosBound(listener: NormeBexPhotoCarouselView.Listener?, photosOriginal: List<*>, position: Int, view: ImageView) {
    }
}
