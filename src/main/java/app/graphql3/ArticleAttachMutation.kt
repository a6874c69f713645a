/*
 * Describes a GraphQL mutation that attaches ids of one attachment kind to an article and reads
 * back the article id plus the attached video or audio with its status. The three constructor
 * values are what the document in the companion declares as $articleId, $attachmentIds and
 * $attachmentType, and AttachmentInputWriter receives the whole operation through `this` when
 * writing them. The response is parsed into Data, whose attachment takes one of three Attachment
 * variants depending on which inline fragment matched. The companion builds the adapter and root
 * field once, shared by every instance.
 */
package app.graphql3

import app.graphql.adapter.ArticleAttachDataAdapter
import app.graphql.adapter.AttachmentInputWriter
import app.graphql2.ArticleAttachmentQuery
import app.schema.ArticleAttachmentKind
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class ArticleAttachMutation(
  private val articleId: String,
  private val attachmentIds: List<String>,
  private val attachmentType: ArticleAttachmentKind,
) : r0_2<ArticleAttachMutation.Data> {
  override fun name(): String = "ArticleAttach"

  // Adapter that reads the response data.
  override fun a(): a_2<Data> = adapterConfig

  // Writes the operation variables.
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) = AttachmentInputWriter.writeAttachmentInput(
    writer,
    this,
    customScalarAdapters,
    withDefaultValues,
  )

  /**
   * The fields are private, so these getters are the outside way to read the inputs, for example
   * from the variable writer that gets this object.
   */
  fun getArticleId(): String = articleId

  fun getAttachmentIds(): List<String> = attachmentIds

  fun getAttachmentType(): ArticleAttachmentKind = attachmentType

  // Operation document.
  override fun c(): String = ArticleAttachDocument.document()

  // Operation id.
  override fun b(): String =
      "09bf79cd9759b89bfb0a4891d56652cc10b670aa6050b3ec850f992f26fdd45c"

  // Root field with its selections.
  override fun e(): r_2 = rootField

  /**
   * All three inputs take part; attachmentIds uses List equality, so the same ids in another order
   * give unequal operations.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ArticleAttachMutation) return false

    if (this.articleId != other.articleId) return false

    if (this.attachmentIds != other.attachmentIds) return false

    if (this.attachmentType != other.attachmentType) return false

    return true
  }

  /**
   * Combines the same three fields as equals with the 31 multiplier, so equal operations always
   * hash alike.
   */
  override fun hashCode(): Int {
    var result = articleId.hashCode()
    result = 31 * result + attachmentIds.hashCode()
    result = 31 * result + attachmentType.hashCode()
    return result
  }

  override fun toString(): String =
      "ArticleAttachMutation(" +
          "articleId=${articleId}, " +
          "attachmentIds=${attachmentIds}, " +
          "attachmentType=${attachmentType})"

  /**
   * Nullable, so a response without an attached article still parses.
   */
  data class Data(
    val article_attach: Article_attach?,
  ) : r0_2.a_2

  data class Article_attach(
    val id: String,
    val attachment: Attachment?,
  )

  data class Audio(
    val id: String,
    val status: app.schema.AudioStatus,
  )

  data class Video(
    val id: String,
    val status: app.schema.VideoStatus,
  )

  /**
   * The variant classes narrow one of these two properties to non-null; callers can branch on the
   * type instead of null-checking.
   */
  sealed interface Attachment {
    val onArticleAttachmentVideo: OnArticleAttachmentVideo?

    val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  }

  /**
   * Chosen when the video fragment matched, so its video part is never null here.
   */
  data class ArticleAttachmentVideoAttachment(
    val __typename: String,
    override val onArticleAttachmentVideo: OnArticleAttachmentVideo,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio?,
  ) : Attachment

  data class OnArticleAttachmentVideo(
    val video: Video,
  )

  data class OnArticleAttachmentAudio(
    val audio: Audio,
  )

  data class ArticleAttachmentAudioAttachment(
    val __typename: String,
    override val onArticleAttachmentVideo: OnArticleAttachmentVideo?,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio,
  ) : Attachment

  /**
   * Covers any other __typename; both fragment parts may be null.
   */
  data class OtherAttachment(
    val __typename: String,
    override val onArticleAttachmentVideo: OnArticleAttachmentVideo?,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio?,
  ) : Attachment

  companion object ArticleAttachDocument {
    private val adapterConfig: a_2<Data> = ArticleAttachDataAdapter.d()

    /**
     * trimMargin removes everything up to each '|' and the blank first and last lines, leaving a
     * one-line document; ${'$'} puts a literal dollar sign in so Kotlin does not interpolate.
     */
    fun document(): String =
        """
      |mutation ArticleAttach(${'$'}articleId: ID!, ${'$'}attachmentIds: [ID!]!, ${'$'}attachmentType: ArticleAttachmentTypeEnum!) { article_attach(id: ${'$'}articleId, attachment: { ids: ${'$'}attachmentIds type: ${'$'}attachmentType } ) { id attachment { __typename ... on ArticleAttachmentVideo { video { id status } } ... on ArticleAttachmentAudio { audio { id status } } } } }
      """.trimMargin()

    /**
     * The selections come from the graphql2 ArticleAttachmentQuery rather than being declared
     * here.
     */
    private val rootField: r_2 = r_2.a_2(
        "data",
        Columns.mutationType,
    )
        .e(ArticleAttachmentQuery.instance.articleAttachSelections)
        .c()
  }
}
