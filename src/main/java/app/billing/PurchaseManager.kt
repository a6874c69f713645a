/*
 * Declares the billing contract: connecting and disconnecting, looking up products, launching the
 * purchase flow, buying, gifting and restoring, with async results as RxJava Singles or an
 * Observable. Errors go out through a PublishSubject and connection readiness through a
 * BehaviorSubject of ConnectionState, while isConnected and isPurchaseInProgress answer
 * synchronously.
 */
package app.billing

import android.app.Activity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import app.feed12.UserFragment
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.feed12.DiamondTransferFragment
import app.graphql3.DiamondDeadQuery
import app.paging.RangeResult

interface PurchaseManager {
    fun getError(): PublishSubject<ErrorInfo>

    fun connect()

    fun disconnect()

    fun fetchProductDetails(articleId: String): Single<String?>

    fun observeProduct(userId: String): Observable<ApolloResponse<DiamondDeadQuery.Data>>

    fun launchBillingFlow(activity: Activity, productInfo: ProductInfo)

    fun giftDiamonds(articleId: String, before: String?, limit: Int): Single<RangeResult<DiamondTransferFragment>?>

    fun restorePurchases(): Single<Array<String>>

    fun purchaseDiamonds(
        articleId: String,
        quantity: Int,
        anonymous: Boolean,
        prototypeId: String,
        draftText: String?,
        currentUser: UserFragment?,
        statusCallback: StatusCallback?
    ): Single<Int?>
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the connecting changes emitted
     * after it subscribes.
     */
    fun observeConnecting(): PublishSubject<Boolean>
    /**
     * As a BehaviorSubject it hands each new subscriber the latest ConnectionState right away.
     */
    val purchasedData: BehaviorSubject<ConnectionState>
    fun isConnected(): Boolean
    val isPurchaseInProgress: Boolean
    
    fun queryProductsAsync(productIds: Array<String>): Single<Array<ProductInfo>>
    
    /**
     * transactionId is private, so callers cannot read it, but as a constructor property it still
     * takes part in equals, hashCode and toString.
     */
    data class DiamondPurchasedData(
        private val transactionId: String,
        val purchasedTransactionDate: Calendar,
        val diamond: Int?
    )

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

    enum class ConnectionState {
        NOT_READY,
        IN_PROCESS,
        READY
    }
}
