/*
 * Describes the FeedbackArticle GraphQL mutation, which sends an article id and a
 * FeedbackArticleReason to feedback_article_save. ArticleReportVariablesAdapter writes those two
 * values as variables. The reply is read through FeedbackArticleSaveAdapter into
 * FeedbackArticleData, which holds a single non-null Boolean. The options and the response field
 * tree are companion values shared by all instances.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.graphql.adapter.ArticleReportVariablesAdapter
import app.graphql.adapter.FeedbackArticleSaveAdapter
import app.graphql2.SaveArticleFeedbackMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.FeedbackArticleReason

class FeedbackArticleMutation(
    val articleId: String,
    val reason: FeedbackArticleReason,
) : n4.r0_2<FeedbackArticleMutation.FeedbackArticleData> {
  override fun a(): n4.a_2<FeedbackArticleData> = options

  override fun b(): String =
      "983f375d396a7d3103fa2a909d828f00f9a11ce17409ab4c21b830f3d85d8e19"

  override fun c(): String = FeedbackArticleMutation.document()

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter receives this instance and reads articleId and reason from it to fill $articleId
    // and $reason. withDefaultValues is forwarded as is.
    ArticleReportVariablesAdapter.write(
        writer = writer,
        value = this,
        customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaultValues
    )
  }

  override fun e(): n4.r_2 = responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedbackArticleMutation) return false
    if (articleId != other.articleId) return false
    if (reason != other.reason) return false
    return true
  }

  override fun hashCode(): Int {
    var result = articleId.hashCode()
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun name(): String = "FeedbackArticle"

  override fun toString(): String =
      "FeedbackArticleMutation(articleId=$articleId, reason=$reason)"

  /**
   * The field is a non-null Boolean. Unlike the nullable root results of the other two operations,
   * there is no null case to handle here.
   */
  data class FeedbackArticleData(
    val feedbackArticleSave: Boolean,
  ) : n4.r0_2.a_2 {
    override fun toString(): String = "Data(feedback_article_save=$feedbackArticleSave)"
  }

  companion object FeedbackArticleMutationCompanion {
    private val options: n4.a_2<FeedbackArticleData> = n4.b_2.d(FeedbackArticleSaveAdapter, false)

    private val responseFields: n4.r_2 = n4.r_2.a_2("data", Columns.mutationType)
        .e(SaveArticleFeedbackMutation.INSTANCE.selections)
        .c()

    /**
     * No selection set follows feedback_article_save, so in GraphQL the field must return a leaf
     * value. That matches the Boolean in FeedbackArticleData.
     */
    fun document(): String =
        "mutation FeedbackArticle(\$articleId: ID!, \$reason: FeedbackArticleReason!) { feedback_article_save(article: \$articleId, reason: \$reason) }"
  }
}
