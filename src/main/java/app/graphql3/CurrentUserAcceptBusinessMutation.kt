/*
 * Describes the CurrentUserAcceptBusiness GraphQL mutation, which takes a business id and a photo
 * size and returns the accepted business as a BusinessShortFragment. The single-letter overrides
 * return the companion's ID, the query text, one shared adapter and one shared response field,
 * while d passes the instance to BusinessIdVariablesAdapter to write the two variables.
 * CurrentUserAcceptBusinessData holds the nullable result, and each class compares and hashes
 * field by field.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessShortFragment
import app.graphql.adapter.AcceptBusinessAdapter
import app.graphql.adapter.BusinessIdVariablesAdapter
import app.graphql2.BusinessAcceptMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

class CurrentUserAcceptBusinessMutation(
  val businessId: String,
  val sizeProfilePhotoS: PhotoSize
) : n4.r0_2<CurrentUserAcceptBusinessMutation.CurrentUserAcceptBusinessData> {
  override fun b(): String = ID

  override fun name(): String = NAME

  /**
   * Every instance returns the same companion adapter, which is created only once.
   */
  override fun a(): n4.a_2<CurrentUserAcceptBusinessData> = adapterInstance

  override fun c(): String = query()

  override fun e(): n4.r_2 = responseFieldInstance

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // Both variables are read from this instance, and withDefaultValues is passed through
    // unchanged.
    BusinessIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Two mutations are equal only when both businessId and sizeProfilePhotoS match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserAcceptBusinessMutation) return false
    if (businessId != other.businessId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  override fun hashCode(): Int {
    // If businessId hashes to h, the result is 31 * h + sizeProfilePhotoS.hashCode(), which stays
    // consistent with equals.
    var result = businessId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun toString(): String =
      "CurrentUserAcceptBusinessMutation(businessId=$businessId, sizeProfilePhotoS=$sizeProfilePhotoS)"

  public data class CurrentUserAcceptBusinessData(
    public val currentuserAcceptBusiness: CurrentuserAcceptBusiness?
  ) : n4.r0_2.a_2 {
    override fun toString(): String =
        "Data(currentuser_accept_business=$currentuserAcceptBusiness)"

    /**
     * A null currentuserAcceptBusiness hashes to 0 through Kotlin's nullable hashCode extension,
     * so a null mutation result is still hashable.
     */
    override fun hashCode(): Int = currentuserAcceptBusiness.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserAcceptBusinessData) return false
      if (currentuserAcceptBusiness != other.currentuserAcceptBusiness) return false
      return true
    }
  }

  /**
   * Holds the mutation's payload: the __typename together with the fields spread from
   * BusinessShortFragment.
   */
  public data class CurrentuserAcceptBusiness(
    public val typename: String,
    public val businessShortFragment: BusinessShortFragment
  ) {
    override fun toString(): String =
        "Currentuser_accept_business(__typename=$typename, businessShortFragment=$businessShortFragment)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + businessShortFragment.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentuserAcceptBusiness) return false
      if (typename != other.typename) return false
      if (businessShortFragment != other.businessShortFragment) return false
      return true
    }
  }

  public companion object {
    /**
     * Built once from AcceptBusinessAdapter when the companion initializes, and then shared by
     * every instance.
     */
    private val adapterInstance: n4.a_2<CurrentUserAcceptBusinessData> = n4.b_2.d(AcceptBusinessAdapter, false)

    /**
     * Builds the root field named data on MutationType. Its selections come from
     * BusinessAcceptMutation.INSTANCE, so editing the query text below leaves them unchanged.
     */
    private val responseFieldInstance: n4.r_2 =
        n4.r_2.a_2("data", MutationType.type)
            .e(BusinessAcceptMutation.INSTANCE.businessAcceptSelections).c()

    /**
     * $businessId is used only as the id argument of currentuser_accept_business, and
     * $sizeProfilePhotoS only sets the size of the sizeS photo alias inside BusinessShortFragment.
     */
    public fun query(): String =
        "mutation CurrentUserAcceptBusiness(\$businessId: ID!, \$sizeProfilePhotoS: PhotoSize!) { currentuser_accept_business(id: \$businessId) { __typename ...BusinessShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"

    public const val ID: String =
        "b0d2986513f57feb1b4ed7992f5f2d0331972612742292ca7fc1d41649e318be"

    /**
     * Matches the operation name written at the start of the mutation text.
     */
    public const val NAME: String = "CurrentUserAcceptBusiness"
  }
}
