/*
 * Defines a GraphQL mutation that saves a reaction on an article and reads back that article's
 * reaction state. The constructor carries the target id, the action and an optional acting user
 * and page. The action is a plain enum; the other three are wrapped in n4.y0_2, matching the
 * nullable ID variables in the document. As with the query classes, the companion object builds
 * ADAPTER and ROOT_FIELD once, and d() hands variable writing to ActionInputAdapter2. A response
 * nests Data, then ReactionPayload, then Article, then ReactionOwn.
 */
package app.graphql3

import app.feed12.ArticleReactionFragment
import app.feed12.ArticleTeaserReactionFragment
import app.feed12.ReactionFragment
import app.graphql.adapter.ActionInputAdapter2
import app.graphql.adapter.ReactionSaveWrapperAdapter
import app.graphql2.ReactionArticleSaveMutation as ReactionArticleSaveMutationSelections
import app.schema.MutationType
import app.schema.ReactionActionEnum
import app.coroutine.context.d

/**
 * A GraphQL Mutation operation written in Kotlin
 */
public class ReactionArticleSaveMutation(
  public val articleId: n4.y0_2<String?>,
  public val action: ReactionActionEnum,
  public val asUser: n4.y0_2<String?>,
  public val asPage: n4.y0_2<String?>,
) : n4.r0_2<ReactionArticleSaveMutation.Data> {
  /**
   * Returns the shared companion ADAPTER obtained from ReactionSaveWrapperAdapter.
   */
  public override fun a(): n4.a_2<Data> = ADAPTER

  /**
   * Returns the same constant for every instance, whatever its arguments are.
   */
  public override fun b(): String =
      "da7d748560a58ec68c46f1fbd71864ed88ad082ae0cc6ec59a84e58ff1665eea"

  public override fun c(): String = DOCUMENT_DOCUMENT

  public override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Hands this instance to ActionInputAdapter2.writeValue, with the other arguments passed
    // through unchanged.
    ActionInputAdapter2.writeValue(writer, this, customScalarAdapters,
        withDefaults)
  }

  public override fun e(): n4.r_2 = ROOT_FIELD

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ReactionArticleSaveMutation) return false

    // The wrapped fields are compared through their own equals. equals and hashCode cover the same
    // four properties and must stay in step.
    return articleId == other.articleId &&
        action == other.action &&
        asUser == other.asUser &&
        asPage == other.asPage
  }

  public override fun hashCode(): Int {
    // Uses the same 31-multiplier fold. If the hashes were 2, 3, 0 and 0, result goes 2, 65, 2015,
    // 62465.
    var result = articleId.hashCode()
    result = 31 * result + action.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    return result
  }

  /**
   * Matches the name that follows "mutation" in DOCUMENT_DOCUMENT.
   */
  public override fun name(): String = "ReactionArticleSave"

  public override fun toString(): String = """ReactionArticleSaveMutation(articleId=$articleId, action=$action, asUser=$asUser, asPage=$asPage)"""

  /**
   * Carries two views of a reaction. reactionOwn comes from the aliased reaction(as_page: null,
   * as_user: null) selection, and the reaction inside ArticleReactionFragment is asked with
   * $asPage and $asUser.
   */
  public data class Article(
    public val __typename: String,
    public val id: String,
    public val reactionOwn: ReactionOwn?,
    public val articleReactionFragment: ArticleReactionFragment,
    public val articleTeaserReactionFragment: ArticleTeaserReactionFragment,
  )

  /**
   * An operation exposed as a Response type
   */
  public class Data(
    public val reactionArticleSave: ReactionPayload?,
  ) : n4.r0_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      return reactionArticleSave == other.reactionArticleSave
    }

    /**
     * A null reactionArticleSave hashes to 0, since Kotlin's hashCode on a null receiver returns
     * 0.
     */
    public override fun hashCode(): Int = reactionArticleSave.hashCode()

    /**
     * The label uses the GraphQL field name reaction_article_save instead of the property name.
     */
    public override fun toString(): String = """Data(reaction_article_save=$reactionArticleSave)"""
  }

  public data class ReactionOwn(
    public val __typename: String,
    public val reactionFragment: ReactionFragment,
  )

  /**
   * article is non-null here, so a missing result can only appear one level up, as a null
   * Data.reactionArticleSave.
   */
  public data class ReactionPayload(
    public val article: Article,
  )

  public companion object {
    private val ADAPTER: n4.a_2<Data> = ReactionSaveWrapperAdapter.d()

    /**
     * The selections come from the app.graphql2 class that shares this class's simple name, which
     * is why that import is aliased.
     */
    private val ROOT_FIELD: n4.r_2 =
        n4.r_2.a_2("data", MutationType.type).e(ReactionArticleSaveMutationSelections.INSTANCE.selections).c()

    /**
     * Only $articleId and $action feed the reaction input object. $asUser and $asPage are used
     * only inside ArticleReactionFragment, and $articleId is declared as a nullable ID.
     */
    public val DOCUMENT_DOCUMENT: String
      get() =
          "mutation ReactionArticleSave(${'$'}articleId: ID, ${'$'}action: ReactionAction!, ${'$'}asUser: ID, ${'$'}asPage: ID) { reaction_article_save(reaction: { target: ${'$'}articleId action: ${'$'}action } ) { article { __typename id ...ArticleReactionFragment ...ArticleTeaserReactionFragment reactionOwn: reaction(as_page: null, as_user: null) { __typename ...ReactionFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleReactionFragment on Article { reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_analyze can_boost can_diamond can_engage } options { can_comment } }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }"
  }
}
