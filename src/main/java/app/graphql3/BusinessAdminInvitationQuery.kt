/*
 * Describes a GraphQL query that fetches the current user's businesses whose status is invited,
 * one range at a time. The constructor values become the query's variables, which
 * BeforeIdVariablesAdapter writes in d(). The adapter from CurrentUserBusinessesAdapter2 parses
 * the reply into Data, CurrentuserBusinesses, Range and Datum. The document text, CODE and
 * responseFields live in the companion object, and every instance shares them.
 */
package app.graphql3

import app.feed12.BusinessAdminFragment
import app.graphql.adapter.BeforeIdVariablesAdapter
import app.graphql.adapter.CurrentUserBusinessesAdapter2
import app.graphql2.CurrentUserBusinessesQuery2
import app.schema.QueryType
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import r4.h_2

/**
 * beforeId is typed y0_2<String?>, while limit and sizeProfilePhotoM are plain values. This
 * matches the document, where $beforeId is a nullable ID and $limit and $sizeProfilePhotoM are
 * required, so those two must always be supplied.
 */
data class BusinessAdminInvitationQuery(
  val beforeId: n4.y0_2<String?>,
  val limit: Int,
  val sizeProfilePhotoM: PhotoSize,
) :
    n4.a1_2<BusinessAdminInvitationQuery.Data> {
  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = CODE

  override fun c(): String = document()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    BeforeIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = responseFields

  override fun name(): String = "BusinessAdminInvitation"

  data class CurrentuserBusinesses(
    val range: Range,
  )

  data class Data(
    val currentuser_businesses: CurrentuserBusinesses,
  ) : n4.a1_2.a_2

  /**
   * before carries the range's before value from the reply and may be null. data holds one Datum
   * per returned business.
   */
  data class Range(
    val before: String?,
    val data: List<Datum>,
  )

  /**
   * The document selects __typename before spreading BusinessAdminFragment for each entry, so both
   * are kept side by side.
   */
  data class Datum(
    val __typename: String,
    val businessAdminFragment: BusinessAdminFragment,
  )

  companion object {
    /**
     * Built once with false as its argument and returned by a() for every instance.
     */
    private val adapter = CurrentUserBusinessesAdapter2.d(false)

    private val responseFields: r_2 = r_2.a_2(
      "data",
      QueryType.type,
    )
        .e(CurrentUserBusinessesQuery2.INSTANCE.getOperation())
        .c()

    /**
     * The fragment definitions are appended to the query text. $sizeProfilePhotoM is consumed only
     * inside BusinessAdminFragment, where it selects the sizeM photo size.
     */
    fun document(): String =
        "query BusinessAdminInvitation(\$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoM: PhotoSize!) { currentuser_businesses(status: invited) { range(limit: \$limit, before: \$beforeId) { before data { __typename ...BusinessAdminFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessAdminFragment on Business { id name profile { photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } admin { id role status } }"

    private val CODE: String get() = "cd1725566a2c71a6331e79d496b5952fb28117349c3d748dc3ac7cedf401b48f"
  }
}
