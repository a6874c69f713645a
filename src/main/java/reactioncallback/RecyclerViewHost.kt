package reactioncallback

import app.schema.ReactionActionEnum
import content.ContentType

/**
 * The host of a reaction summary list (LannoVelFragment), told which reaction the user picked on
 * which content; the list's adapter hands it to its rows.
 */
interface RecyclerViewHost {
    fun onReactionSelected(reactionTargetId: String, reactionMode: ContentType, selectedReaction: ReactionActionEnum)
}
