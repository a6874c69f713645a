/*
 * Declares the shared shape of a feed item: its typename, id and stat_target, plus two optional
 * variants whose nested data classes each carry an article with its typename and
 * ArticleAudioFragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus

sealed interface FeedItemData : ContextStatus.Key {
  val __typename: String
  val id: String
  val stat_target: String
  val onFeedItemArticle: OnFeedItemArticle?
  val onFeedItemArticleSponsor: OnFeedItemArticleSponsor?

  data class OnFeedItemArticleSponsor(
    val article: Article1,
    val sponsor_purchase: Sponsor_purchase
  )

  data class Sponsor_purchase(
    val sponsor: ReviewedSponsorFragment.Sponsor?
  )

  data class Sponsor(
    val id: String
  )

  data class Article1(
    val __typename: String,
    val articleAudioFragment: ArticleAudioFragment
  )

  data class OnFeedItemArticle(
    val article: Article,
  )

  data class Article(
    val __typename: String,
    val articleAudioFragment: ArticleAudioFragment
  )
}
