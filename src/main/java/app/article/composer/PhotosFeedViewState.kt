/*
 * Binds a photos block to its daoId, with a mutable isHandle flag.
 */
package app.article.composer

import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock

data class PhotosFeedViewState(
    var isHandle: Boolean = false,
    val daoId: String,
    val photosBlock: PhotosBlock
)
