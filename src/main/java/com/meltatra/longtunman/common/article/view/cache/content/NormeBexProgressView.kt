/*
 * Shows one text row naming a stat action and supplies the stat target that the holder collects.
 * In init, the row gets a fixed height of 50 when tracking is on and 0 otherwise. That height is
 * set once per view and does not follow later changes to Tracker. render writes the action's value
 * into the row. statCollectStatTarget pairs the bound data's target with its own action rather
 * than a fixed type.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import app.analytics5.Tracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewFeedReadStatBinding
import com.branotix.sink.models.StatActionDto
import dao.DaoDataHolder
import dao.getStatInfo
import app.stat2.StatTracker
import app.brarenix.ViewData

class NormeBexProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<NormeBexProgressView.Data, Any> {

    /**
     * The row is attached to this layout at inflation and is the only view the class changes.
     */
    private val binding: ViewFeedReadStatBinding = ViewFeedReadStatBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    override var listener: Any? = null

    override var data: Data? = null

    init {
        // The stat row only takes space while tracking is enabled
        if (Tracker.isTrackingOn()) {
            // LayoutParams sizes are in pixels, so this height does not scale with screen density.
            binding.readStatText.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 50)
        } else {
            binding.readStatText.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
        }
    }

    /**
     * statAction is both the text rendered in the row and the action paired with statTarget in
     * statCollectStatTarget.
     */
    data class Data(
            val statAction: StatActionDto.ActionType,
            val feedId: String?,
            val readingProgress: Int,
            override val statTarget: String,
    ) : ViewData, ContentSource {
        override fun getContentText(): String? {
            return feedId
        }

        /**
         * As in the link card's Data, position replaces readingProgress; for example, position 7
         * yields a copy whose getContentCount() is 7.
         */
        override fun getContentItem(position: Int): ViewData? {
            return copy(readingProgress = position)
        }

        override fun getContentCount(): Int {
            return readingProgress
        }
    }

    override fun updateData(id: String, data: Data) {
        render(id, data)
    }

    override fun onViewRecycled() {

    }

    /**
     * The bound data's own action; an unbound view reports the holder's empty target.
     */
    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return data?.let {
            StatTracker.StatTarget(it.statTarget, it.statAction)
        } ?: getStatInfo(this)
    }

    /**
     * id is unused; setting the text does not change the row height fixed in init.
     */
    fun render(id: String, data: Data) {
        binding.readStatText.text = data.statAction.value
    }

}
