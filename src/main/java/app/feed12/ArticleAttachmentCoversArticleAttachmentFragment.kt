package app.feed12

/**
 * Variant whose covers field is non-null, while video and audio may be null.
 */
data class ArticleAttachmentCoversArticleAttachmentFragment(
  val __typename: String,
  override val onArticleAttachmentVideo: ArticleAttachmentFragment.ArticleAttachmentVideo?,
  override val onArticleAttachmentAudio: ArticleAttachmentFragment.ArticleAttachmentAudio?,
  override val onArticleAttachmentCovers: ArticleAttachmentFragment.ArticleAttachmentCovers
) : ArticleAttachmentFragment
