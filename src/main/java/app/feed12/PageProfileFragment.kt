/*
 * Holds a page profile: optional about, tel and website text plus an optional photo and cover.
 * Each image has an id, a pixelate string and three size variants. Each variant pairs a __typename
 * with a PhotoFragment.
 */
package app.feed12

import app.coroutine.context.Fragment

data class PageProfileFragment(
  val about: String?,
  val tel: String?,
  val website: String?,
  val photo: Photo?,
  val cover: Cover?
) : Fragment.Data {
  /**
   * Cover uses the "1" size classes, which have the same shape as Photo's. Its constructor lists
   * sizeS before sizeM.
   */
  data class Cover(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS1,
    val sizeM: SizeM1,
    val sizeFullscreen: SizeFullscreen1
  )

  data class SizeFullscreen1(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class SizeM1(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class SizeS1(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  /**
   * The photo itself may be null, but when present all of its fields are non-null.
   */
  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
    val sizeS: SizeS,
    val sizeFullscreen: SizeFullscreen
  ) 

  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class SizeFullscreen(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment
  )
}
