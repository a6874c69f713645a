/*
 * An immutable review record with a required id, status, creation time, rating and creator, while
 * content, auth and photo may be null. SizeM and Creator each pair a __typename string with a
 * fragment value that holds that part's fields.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ReviewLocationStatus
import java.util.Calendar

data class ReviewLocationFragment(
  val id: String,
  val stat_target: String,
  val status: ReviewLocationStatus,
  val content: String?,
  val created_time: Calendar,
  val rating: Int,
  val auth: Auth?,
  val creator: Creator,
  val photo: Photo?,
) : ContextStatus.Key {
  data class Auth(
    val can_feedback: Boolean,
    val can_delete: Boolean,
    val can_edit: Boolean,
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

  data class Creator(
    val __typename: String,
    val userOnAccountShortWithProfilePhotoFragment: UserOnAccountShortWithProfilePhotoFragment,
  )
}
