package app.billing

import android.app.Activity
import bj0.a_2
import bj0.b_2
import fi0.j_2
import fi0.p_2
import java.util.Calendar
import app.feed12.UserFragment
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.feed12.DiamondTransferFragment
import app.graphql3.DiamondDeadQuery
import app.paging.RangeResult

interface PurchaseManager {
    fun getError(): b_2<ErrorInfo>

    fun connect()

    fun disconnect()

    fun fetchProductDetails(articleId: String): p_2<String?>

    fun observeProduct(userId: String): j_2<ApolloResponse<DiamondDeadQuery.Data>>

    fun launchBillingFlow(activity: Activity, productInfo: ProductInfo)

    fun giftDiamonds(articleId: String, before: String?, limit: Int): p_2<RangeResult<DiamondTransferFragment>?>

    fun restorePurchases(): p_2<Array<String>>

    fun purchaseDiamonds(
        articleId: String,
        quantity: Int,
        anonymous: Boolean,
        prototypeId: String,
        draftText: String?,
        currentUser: UserFragment?,
        statusCallback: StatusCallback?
    ): p_2<Int?>
    fun observeConnecting(): b_2<Boolean>
    val purchasedData: a_2<ConnectionState>
    fun isConnected(): Boolean
    val isPurchaseInProgress: Boolean
    
    fun queryProductsAsync(productIds: Array<String>): p_2<Array<ProductInfo>>
    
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
