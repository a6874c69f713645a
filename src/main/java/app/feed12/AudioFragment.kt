/*
 * Immutable model of an audio item with an optional source, duration and last-played second, plus
 * a thumbnail whose two size wrappers each pair a __typename with a PhotoFragment; it also serves
 * as a ContextStatus.Key.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.AudioStatus

data class AudioFragment(
  val id: String,
  val src: String?,
  val status: AudioStatus,
  val duration: Int?,
  val thumbnail: Thumbnail?,
  val last_played_sec: Int?
) : ContextStatus.Key {

  data class Thumbnail(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
    val sizeS: SizeS
  )

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment
  )
}
