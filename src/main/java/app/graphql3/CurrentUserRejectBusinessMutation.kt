/*
 * Describes a GraphQL mutation through which the current user rejects a business by ID, returning
 * a short view of that business. The two variables are the business ID and one profile photo size,
 * and BusinessSizeWriter writes them out. The document, response adapter and response field tree
 * are created once in the companion and shared by every instance. A response is modelled as data,
 * which holds an optional item carrying a BusinessShortFragment.
 */
package app.graphql3

import app.graphql.adapter.BusinessSizeWriter
import app.graphql.adapter.CurrentUserRejectBusinessAdapter
import app.feed12.BusinessShortFragment
import app.schema.MutationType
import app.schema.PhotoSize
import app.graphql2.RejectBusinessMutation

/**
 * businessId is sent as the id argument, and sizeProfilePhotoS picks the single sizeS photo in
 * BusinessShortFragment.
 */
public class CurrentUserRejectBusinessMutation(
  public val businessId: String,
  public val sizeProfilePhotoS: PhotoSize
) : n4.r0_2<CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessData> {
  public override fun a(): n4.a_2<CurrentUserRejectBusinessData> = adapter

  public override fun b(): String =
      "d84537709d6b9cc579be7cfd530f78e4f3825196cf95bdbb04e7e29b3e46a9a4"

  public override fun c(): String = document

  /**
   * Passes this so BusinessSizeWriter can read businessId and sizeProfilePhotoS. withDefaults is
   * forwarded as given.
   */
  public override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ): Unit = BusinessSizeWriter.writeBusinessFields(writer, this, customScalarAdapters, withDefaults)

  public override fun e(): n4.r_2 = responseFields

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserRejectBusinessMutation) return false
    if (businessId != other.businessId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  /**
   * Hashes the two fields that equals compares. With hashes 2 and 5, the result is 2*31+5 = 67.
   */
  public override fun hashCode(): Int {
    var result = businessId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  public override fun name(): String = "CurrentUserRejectBusiness"

  public override fun toString(): String {
    return "CurrentUserRejectBusinessMutation(businessId=$businessId, sizeProfilePhotoS=$sizeProfilePhotoS)"
  }

  /**
   * The item is nullable, so a null currentuser_reject_business result is held as null.
   */
  public class CurrentUserRejectBusinessData(
    public val currentuserRejectBusiness: CurrentUserRejectBusinessItem?
  ) : n4.r0_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserRejectBusinessData) return false
      if (currentuserRejectBusiness != other.currentuserRejectBusiness) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null item hashes to 0.
      var result = currentuserRejectBusiness?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String =
        "Data(currentuser_reject_business=$currentuserRejectBusiness)"
  }

  /**
   * Both fields are non-null, so a present item always has a typename and a fragment.
   */
  public class CurrentUserRejectBusinessItem(
    public val __typename: String,
    public val businessShortFragment: BusinessShortFragment
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserRejectBusinessItem) return false
      if (__typename != other.__typename) return false
      if (businessShortFragment != other.businessShortFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + businessShortFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Currentuser_reject_business(__typename=$__typename, businessShortFragment=$businessShortFragment)"
  }

  public companion object {
    /**
     * Only one photo size is declared, so unlike the page mutation there is no medium or
     * fullscreen size.
     */
    public val document: String
      get() = "mutation CurrentUserRejectBusiness(\$businessId: ID!, \$sizeProfilePhotoS: PhotoSize!) { currentuser_reject_business(id: \$businessId) { __typename ...BusinessShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"

    /**
     * Created once in the companion, so a() returns the same object for every instance.
     */
    private val adapter: n4.a_2<CurrentUserRejectBusinessData> =
        n4.b_2.d(CurrentUserRejectBusinessAdapter, false, 1, null)

    /**
     * Roots the field tree at "data" of MutationType and borrows its selections from
     * RejectBusinessMutation, so changes there change this mutation too.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data",
        MutationType.type).e(RejectBusinessMutation.instance.rejectBusinessSelections).c()
  }
}
