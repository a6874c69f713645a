/*
 * Holds a question notification as nested data values: a required creator with an optional profile
 * photo, and optional photos whose list may hold null entries; every photo size keeps its
 * __typename beside a PhotoFragment.
 */
package app.feed12

data class QuestionNotificationFragment(
  val id: String,
  val stat_target: String,
  val title: String,
  val creator: Creator,
  val photos: Photos?,
) : n4.n0_2.a_2 {
  data class Creator(
    val id: String,
    val name: String?,
    val profile: Profile?,
  )

  data class Profile(
    val photo: Photo?,
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
  )

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )

  data class Photos(
    val range: Range,
  )

  data class Range(
    val data: List<Data?>,
  )

  data class Data(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM1,
  )

  /**
   * Same fields as SizeM, but as a separate data class its values never equal a SizeM.
   */
  data class SizeM1(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )
}
