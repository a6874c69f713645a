/*
 * Shows an item's engagement counts in a bar and forwards taps on the reaction, share and diamond
 * areas to an ActionListener. The constructor inflates the layout and wires the three click
 * handlers once. After that, updateData only refreshes the numbers through showCounts. Each
 * handler reads listener when the tap happens, so the listener can be set or replaced after
 * construction. The comment and diamond sections disappear whenever their counts are null.
 */
package app.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.InsightEngagementBinding
import app.brarenix.ViewData
import dao.DaoDataHolder
import format.formatCount

class ActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ActionBarView.Data, ActionBarView.ActionListener> {

    /**
     * Inflating with attachToParent true adds the layout under this LinearLayout. The property
     * sits above init, so it is ready before bindClicks runs.
     */
    private val binding =
        InsightEngagementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * updateData never assigns this property, so it keeps whatever value is set from outside.
     */
    override var data: Data? = null
    override var listener: ActionListener? = null
    override var daoId: String = ""

    init {
        bindClicks()
    }

    private fun bindClicks() {
        // Each registration pairs a function that returns a fixed tag string with the handler for
        // that area.
        ClickTracker.setDebouncedClickListener(binding.vReactionContainer, ::reactionTag, ::notifyReactionClick)
        ClickTracker.setDebouncedClickListener(binding.vShareContainer, ::shareTag, ::notifyShareClick)
        ClickTracker.setDebouncedClickListener(binding.vDiamondContainer, ::diamondTag, ::notifyDiamondClick)
    }

    private fun reactionTag(): String = "reaction"

    /**
     * The clicked view is ignored, and a tap with no listener set is dropped.
     */
    private fun notifyReactionClick(view: View) {
        listener?.onReactionClick()
    }

    private fun shareTag(): String = "share"

    private fun notifyShareClick(view: View) {
        listener?.onShareClick()
    }

    private fun diamondTag(): String = "diamond"

    private fun notifyDiamondClick(view: View) {
        listener?.onDiamondClick()
    }

    override fun updateData(id: String, data: Data) {
        showCounts(id, data)
    }

    override fun onViewRecycled() {}

    /**
     * The id argument is not used. A null commentCount, for example, hides its container and sets
     * its text to null, so nothing shows even if the layout makes it visible again.
     */
    fun showCounts(id: String, data: Data) {
        binding.vCommentContainer.visibility =
            if (data.commentCount == null) View.GONE else View.VISIBLE
        binding.vDiamondContainer.visibility =
            if (data.diamonds == null) View.GONE else View.VISIBLE
        binding.bookmarkCount.text = data.bookmarkCount.formatCount()
        binding.reactionCount.text = data.reactionCount.formatCount()
        binding.commentCount.text = data.commentCount?.formatCount()
        binding.shareCount.text = data.shareCount.formatCount()
        binding.diamondCount.text = data.diamonds?.formatCount()
    }

    interface ActionListener {
        fun onReactionClick()
        fun onShareClick()
        fun onDiamondClick()
    }

    data class Data(
        val bookmarkCount: Int,
        val reactionCount: Int,
        val commentCount: Int?,
        val shareCount: Int,
        val diamonds: Int?,
        override val statTarget: String
    ) : ViewData
}
