/*
 * Holds a snapshot of a block-based article draft, with its ArticleStatus, creator, optional
 * article and question ids, title, cover, blocks, topics and posting options, stamped with the
 * last save time, app version name and optional published time in Long form.
 */
package app.composer.autosave

import app.schema.ArticleStatus
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.topic.data.SaveTopicData
import java.util.Calendar

/**
 * The var fields can be reassigned after construction, but dummyId, saveStatus and every field
 * after questionId cannot; all of them take part in the generated equals and copy.
 */
data class ComposerBlocksAutoSavedData(
        val dummyId: String,
        val saveStatus: ArticleStatus,
        var creatorId: String,
        var articleId: String?,
        var lastTimeSaved: Calendar,
        var title: String?,
        var coverBlock: CoverBlock?,
        var blocks: List<Block>?,
        var topics: List<SaveTopicData>?,
        var appVersionName: String,
        var publishedTime: Long?,
        var questionId: String?,

        val canChangeIdentity: Boolean,
        val isMonetizeWithAds: Boolean,
        val canComment: Boolean,
        val locationId: String?,
        val category: Category?,
        val investData: InvestData?
)
