/*
 * Defines a query operation that loads a page by id with its short account fields, its alias and a
 * profile photo at one requested size. Instances hold only the page id and the size. The operation
 * text, the adapter around PageWrapperAdapter2 and the selections taken from PageQuery2 are
 * companion values that all instances share and that the overrides return.
 */
package app.graphql3

import app.feed12.PageOnAccountShortWithProfilePhotoFragment
import app.graphql.adapter.PageAccountShortWithProfilePhotoVariablesAdapter
import app.graphql.adapter.PageWrapperAdapter2
import app.graphql2.PageQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Both values are required, matching the non-null $pageId and $sizeProfilePhotoS declared in the
 * document.
 */
class PageAccountShortWithProfilePhotoQuery(
  val pageId: String,
  val sizeProfilePhotoS: PhotoSize,
) : n4.a1_2<PageAccountShortWithProfilePhotoQuery.Data> {
  data class Page(
    val __typename: String,
    val pageOnAccountShortWithProfilePhotoFragment: PageOnAccountShortWithProfilePhotoFragment,
  )

  data class Data(
    val page: Page?,
  ) : n4.a1_2.a_2

  override fun name(): String = "PageAccountShortWithProfilePhoto"

  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = "e375ca520d51e43c743ef9c6c9a2d93efad04cf2bbbfc6bd07da23625855ebd6"

  override fun c(): String = document

  /**
   * Variables are written only by PageAccountShortWithProfilePhotoVariablesAdapter, which receives
   * this query as its source.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) =
      PageAccountShortWithProfilePhotoVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = Companion.responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageAccountShortWithProfilePhotoQuery) return false

    if (pageId != other.pageId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false

    return true
  }

  /**
   * Combines the two fields as pageId hash * 31 + size hash. For example, 3*31+8 = 101. These are
   * the same fields equals compares.
   */
  override fun hashCode(): Int {
    var result = pageId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun toString(): String = 
      "PageAccountShortWithProfilePhotoQuery(" +
      "pageId=$pageId, sizeProfilePhotoS=$sizeProfilePhotoS)"

  companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(PageWrapperAdapter2, false)

    /**
     * The single $sizeProfilePhotoS variable drives the sizeS alias of the photo's size field.
     * PageOnAccountShortWithProfilePhotoFragment nests PageOnAccountShortFragment, and both are
     * defined in this same string.
     */
    private val document: String = "query PageAccountShortWithProfilePhoto(${'$'}pageId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!) { page(id: ${'$'}pageId) { __typename ...PageOnAccountShortWithProfilePhotoFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }"

    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(PageQuery2.pageSelections).c()

    fun document(): String = document
  }
}
