/*
 * Describes the CommentArticleSaveOptions mutation. It holds seven variables, writes them through
 * ProfileVariablesAdapter, and supplies the document text, name, id string, response adapter and
 * root field to the interface it implements. The response is read into Data, whose nullable
 * comment wraps the CommentArticleFragment selected on the mutation's field. The companion builds
 * the adapter and root field once, and every instance returns those same objects. Equality and
 * hashing cover all seven variables, so two mutations built with the same arguments compare equal.
 */
package app.graphql3

import app.feed12.CommentArticleFragment
import app.graphql.adapter.CommentArticleSaveOptionsAdapter
import app.graphql.adapter.ProfileVariablesAdapter
import app.graphql2.CommentArticleSaveOptionsQuery
import app.schema.HiddenInput
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * target and input feed the root field's target and options arguments, while the nullable asUser
 * and asPage are passed on to the fragment's auth and reaction fields.
 */
class CommentArticleSaveMutation(
  val target: String,
  val input: HiddenInput,
  val asUser: n4.y0_2<String?>,
  val asPage: n4.y0_2<String?>,
  val sizeCommentPhotoM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : n4.r0_2<CommentArticleSaveMutation.Data> {
  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Passes this instance so the adapter reads the variable values from its properties;
    // withDefaults is forwarded unchanged.
    ProfileVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Carries the __typename and the fragment fields from one comment_article_save_options result;
   * two instances are equal only when both parts match.
   */
  class Comment(
    val __typename: String,
    val commentArticleFragment: CommentArticleFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Comment) return false
      return __typename == other.__typename && commentArticleFragment == other.commentArticleFragment
    }

    /**
     * Combines the two hashes as a*31+b, so hashes 3 and 5 give 3*31+5 = 98; larger values wrap
     * silently on Int overflow.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + commentArticleFragment.hashCode()

    override fun toString(): String =
      "Comment_article_save_options(__typename=$__typename, commentArticleFragment=$commentArticleFragment)"
  }

  /**
   * Holds the mutation's response; comment is null when the root field comes back null.
   */
  class Data(
    val comment: Comment?,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return comment == other.comment
    }

    /**
     * A null comment hashes to 0.
     */
    override fun hashCode(): Int = comment?.hashCode() ?: 0

    override fun toString(): String = "Data(comment_article_save_options=$comment)"
  }

  override fun toString(): String =
    "CommentArticleSaveOptionsMutation(target=$target, input=$input, asUser=$asUser, asPage=$asPage" +
      ", sizeCommentPhotoM=$sizeCommentPhotoM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  override fun hashCode(): Int {
    // Folds the seven property hashes in declaration order with multiplier 31; changing the order
    // of these steps changes every resulting hash.
    var result = target.hashCode()
    result = result * 31 + input.hashCode()
    result = result * 31 + asUser.hashCode()
    result = result * 31 + asPage.hashCode()
    result = result * 31 + sizeCommentPhotoM.hashCode()
    result = result * 31 + sizeProfilePhotoS.hashCode()
    result = result * 31 + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentArticleSaveMutation) return false
    // The three PhotoSize fields are compared by reference with ===, the rest by value with ==;
    // identical objects share a hash, so this stays consistent with hashCode.
    return target == other.target &&
      input == other.input &&
      asUser == other.asUser &&
      asPage == other.asPage &&
      sizeCommentPhotoM === other.sizeCommentPhotoM &&
      sizeProfilePhotoS === other.sizeProfilePhotoS &&
      sizeProfilePhotoM === other.sizeProfilePhotoM
  }

  override fun name(): String = "CommentArticleSaveOptions"

  // Operation document
  override fun c(): String = getDocument()

  // Operation id
  override fun b(): String = "5516baec69a5e55e7a02616623d8d385a4829aa6c7856aad25d6daa012002e1c"

  // Response adapter
  override fun a() = adapter

  // Root field
  override fun e() = responseFields

  companion object {
    /**
     * Besides the mutation, the text defines every fragment that CommentArticleFragment reaches
     * (AccountFragment, PageOnAccountFragment, UserOnAccountFragment, PhotoFragment), because
     * GraphQL requires each spread fragment to be defined in the document. Each of the seven
     * declared variables is used somewhere in it. The fullscreen photo size is a fixed literal,
     * not a variable.
     */
    fun getDocument() = "mutation CommentArticleSaveOptions(\$target: ID!, \$input: CommentLorveToInput!, \$asUser: ID, \$asPage: ID, \$sizeCommentPhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { comment_article_save_options(target: \$target, options: \$input) { __typename ...CommentArticleFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }"

    /**
     * Built once for the class and returned by a() for every instance.
     */
    private val adapter = n4.b_2.d(CommentArticleSaveOptionsAdapter)

    /**
     * Built once from the root field held by the CommentArticleSaveOptionsQuery singleton; e()
     * returns this same object for every instance.
     */
    private val responseFields = n4.r_2.a_2("data", MutationType.type)
      .e(app.graphql2.CommentArticleSaveOptionsQuery.INSTANCE.commentArticleSaveOptionsQuery)
      .c()
  }
}
