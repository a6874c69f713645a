/*
 * Describes the CurrentUserPagesEdit GraphQL query. It fetches the pages the user may edit as a
 * range bounded by $limit and $beforeId. It also fetches the current user and one selected page,
 * each only when its flag is true. The six constructor properties match the six declared
 * variables, and d hands the whole query to AccountPageInputAdapter. The reply is read by ADAPTER
 * into the nested Data classes, under a root "data" field built from
 * CurrentUserPagesQuery.selections.
 */
package app.graphql3

import app.feed12.PageEditableFragment
import app.feed12.UserEditableFragment
import app.graphql.adapter.AccountPageInputAdapter
import app.graphql.adapter.CurrentUserPagesAdapter2
import app.graphql2.CurrentUserPagesQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

/**
 * Being a data class, two queries with equal values for all six variables are equal; beforeId is
 * the only variable the document declares as nullable.
 */
public data class CurrentUserPagesEditQuery(
  public val selectedAccountId: String,
  public val isLoadSelectedPageAccount: Boolean,
  public val isLoadCurrentuser: Boolean,
  public val beforeId: n4.y0_2<String>,
  public val limit: Int,
  public val sizeProfilePhotoS: PhotoSize,
) : n4.a1_2<CurrentUserPagesEditQuery.Data> {
  override fun name(): String = "CurrentUserPagesEdit"

  override fun b(): String = "6a24dae72ef81bf3965abe66de7f9e04c3386e985ea54c708748f9f6d2c71090"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaults: Boolean) {
    // Passes this whole object, with the adapters and withDefaults unchanged, to
    // AccountPageInputAdapter.
    AccountPageInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * ADAPTER and RESPONSE_FIELDS sit in the companion object, so every instance returns the same
   * objects.
   */
  override fun a(): n4.a_2<CurrentUserPagesEditQuery.Data> = ADAPTER

  override fun e(): n4.r_2 = RESPONSE_FIELDS

  public data class Data(
    public val currentuser_pages: Currentuser_pages,
    public val currentuser: Currentuser?,
    public val page: Page?,
  ) : n4.a1_2.a_2

  public data class Currentuser_pages(
    public val range: Range,
  )

  /**
   * Both before and each data entry may be null, so every entry needs a null check.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1?>,
  )

  public data class Data1(
    public val __typename: String,
    public val pageEditableFragment: PageEditableFragment,
  )

  public data class Currentuser(
    public val __typename: String,
    public val userEditableFragment: UserEditableFragment,
  )

  public data class Page(
    public val __typename: String,
    public val pageEditableFragment: PageEditableFragment,
  )

  public companion object {
    /**
     * $sizeProfilePhotoS appears only in the two profile-photo fragments, but the always-selected
     * page list uses one of them, so it must be sent even when both flags are false.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query CurrentUserPagesEdit(\$selectedAccountId: ID!, \$isLoadSelectedPageAccount: Boolean!, \$isLoadCurrentuser: Boolean!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!) { currentuser_pages(permission: edit) { range(limit: \$limit, before: \$beforeId) { before data { __typename ...PageEditableFragment } } } currentuser @include(if: \$isLoadCurrentuser) { __typename ...UserEditableFragment } page(id: \$selectedAccountId) @include(if: \$isLoadSelectedPageAccount) { __typename ...PageEditableFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment PageEditableFragment on Page { __typename ...PageOnAccountShortWithProfilePhotoFragment inbox_subscription_unread_count auth { can_edit } options { show_monetize_ad } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment UserEditableFragment on User { __typename ...UserOnAccountShortWithProfilePhotoFragment inbox_subscription_unread_count }"

    // Object adapter that reads the response's "data" object
    private val ADAPTER: n4.a_2<Data> = CurrentUserPagesAdapter2.d()

    // Root "data" field with this operation's selections
    private val RESPONSE_FIELDS: n4.r_2 =
        n4.r_2.a_2("data",
        FieldKeys.queryType).e(CurrentUserPagesQuery.selections).c()
  }
}
