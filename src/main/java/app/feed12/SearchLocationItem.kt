/*
 * Declares a search item, also a ContextStatus.Key, that may carry a location POI wrapping a
 * LocationFragment with its __typename.
 */
package app.feed12

import app.coroutine.context.ContextStatus

interface SearchLocationItem : ContextStatus.Key {
  val onSearchItemLocationPOI: OnSearchItemLocationPOI?

  val id: String?

  public data class Location(
    val __typename: String,
    val locationFragment: LocationFragment,
  )

  public data class OnSearchItemLocationPOI(
    val location: Location,
  )
}
