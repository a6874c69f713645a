/*
 * Models an article's id, stat_target, creator, optional attachment and title teaser as immutable
 * data; the audio is reached by going from attachment to onArticleAttachmentAudio, then to
 * audio.audioFragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class ArticleAudioFragment(
  val id: String,
  val stat_target: String,
  val creator: Creator,
  val attachment: Attachment?,
  val teaser: Teaser
) : ContextStatus.ContextStatusKey {
  interface Attachment {
    val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  }

  data class Creator(
    val __typename: String,
    val accountShortFragment: Owner
  )

  data class Teaser(
    val title: String?
  )

  data class OnArticleAttachmentAudio(
    val audio: Audio
  )

  data class Audio(
    val __typename: String,
    val audioFragment: AudioFragment
  )

  /**
   * This implementation has a non-null audio part, while OtherAttachment declares the same
   * property as nullable.
   */
  data class ArticleAttachmentAudioAttachment(
    val __typename: String,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio
  ) : Attachment

  data class OtherAttachment(
    val __typename: String,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  ) : Attachment
}
