package reactioncallback

import app.schema.ReactionActionEnum
import content.ContentType
import lannovel.LannoVelView

/**
 * The host of a reaction summary list (LannoVelFragment), told which reaction the user picked on
 * which content; the list's adapter hands it to its rows, whose taps it takes as that pick.
 */
interface RecyclerViewHost : LannoVelView.ReactionListener {
    fun onReactionSelected(reactionTargetId: String, reactionMode: ContentType, selectedReaction: ReactionActionEnum)

    override fun onReactionClick(reactionTargetId: String, reactionMode: ContentType, reaction: ReactionActionEnum) =
        onReactionSelected(reactionTargetId, reactionMode, reaction)
}
