/*
 * Billboard entry data: id, title, caption, sponsor, a nullable click-through, and a wrapped
 * article holding a type name and ArticleFragment.
 */
package app.feed12

import app.schema.BillboardCaption

data class BillboardArticleFragment(
  val id: String,      
  val article: Article,  
  val title: String,      
  val caption: BillboardCaption,      
  val click_through: String?,
  val sponsored_by: String
) : n4.n0_2.a_2 {

  data class Article(
    val __typename: String,
    val articleFragment: ArticleFragment
  )
}
