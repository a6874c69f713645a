/*
 * Declares the purchase launch call and the view states the view model sets, each with a mutable
 * isHandle flag that starts false.
 */
package app.config4

import android.app.Activity
import app.billing.ProductInfo

interface PurchaseFlow {

  fun launchPurchase(activity: Activity, productInfo: ProductInfo)

  data class OpenPurchaseViewState(
    var isHandle: Boolean = false,
    val diamondDao: ProductInfo
  )

  data class OpenDiamondsTermsViewState(
    var isHandle: Boolean = false
  )

  data class OpenTransactionViewState(
    var isHandle: Boolean = false
  )
}
