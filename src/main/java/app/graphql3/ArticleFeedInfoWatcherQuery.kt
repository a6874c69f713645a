/*
 * Describes one GraphQL query that fetches an article by id together with its feed fragment, which
 * includes the creator account and two profile photo sizes. An instance carries the three
 * variables. d hands the instance to an adapter that writes them, and c returns the query text. a
 * and e return cacheOptions and responseFields, which the companion builds once and every instance
 * shares. Results come back as Data wrapping a nullable Article, which pairs the runtime type name
 * with an ArticleFeedInfo.
 */
package app.graphql3

import app.feed12.ArticleFeedInfo
import app.graphql.adapter.ArticleWrapperAdapter4
import app.graphql2.ArticleQuery8
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * articleId is wrapped in n4.y0_2, while both PhotoSize values are plain and non-null; the
 * document likewise declares articleId as an optional ID and both sizes as required PhotoSize!.
 */
class ArticleFeedInfoWatcherQuery(
        val articleId: n4.y0_2<String?>,
        val sizeProfilePhotoS: PhotoSize,
        val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<app.graphql3.ArticleFeedInfoWatcherQuery.Data> {
  /**
   * Returns a fixed 64-character hex literal that does not depend on the variables, so every
   * instance returns the same value; it is a separate literal from OPERATION_DOCUMENT.
   */
  override fun b(): String = "1bf88e54ae65210bc69720c79bbefca086fbf4dde308d1bafe4442ff0a18cf2c"

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = "ArticleFeedInfoWatcher"

  // Writes the operation variables as JSON
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // All three properties are written by AccommodationCoverAdapter, not by this class.
    app.graphql.adapter.AccommodationCoverAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the same companion-held object on every call rather than building one per query.
   */
  override fun a(): n4.a_2<app.graphql3.ArticleFeedInfoWatcherQuery.Data> = cacheOptions

  override fun e(): n4.r_2 = responseFields

  override fun toString(): String = "ArticleFeedInfoWatcherQuery(articleId=${this.articleId}, sizeProfilePhotoS=${this.sizeProfilePhotoS}, sizeProfilePhotoM=${this.sizeProfilePhotoM})"

  /**
   * After the identity and type checks, the three variables are compared in declaration order, and
   * the first mismatch returns false; the wrapped articleId is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if (other !is app.graphql3.ArticleFeedInfoWatcherQuery) return false
    if (this.articleId != other.articleId) return false
    if (this.sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (this.sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Folds the three hashes with multiplier 31, wrapping on Int overflow; for example, hashes 1, 2
   * and 3 give (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = this.articleId.hashCode();
    result = (31 * result) + this.sizeProfilePhotoS.hashCode();
    result = (31 * result) + this.sizeProfilePhotoM.hashCode();
    return result
  }

  /**
   * article is nullable, and Kotlin's hashCode on a null reference returns 0, so two results
   * without an article are equal and share the hash 0.
   */
  class Data(
    val article: app.graphql3.ArticleFeedInfoWatcherQuery.Article?
  ) : n4.a1_2.a_2 {
    override fun toString(): String = "Data(article=${this.article})"

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is app.graphql3.ArticleFeedInfoWatcherQuery.Data) return false
      if (this.article != other.article) return false
      return true
    }

    override fun hashCode(): Int {
      val result = this.article.hashCode();
      return result
    }
  }

  companion object Document {
    /**
     * A getter, so the raw string is rebuilt on each read; the ${'$'} templates insert literal
     * dollar signs, which a raw string cannot escape any other way. The creator's AccountFragment
     * branches into Page or User, and both branches request sizeS and sizeM photos using the two
     * PhotoSize variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query ArticleFeedInfoWatcher(${'$'}articleId: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { article(id: ${'$'}articleId) { __typename ...ArticleFeedInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleFeedInfoFragment on Article { id status bookmark { action } creator { __typename ...AccountFragment } sponsor_review_article { status } }"""

    /**
     * Initialized once with the companion, pairing ArticleWrapperAdapter4 with false, and shared
     * by all instances through a().
     */
    private val cacheOptions: n4.a_2<Data> = n4.b_2.d(ArticleWrapperAdapter4, false)

    /**
     * Starts a builder with the name data and FieldKeys.queryType, adds ArticleQuery8's
     * selections, then finishes with c(); like cacheOptions, it is built only once.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(ArticleQuery8.INSTANCE.selections).c()
  }

  /**
   * Keeps the runtime type name beside the fragment data; both are non-null, and equality needs
   * both to match.
   */
  class Article(
    val __typename: String,
    val articleFeedInfoFragment: ArticleFeedInfo
  ) {
    override fun toString(): String = "Article(__typename=${this.__typename}, articleFeedInfoFragment=${this.articleFeedInfoFragment})"

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Article) return false
      if (this.__typename != other.__typename) return false
      if (this.articleFeedInfoFragment != other.articleFeedInfoFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.__typename.hashCode();
      result = (31 * result) + this.articleFeedInfoFragment.hashCode();
      return result
    }
  }
}
