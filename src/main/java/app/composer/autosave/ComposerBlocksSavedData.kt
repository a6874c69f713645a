package app.composer.autosave

import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import java.util.Calendar

/**
 * Mutable fields take part in equals/hashCode, so avoid mutating instances stored in hashed
 * collections.
 */
data class ComposerBlocksSavedData(
    var creatorId: String,
    var lastTimeSaved: Calendar,
    var title: String?,
    var coverBlock: CoverBlock?,
    var blocks: List<BaseBlock>?,
    var topics: List<String>?,
    val locationId: String?,
    val canComment: Boolean,
    val category: Category?
)
