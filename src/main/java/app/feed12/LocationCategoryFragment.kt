/*
 * Holds a category's id, name and slug as non-null strings.
 */
package app.feed12

data class LocationCategoryFragment(
  val id: String,
  val name: String,
  val slug: String
) : n4.n0_2.a_2
