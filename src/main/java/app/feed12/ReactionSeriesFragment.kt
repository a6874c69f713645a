/*
 * Holds a reaction's id, its ReactionActionEnum action, and a creator that pairs a __typename with
 * an AccountData fragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ReactionActionEnum

data class ReactionSeriesFragment(
    val id: String,
    val creator: Creator,
    val action: ReactionActionEnum
) : ContextStatus.ContextStatusKey {
    data class Creator(
        val __typename: String,
        val accountFragment: AccountData
    )
}
