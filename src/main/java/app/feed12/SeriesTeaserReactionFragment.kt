/*
 * Holds an id and an optional reactions object with its count.
 */
package app.feed12

data class SeriesTeaserReactionFragment(
  val id: String,
  val reactions: Reactions?
) : n4.n0_2.a_2 {
  data class Reactions(
    val count: Int
  )
}
