/*
 * Builds the cancel mutation for a page's subscription and reads the result back through
 * MeldeTraSubscriptionFragment. The constructor properties are the two mutation variables, and
 * PageIdVariablesWriter2 writes them. MeldeTraSubscriptionCancelAdapter parses the reply into
 * Data. RootField takes its selections from the same-named class in app.graphql2.
 */
package app.graphql3

import app.feed12.MeldeTraSubscriptionFragment
import app.graphql.adapter.PageIdVariablesWriter2
import app.graphql.adapter.MeldeTraSubscriptionCancelAdapter
import app.schema.Columns
import app.schema.PhotoSize

/**
 * Runs qualify_extend_subscription_cancel for the page given by pageId and reads back the
 * resulting subscription through MeldeTraSubscriptionFragment.
 */
data class MeldeTraSubscriptionCancelMutation(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize
    ) : n4.r0_2<MeldeTraSubscriptionCancelMutation.Data> {
  /**
   * Returns a constant string that does not vary with pageId or the photo size.
   */
  override fun b(): String = "08f01457d198a64c1770e2685a9a119cdad39c5fa8be3f141f6aa70a870b6158"

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = "MeldeTraSubscriptionCancel"

  /**
   * Passes this instance so the writer reads pageId and sizeProfilePhotoS from it, and forwards
   * withDefaultValues unchanged.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    PageIdVariablesWriter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): n4.a_2<Data> = ResponseAdapter

  override fun e(): n4.r_2 = RootField

  /**
   * Unlike the query roots in this package, the result is non-null, so a reply must carry the
   * cancel result to parse. The property name differs from the response key
   * qualify_extend_subscription_cancel.
   */
  public data class Data(
    public val meldeTraSubscriptionCancel: QualifyCancelResult
  ) : n4.r0_2.a_2

  /**
   * The __typename is kept beside the fragment data because every fragment spread in the document
   * selects __typename.
   */
  public data class QualifyCancelResult(
    public val __typename: String,
    public val meldeTraSubscriptionFragment: MeldeTraSubscriptionFragment
  )

  companion object {
    /**
     * Only one size variable is declared, and it sizes the page's profile photo. renew_iap_product
     * selects id outside the inline fragment, so id is read for every product type. The pricing
     * fields arrive only for IapProductMeldeTraSubscription.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation MeldeTraSubscriptionCancel(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!) { qualify_extend_subscription_cancel(page: \$pageId) { __typename ...MeldeTraSubscriptionFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment MeldeTraSubscriptionFragment on MeldeTraSubscription { id business { id } page { __typename ...PageOnAccountShortWithProfilePhotoFragment } renew_time period { id qualify_extend { id iap_product { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } } } renew_iap_product { __typename id ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } status }"

    private val ResponseAdapter: n4.a_2<Data> =
        n4.b_2.d(MeldeTraSubscriptionCancelAdapter, false)

    /**
     * Uses Columns.mutationType rather than a query type, matching the mutation keyword. The
     * selections class is fully qualified because the bare name here would resolve to this class
     * itself.
     */
    private val RootField: n4.r_2 = n4.r_2.a_2("data", Columns.mutationType)
          .e(app.graphql2.MeldeTraSubscriptionCancelMutation.INSTANCE.selections)
          .c()
  }
}
