/*
 * Holds an article's attachments as nested immutable data: each optional wrapper carries one
 * cover, audio or video payload, and covers pair a count with a list of entries that each hold two
 * photo sizes.
 */
package app.feed12

/**
 * Covers, audio and video are each nullable, so callers must handle any of them being absent.
 */
interface ArticleAttachmentFragment : n4.n0_2.a_2 {
   val covers: OnArticleAttachmentCovers?
   val audio: OnArticleAttachmentAudio?
   val video: OnArticleAttachmentVideo?

   data class Covers(
      val count: Int,
      val range: Range
   )

   /**
    * Range only wraps the entry list; the sibling count in Covers is not derived from its size.
    */
   data class Range(
      val data: List<Data>
   )

   data class Audio(
      val __typename: String,
      val audioFragment: AudioFragment
   )

   data class Video(
      val __typename: String,
      val videoFragment: VideoFragment
   )

   data class Data(
      val id: String,
      val pixelate: String,
      val sizeM: SizeM,
      val sizeFullscreen: SizeFullscreen
   )

   data class SizeM(
      val __typename: String,
      val photoFragment: PhotoFragment
   )

   data class SizeFullscreen(
      val __typename: String,
      val photoFragment: PhotoFragment
   )

   data class OnArticleAttachmentCovers(
      val covers: Covers
   )

   data class OnArticleAttachmentAudio(
      val audio: Audio
   )

   data class OnArticleAttachmentVideo(
      val video: Video
   )
}
