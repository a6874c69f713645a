/*
 * Shows a fixed row of reaction choices in a floating dialog and reports which one is under the
 * pointer. Assigning reactionList rebuilds the ReactionView children of vReactionBoard and the
 * reactions list in the same order, so an index into one matches the other. Pointer handling goes
 * to every child: setViewBounds caches their bounds, and containsPoint updates each child's hover
 * state and records the matching action for getSelectingReactionAction.
 */
package dialog.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.schema.ReactionActionEnum
import app.binding.ReactionListBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.view.reaction.ReactionView
import kotlin.properties.Delegates

class ReactionListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), FloatingDialogView.OptionView {

    data class Reaction(
        val title: String,
        @DrawableRes val imageResource: Int,
        val reactionAction: ReactionActionEnum,
    )


    // This runs on every assignment but not for the initial empty array. Clearing both the list
    // and the board before re-adding keeps index i of reactions aligned with reactionList.
    private var reactionList: Array<Reaction> by Delegates.observable(arrayOf()) { _, _, after ->
        reactions.clear()
        binding.vReactionBoard.removeAllViews()
        after.forEach {
            val reactionView = ReactionView(context)
            reactionView.getImageView().setImageResource(it.imageResource)
            reactionView.getTextView().text = it.title
            binding.vReactionBoard.addView(reactionView)
            reactions.add(reactionView)
        }
    }

    private val reactions: ArrayList<ReactionView> = ArrayList()
    private var selectingReaction: ReactionActionEnum? = null

    private val binding: ReactionListBinding


    // The binding must exist before reactionList is assigned, because the observer adds views to
    // vReactionBoard; reactions is initialized earlier in declaration order, so it is ready as
    // well.
    init {
        binding = ReactionListBinding.inflate(LayoutInflater.from(context), this, true)
        reactionList = arrayOf(
            Reaction(
                context.getString(R.string.reaction__got_idea),
                2131231490,
                ReactionActionEnum.got_idea
            ),
            Reaction(
                context.getString(R.string.reaction__love),
                2131231492,
                ReactionActionEnum.love
            ),
            Reaction(
                context.getString(R.string.reaction__haha),
                2131231489,
                ReactionActionEnum.haha
            ),
            Reaction(
                context.getString(R.string.reaction__wow),
                2131231494,
                ReactionActionEnum.wow
            ),
            Reaction(
                context.getString(R.string.reaction__sad),
                2131231493,
                ReactionActionEnum.sad
            ),
        )
    }

    fun getSelectingReactionAction(): ReactionActionEnum? {
        return selectingReaction
    }

    // A null or unmatched action gives index -1 and changes nothing; a match is marked selected,
    // while other reactions are left as they are.
    fun setSelectedReaction(reactionAction: ReactionActionEnum?) {
        reactionList.indexOfFirst { it.reactionAction == reactionAction }
            .takeIf { it >= 0 }
            ?.let { index ->
                reactions[index].setIsSelected(true)
            }
    }

    override fun setViewBounds() {
        reactions.forEach {
            it.setViewBounds()
        }
    }

    // Every child is asked, with no early exit, so each one updates its own hover state; if
    // several contain the point the last one wins.
    override fun containsPoint(x: Float, y: Float): Boolean {
        selectingReaction = null
        reactions.forEachIndexed { index, reactionView ->
            val isContained = reactionView.updateHovered(x, y)
            if (isContained) {
                selectingReaction = reactionList[index].reactionAction
            }
        }
        return selectingReaction != null
    }

    override fun reset() {
    }


}
