/*
 * Holds a topic author record with required id, stat_target, name and status, and optional follow
 * and profile. The nested Follow, Profile, Photo and SizeS carry the follow action and the photo
 * data, and within them only photo may be null.
 */
package app.feed12

import app.schema.FollowAction
import app.schema.TopicStatusEnum

data class TopicAuthorFragment(
  val id: String,
  val stat_target: String,
  val name: String,
  val status: TopicStatusEnum,
  val follow: Follow?,
  val profile: Profile?
) : n4.n0_2.a_2 {
  data class Follow(
    val action: FollowAction
  )

  data class Profile(
    val photo: Photo?
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS
  )

  data class SizeS(
    val `__typename`: String,
    val photoFragment: PhotoFragment
  )
}
