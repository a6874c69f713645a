/*
 * Keeps a block draft with fewer fields than ComposerBlocksAutoSavedData: no ids, status, version,
 * identity, ads or invest fields.
 */
package app.composer.autosave

import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.topic.data.SaveTopicData
import java.util.Calendar

/**
 * title, coverBlock, blocks and topics may each be null independently of the others.
 */
data class ComposerBlocksSavedData(
    var creatorId: String,
    var lastTimeSaved: Calendar,
    var title: String?,
    var coverBlock: CoverBlock?,
    var blocks: List<Block>?,
    var topics: List<SaveTopicData>?,
    val locationId: String?,
    val canComment: Boolean,
    val category: Category?
)
