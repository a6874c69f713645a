/*
 * Carries an article attachment in its covers form, where the covers part is always present and
 * the video and audio parts may be null.
 */
package app.feed12

data class ArticleAttachmentCoversArticleAttachmentFragment(
  val __typename: String,
  val onArticleAttachmentVideo: ArticleAttachmentFragment.OnArticleAttachmentVideo?,
  val onArticleAttachmentAudio: ArticleAttachmentFragment.OnArticleAttachmentAudio?,
  val onArticleAttachmentCovers: ArticleAttachmentFragment.OnArticleAttachmentCovers
) : ArticleAttachmentFragment {
  override val video get() = onArticleAttachmentVideo
  override val audio get() = onArticleAttachmentAudio
  /**
   * Each override returns the matching constructor field unchanged, so covers is non-null here
   * while video and audio stay nullable.
   */
  override val covers get() = onArticleAttachmentCovers
}
