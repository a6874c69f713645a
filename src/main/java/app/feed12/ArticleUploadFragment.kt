/*
 * Holds an uploaded article's id, status and optional attachment. The attachment is one of three
 * variants, each with a type name and nullable or required audio and video parts that carry their
 * own id and status.
 */
package app.feed12

import app.schema.ArticleStatus
import app.schema.AudioStatus
import app.schema.VideoStatus

data class ArticleUploadFragment(
  val id: String,      
  val status: ArticleStatus,  
  val attachment: ArticleAttachment?
) : n4.n0_2.a_2 {

  data class Audio(
    val id: String,    
    val status: AudioStatus
  )

  data class Video(
    val id: String,    
    val status: VideoStatus
  )

  data class OnArticleAttachmentAudio(
    val audio: Audio
  )

  data class OnArticleAttachmentVideo(
    val video: Video
  )

  /**
   * Sealed, so the three classes below are the only attachment kinds, and a `when` over them needs
   * no else branch.
   */
  sealed interface ArticleAttachment

  /**
   * The audio variant requires its audio part, the video variant requires its video part, and
   * OtherAttachment makes both optional.
   */
  data class ArticleAttachmentAudioAttachment(
    val __typename: String,
    val onArticleAttachmentVideo: OnArticleAttachmentVideo?,
    val onArticleAttachmentAudio: OnArticleAttachmentAudio
  ) : ArticleAttachment

  data class ArticleAttachmentVideoAttachment(
    val __typename: String,
    val onArticleAttachmentVideo: OnArticleAttachmentVideo,
    val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  ) : ArticleAttachment

  data class OtherAttachment(
    val __typename: String,
    val onArticleAttachmentVideo: OnArticleAttachmentVideo?,
    val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  ) : ArticleAttachment
}
