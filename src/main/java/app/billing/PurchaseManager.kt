package app.billing

import android.app.Activity
import bj0.a_2
import bj0.b_2
import fi0.j_2
import fi0.p_2
import java.util.Calendar
import app.feed12.UserFragment

interface PurchaseManager {
    val error: b_2<out Any>

    fun connect()

    fun disconnect()

    fun fetchProductDetails(productId: String): j_2<out ProductInfo>

    fun getProduct(productId: String): p_2<out ProductInfo>

    fun launchBillingFlow(activity: Activity, productInfo: ProductInfo)

    fun giftDiamonds(diamondProduct: String, targetId: String, amount: Int): p_2<out Any>

    fun restorePurchases(): p_2<out Any>

    fun purchaseDiamonds(
        productId: String,
        amount: Int,
        anonymous: Boolean,
        senderName: String?,
        receiverName: String?,
        userFragment: UserFragment?,
        purchaseContext: StatusCallback?
    ): p_2<out UserFragment>
    val purchaseStatus: b_2<out UserFragment>
    val purchasedData: a_2<out DiamondPurchasedData>
    val isConnected: Boolean
    val isPurchaseInProgress: Boolean
    
    fun queryProductsAsync(productIds: Array<String>): p_2<out Any>
    
    /**
     * transactionId is private, yet as a data class property it still takes part in equals,
     * hashCode and toString.
     */
    data class DiamondPurchasedData(
        private val transactionId: String,
        val purchasedTransactionDate: Calendar,
        val diamond: Int?
    )

    /**
     * Unlike DiamondPurchasedData, every field here is public, transactionId included, and
     * minerals may be null.
     */
    data class DiamondUsageData(
        val transactionId: String,
        val transactionDate: Calendar,
        val anonymous: Boolean,
        val senderName: String?,
        val receiverName: String?,
        val minerals: Int?,
        val targetArticle: Article
    ) {
        data class Article(val id: String, val teaserTitle: String, val premiumData: PremiumData?) {
            data class PremiumData(val authorName: String)
        }
    }

    /**
     * Declared in progression order, so ordinal comparisons put NOT_READY before IN_PROCESS before
     * READY.
     */
    enum class ConnectionState {
        NOT_READY,
        IN_PROCESS,
        READY
    }
}
