/*
 * Holds an article fragment together with its creator, whose article count sits under onUser or
 * onPage. The Creator variants differ only in which of these is nullable: PageCreator requires
 * onPage, UserCreator requires onUser, and OtherCreator allows both to be absent.
 */
package app.feed12

public data class ArticleAndArticlesCountFragment(
  public val __typename: String,
  val creator: Creator,
  val articleFragment: ArticleFragment,
) : n4.n0_2.a_2 {

  public data class OnUser(

    public val id: String,

    val articles: Articles1Count,
  )

  /**
   * Same shape as ArticlesCount but a separate type; the two are not interchangeable.
   */
  public data class Articles1Count(

    public val count: Int,
  )

  public data class OnPage(

    public val id: String,

    val articles: ArticlesCount,
  )

  public data class ArticlesCount(

    public val count: Int,
  )

  /**
   * Fallback variant: reading an article count from it needs a null check on both onPage and
   * onUser.
   */
  public data class OtherCreator(

    public val __typename: String,

    val onPage: OnPage?,

    val onUser: OnUser?,
  ) : Creator

  public data class PageCreator(

    public val __typename: String,

    public val onPage: OnPage,

    val onUser: OnUser?,
  ) : Creator

  public data class UserCreator(

    public val __typename: String,

    val onPage: OnPage?,

    public val onUser: OnUser,
  ) : Creator

  public sealed interface Creator
}
