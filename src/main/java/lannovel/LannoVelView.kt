/*
 * Shows one reaction as a tappable chip. The chip has an icon, or a text view when the reaction
 * has no drawable, a formatted count, a detail icon that depends on canAnalyze, and one of two
 * underlines. updateData draws the view from the Data it is given but never stores it. The click
 * handler reads the data property instead. Callers must therefore assign data as well as call
 * updateData, or clicks carry no tag and reach no listener.
 */
package lannovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.LannoVelBinding
import format.formatNumber
import app.brarenix.ViewData
import content.ContentType
import app.schema.ReactionActionEnum

class LannoVelView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LannoVelView.Data, LannoVelView.ReactionListener> {

    /**
     * Each default tag is "default_LannoVelView:" plus the reaction name. Assign a new
     * ViewTag to change the stat tags.
     */
    data class ViewTag(
        val all: String = "default_${LannoVelView::class.java.simpleName}:all",
        val like: String = "default_${LannoVelView::class.java.simpleName}:like",
        val love: String = "default_${LannoVelView::class.java.simpleName}:love",
        val haha: String = "default_${LannoVelView::class.java.simpleName}:haha",
        val wow: String = "default_${LannoVelView::class.java.simpleName}:wow",
        val sad: String = "default_${LannoVelView::class.java.simpleName}:sad",
        val got_idea: String = "default_${LannoVelView::class.java.simpleName}:got_idea"
    )

    /**
     * The click handler reads this field on every tap, so a new ViewTag takes effect on the next
     * click without re-binding.
     */
    var viewTag: ViewTag = ViewTag()
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout during
     * construction.
     */
    private val binding = LannoVelBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: ReactionListener? = null

    init {
        // The handler is installed only once. It reads data, listener and viewTag at click time,
        // so these can be set after construction.
        setupTouchListener()
    }

    private fun setupTouchListener() {
        // The first lambda supplies the stat tag of the shown reaction, null while no data is bound
        binding.lannoVelLayout.setDebouncedClickListener({
            // A reaction outside the six listed cases gets viewTag.all as its stat tag.
            data?.let { current ->
                when (current.reaction) {
                    ReactionActionEnum.like -> viewTag.like
                    ReactionActionEnum.love -> viewTag.love
                    ReactionActionEnum.haha -> viewTag.haha
                    ReactionActionEnum.wow -> viewTag.wow
                    ReactionActionEnum.sad -> viewTag.sad
                    ReactionActionEnum.got_idea -> viewTag.got_idea
                    else -> viewTag.all
                }
            }
        }) {
            // A tap is forwarded only when data is set and canAnalyze is true. The same flag
            // controls the detail icon, so a chip without that icon reports nothing.
            data?.let {
                if (it.canAnalyze) {
                    listener?.onReactionClick(it.reactionTargetId, it.reactionMode, it.reaction)
                }
            }
        }
    }

    interface ReactionListener {
        fun onReactionClick(
            reactionTargetId: String,
            reactionMode: ContentType,
            reaction: ReactionActionEnum
        )
    }

    /**
     * Only the click handler reads this property. updateData renders from its own argument and
     * leaves this value as it is.
     */
    override var data: Data? = null

    data class Data(
        val canAnalyze: Boolean,
        val reactionTargetId: String,
        val reactionMode: ContentType,
        val reaction: ReactionActionEnum,
        val reactionCount: Int,
        var isShowUnderlineFull: Boolean,
        override val statTarget: String
    ) : ViewData

    private fun renderReaction(id: String, data: Data) {
        val resId = when (data.reaction) {
            ReactionActionEnum.like -> R.drawable.reaction_like
            ReactionActionEnum.love -> R.drawable.reaction_love
            ReactionActionEnum.haha -> R.drawable.reaction_haha
            ReactionActionEnum.wow -> R.drawable.reaction_wow
            ReactionActionEnum.sad -> R.drawable.reaction_sad
            ReactionActionEnum.got_idea -> R.drawable.reaction_got_idea
            else -> null
        }

        // Exactly one of the icon and the text view is visible. A reaction with no mapped drawable
        // falls back to the text view.
        resId?.let {
            binding.ivReaction.setImageResource(it)
            binding.tvReaction.isVisible = false
            binding.ivReaction.isVisible = true
        } ?: run {
            binding.tvReaction.isVisible = true
            binding.ivReaction.isVisible = false
        }
        binding.reactionCountText.text = data.reactionCount.formatNumber()
        binding.ivReactionDetail.visibility = if (data.canAnalyze) View.VISIBLE else View.GONE

        // The two underlines mirror each other. When isShowUnderlineFull is true, only
        // vUnderlineFull is visible, and when it is false, only vUnderline is.
        binding.vUnderline.visibility = if (data.isShowUnderlineFull) View.GONE else View.VISIBLE
        binding.vUnderlineFull.visibility = if (data.isShowUnderlineFull) View.VISIBLE else View.GONE
    }

    override var daoId: String = ""

    /**
     * Recycling does nothing here, so the view keeps its last rendered state until updateData runs
     * again.
     */
    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        renderReaction(id, data)
    }
}
