package app.feed12

/**
 * Variant whose covers field is non-null, while video and audio may be null.
 */
data class ArticleAttachmentCoversArticleAttachmentFragment(
  val __typename: String,
  override val onArticleAttachmentVideo: ArticleAttachmentFragment.OnArticleAttachmentVideo?,
  override val onArticleAttachmentAudio: ArticleAttachmentFragment.OnArticleAttachmentAudio?,
  override val onArticleAttachmentCovers: ArticleAttachmentFragment.OnArticleAttachmentCovers
) : ArticleAttachmentFragment
