/*
 * Describes a GraphQL mutation named CurrentBusinessRegister whose only variable is the photo size
 * used inside the business fragment. An instance holds that size, and d hands the whole instance
 * to ProfilePhotoSizeAdapter to write variables. The values from a and e come from the companion
 * and are shared by every instance. A response decodes into Data, which holds an optional
 * CurrentBusinessRegisterField pairing the type name with BusinessShortFragment data.
 */
package app.graphql3

import app.graphql.adapter.CurrentBusinessRegisterAdapter
import app.graphql.adapter.ProfilePhotoSizeAdapter
import app.feed12.BusinessShortFragment
import app.schema.MutationType
import app.schema.PhotoSize
import app.graphql2.CurrentBusinessRegisterMutation as CurrentBusinessRegisterMutationSelections

/**
 * sizeProfilePhotoS fills $sizeProfilePhotoS, which the document declares as PhotoSize!, so the
 * property is non-nullable.
 */
class CurrentBusinessRegisterMutation(
  public val sizeProfilePhotoS: PhotoSize
) : n4.r0_2<CurrentBusinessRegisterMutation.Data> {
  public override fun a(): n4.a_2<Data> = OPERATION_OPTIONS

  /**
   * This fixed string does not depend on sizeProfilePhotoS, so every instance returns the same
   * value.
   */
  public override fun b(): String =
      "312ad7a61fa64ebd959309ebece35bdb64837575db16201dd04cbed9788e2035"

  public override fun c(): String = CurrentBusinessRegisterMutation.getDocument()

  public override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    includeOptional: Boolean
  ) {
    // The whole instance is passed rather than the size alone, and includeOptional is forwarded
    // unchanged.
    ProfilePhotoSizeAdapter.writeSizeProfilePhoto(writer, this, customScalarAdapters, includeOptional)
  }

  public override fun e(): n4.r_2 = RESPONSE_FIELD

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentBusinessRegisterMutation) return false
    // Equality and hashCode use only sizeProfilePhotoS, so two instances asking for the same size
    // are interchangeable as map or set keys.
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = sizeProfilePhotoS.hashCode()
    return result
  }

  public override fun name(): String = "CurrentBusinessRegister"

  public override fun toString(): String =
      "CurrentBusinessRegisterMutation(sizeProfilePhotoS=$sizeProfilePhotoS)"

  public data class CurrentBusinessRegisterField(
    public val __typename: String,
    public val businessShortFragment: BusinessShortFragment
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentBusinessRegisterField) return false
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
        "Currentbusiness_register(__typename=$__typename, businessShortFragment=$businessShortFragment)"
  }

  public data class Data(
    public val currentbusinessRegister: CurrentBusinessRegisterField?
  ) : n4.r0_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (currentbusinessRegister != other.currentbusinessRegister) return false
      return true
    }

    /**
     * A null field hashes to 0, so Data(null) always hashes to 0.
     */
    public override fun hashCode(): Int = currentbusinessRegister?.hashCode() ?: 0

    public override fun toString(): String = "Data(currentbusiness_register=$currentbusinessRegister)"
  }

  public companion object {
    /**
     * Companion values are built once, when the companion initializes.
     */
    private val OPERATION_OPTIONS: n4.a_2<Data> = n4.b_2.d(
          CurrentBusinessRegisterAdapter, false)

    private val RESPONSE_FIELD: n4.r_2 =
        n4.r_2.a_2("data", MutationType.type).e(CurrentBusinessRegisterMutationSelections.INSTANCE.getSelections()).c()

    /**
     * ${'$'} yields a literal dollar sign in a Kotlin string template. The text carries every
     * fragment it spreads, including PhotoFragment, which is used inside BusinessShortFragment.
     */
    public fun getDocument(): String =
        "mutation CurrentBusinessRegister(${'$'}sizeProfilePhotoS: PhotoSize!) { currentbusiness_register { __typename ...BusinessShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"
  }
}
