/*
 * Holds an attachment's __typename with optional video, audio and covers views, and meets
 * ArticleAttachmentFragment by overriding those three properties; as a data class, its equality
 * compares all four values.
 */
package app.feed12

data class OtherArticleAttachmentFragment(
    val typename: kotlin.String,
    override val video: ArticleAttachmentFragment.OnArticleAttachmentVideo?,
    override val audio: ArticleAttachmentFragment.OnArticleAttachmentAudio?,
    override val covers: ArticleAttachmentFragment.OnArticleAttachmentCovers?,
) : ArticleAttachmentFragment {

    // Prints the GraphQL field names rather than the property names.
    override fun toString(): kotlin.String =
        "OtherArticleAttachmentFragment(__typename=$typename, onArticleAttachmentVideo=$video, " +
            "onArticleAttachmentAudio=$audio, onArticleAttachmentCovers=$covers)"
}
