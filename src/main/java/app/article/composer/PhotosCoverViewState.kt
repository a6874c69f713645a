/*
 * Binds a cover block to its daoId as one immutable value.
 */
package app.article.composer

import com.meltatra.longtunman.feature.composer.post.util.CoverBlock

data class PhotosCoverViewState(
    val daoId: String,
    val coverBlock: CoverBlock
)
