/*
 * Supplies an inline dialog option holding a ReactionListView, preset from reactionProvider, or
 * with null when no provider is given. createView keeps the last view it built, so
 * getSelectedReaction reads that view's current choice; it returns null before any view exists.
 */
package app.lorveto

import android.content.Context
import app.schema.ReactionActionEnum
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import dialog.option.ReactionListView

class ReactionOption(
    private val reactionProvider: (() -> ReactionActionEnum?)?
) : FloatingDialogView.Option {

    private val cancelable = true
    private var reactionView: ReactionListView? = null

    override fun isInline(): Boolean {
        return cancelable
    }

    override fun createView(context: Context): FloatingDialogView.OptionView {
        return ReactionListView(context).apply {
            setSelectedReaction(reactionProvider?.invoke())
        }
            .also {
                reactionView = it
            }
    }

    fun getSelectedReaction(): ReactionActionEnum? {
        return reactionView?.getSelectingReactionAction()
    }
}
