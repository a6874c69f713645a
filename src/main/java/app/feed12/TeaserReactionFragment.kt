/*
 * Holds a reaction count and a list of actions whose entries may be null.
 */
package app.feed12

import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.Fragment

data class TeaserReactionFragment(
  val count: Int,
  val actions: List<ReactionActionEnum?>
) : Fragment.Data
