/*
 * Holds an immutable video record in which id and status are required, while src, width, height,
 * duration and thumbnail may be null. Every thumbnail carries a SizeM holding photo fragment data.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.VideoStatus

data class VideoFragment(
  val id: String,
  val src: String?,
  val status: VideoStatus,
  val width: Int?,
  val height: Int?,
  val duration: Int?,
  val thumbnail: Thumbnail?
) : ContextStatus.ContextStatusKey {
  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class Thumbnail(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM
  )
}
