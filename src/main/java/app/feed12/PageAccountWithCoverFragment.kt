/*
 * Holds an account page with an optional profile and the nested PageOnAccount data. The profile
 * may carry an about text and a cover photo.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class PageAccountWithCoverFragment(
  val __typename: String,
  val profile: Profile?,
  val pageOnAccountFragment: PageOnAccount,
) : ContextStatus.Key {
  data class Profile(
    val about: String?,
    val cover: Cover?,
  )

  /**
   * The cover's three sizes share one shape, each pairing a __typename with a PhotoFragment.
   */
  data class Cover(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS,
    val sizeM: SizeM,
    val sizeFullscreen: SizeFullscreen,
  )

  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )

  data class SizeFullscreen(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )
}
