/*
 * Connects Google Play Billing with a GraphQL backend for the diamond currency: sending diamonds
 * to articles, paging diamond histories, and a restore loop that turns owned in-app purchases into
 * saved server records. Login state from currentUserProvider drives connect and disconnect and the
 * ConnectionState pushed on stateSubject. queryInAppPurchases drives the loop, so each pass
 * handles one step and then calls it again. Each pass picks one unsaved owned purchase (saveOrder,
 * then consumePurchase, then savePurchases), else a pending consume from localCache.getValues,
 * else ids from localCache.getKeys, else it returns to READY. failedPurchaseTokens and
 * skippedProductIds hold items the loop must pass over, and the processing flag mirrors
 * IN_PROCESS. Server and billing results are handled on the main thread, and retries are posted to
 * the main looper.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger.PurchaseStep
import app.analytics.EventTracker
import app.billing.PurchaseManager.ConnectionState
import app.billing.PurchaseManager.DiamondUsageData
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional
import app.coroutine.context.y0_2
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.DiamondTransferFragment
import app.feed12.UserFragment as UserInfo
import app.graphql3.DiamondDeadQuery
import app.graphql3.DiamondPurchaseSaveMutation
import app.graphql3.DiamondPurchasesQuery
import app.graphql3.DiamondTransferPrototypeMutation
import app.graphql3.DiamondTransferSaveMutation
import app.graphql3.DiamondTransfersByArticleQuery
import app.graphql3.DiamondTransfersDiamondUsageQuery
import app.graphql3.IapOrderSaveMutation
import app.graphql3.IapProductsQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.purchase.db.PendingConsumePurchaseData
import app.purchase.db.ConsumedPurchaseData as PendingPurchase
import app.schema.DiamondTransferInput
import app.schema.ArticleInput
import app.schema.IapOrderGoogleInput
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.BditCoreError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Acts as the billing client's setup and purchase listener as well as the app-facing ItemListener,
 * so Play callbacks and app calls both arrive in this one instance and share its state.
 */
class BillingManager(
    private val application: Application,
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes,
    private val currentUserProvider: CurrentUserProvider,
    private val localCache: DataSource,
    private val externalAnalyticsUtil: AnalyticsLogger
) : ItemListener, BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Rebuilt on every connect(); until the first connect it is null, and every billingClient?.
     * call then does nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * A BehaviorSubject keeps the latest state, so late subscribers get it at once, and
     * onPurchasesUpdated can read it back through purchasedData.value.
     */
    private var stateSubject = BehaviorSubject.create<ConnectionState>()
    /**
     * Receives the ErrorInfo of each save that ends without a further retry; being a
     * PublishSubject it replays nothing to later subscribers.
     */
    private var errorSubject = PublishSubject.create<ErrorInfo>()
    /**
     * Gets isConnected() after each billing setup that returns OK.
     */
    private var connectedSubject = PublishSubject.create<Boolean>()
    /**
     * Set on login and cleared on logout; connect() returns early while it is null.
     */
    private var currentUserId: String? = null

    /**
     * Written only through setProcessing, which setState calls; onBillingSetupFinished reads it so
     * that a second restore loop is not started while one is running.
     */
    private var processing: Boolean = false
    // Purchase tokens that are skipped when restoring purchases
    private val failedPurchaseTokens = ArrayList<String>()
    /**
     * Gets the first id of a list whose save ended in failure; queryInAppPurchases leaves these
     * ids out of localCache.getKeys(), and entries stay for the life of this instance.
     */
    private val skippedProductIds = ArrayList<String>()

    /**
     * Listens to user status changes on the main thread for as long as the provider emits; errors
     * on that stream are passed to a no-op handler.
     */
    init {
        currentUserProvider.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status -> onCurrentUserChanged(status) },
                { ignoreUserError(it) }
            )
    }

    /**
     * Only UnInit and Ready act; a null status or any other status leaves the billing state
     * unchanged.
     */
    private fun onCurrentUserChanged(userStatus: CurrentUserProvider.CurrentUserStatus?) {
        when (userStatus) {
            CurrentUserProvider.CurrentUserStatus.UnInit -> {
                onUserLoggedOut()
            }

            // When Ready comes with no user id, nothing happens and the state stays as it was.
            CurrentUserProvider.CurrentUserStatus.Ready -> {
                currentUserProvider.getCurrentUserId()?.let { onUserLoggedIn(it) }
            }

            else -> {}
        }
    }

    private fun ignoreUserError(e: Throwable) {
        // Errors from the user state stream are ignored
    }

    /**
     * Clears the id before disconnecting, so a later connect() cannot rebuild the client until
     * onUserLoggedIn sets a new id.
     */
    private fun onUserLoggedOut() {
        currentUserId = null
        purchasedData.onNext(ConnectionState.NOT_READY)
        disconnect()
    }

    /**
     * Returns an error Single when there is no receiver. For a non-anonymous send whose
     * receiver.id differs from pageId, the mutation runs with PAGE authorization for pageId; for
     * example isAnonymous=false, receiver.id="u1", pageId="p1" takes the page path. pageId must be
     * non-null in that case because of the !! at the call. Every other case uses null
     * authorization.
     */
    override fun purchaseDiamonds(
        articleId: String,
        paidAmount: Int,
        isAnonymous: Boolean,
        prototype: String,
        pageId: String?,
        receiver: UserInfo?,
        statusCallback: StatusCallback?
    ): Single<Int?> {
        if (receiver == null) {
            return Single.error(Exception("You are not logged in"))
        }
        return if (!isAnonymous && receiver.id != pageId) {
            sendDiamonds(articleId, paidAmount, isAnonymous, prototype, GraphqlClient.AuthorizationData(pageId!!, GraphqlClient.AuthType.PAGE), statusCallback)
        } else {
            sendDiamonds(articleId, paidAmount, isAnonymous, prototype, null, statusCallback)
        }
    }

    /**
     * Sends a prototype transfer with quantity 0 for the article and emits the prototype id from
     * the response, or null when the response has none.
     */
    override fun fetchProductDetails(articleId: String): Single<String?> {
        val mutation = DiamondTransferPrototypeMutation(
            DiamondTransferInput(
                0,
                ArticleInput(y0_2.b(articleId)),
                y0_2.b(false)
            )
        )
        return apolloClient.executeMutation(mutation)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                parseArticleId(it)
            }
    }

    /**
     * Fetches the server's product list and maps it to the sku strings, which callers can then
     * pass to queryProductsAsync.
     */
    override fun restorePurchases(): Single<Array<String>> {
        val query = IapProductsQuery()
        return apolloClient.executeQuery(query)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                parseSkuList(it as ApolloResponse<IapProductsQuery.Data>)
            }
    }

    /**
     * Single.fromObservable emits the one response that observeQuery produces and errors if the
     * stream is empty or gives more than one; before pages back from older entries.
     */
    fun fetchDiamondPurchases(userId: String, before: String?, limit: Int): Single<RangeResult<PurchaseManager.DiamondPurchasedData>?> {
        val query = DiamondPurchasesQuery(userId = userId, beforeId = y0_2.b(before), limit = Optional.Present(limit))
        return Single.fromObservable(apolloClient.observeQuery(query).observeOn(AndroidSchedulers.mainThread()))
            .map { parseDiamondPurchases(it) }
    }

    /**
     * Same single-response rule as fetchDiamondPurchases, mapped through parseUserDiamonds.
     */
    fun fetchPurchasedDiamonds(userId: String, before: String?, limit: Int): Single<RangeResult<DiamondUsageData>> {
        val query = DiamondTransfersDiamondUsageQuery(userId = userId, beforeId = Optional.Present(before), limit = Optional.Present(limit))
        return Single.fromObservable(apolloClient.observeQuery(query).observeOn(AndroidSchedulers.mainThread()))
            .map { it -> parseUserDiamonds(it as ApolloResponse<DiamondTransfersDiamondUsageQuery.Data>) }
    }

    /**
     * Lists the diamond transfers on one article, requesting the thumbnail and full-bleed image
     * sizes for the embedded photos.
     */
    override fun giftDiamonds(
        articleId: String,
        before: String?,
        limit: Int
    ): Single<RangeResult<DiamondTransferFragment>?> {
        val query = DiamondTransfersByArticleQuery(
            articleId,
            Optional.Present(before),
            limit,
            photoSizeUtil.getThumbnailSize(),
            photoSizeUtil.getFullBleedSize()
        )
        return apolloClient.executeQuery(query)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                parseArticleDiamonds(it)
            }
    }

    /**
     * A null actor sends the mutation with the client's default authorization; asUser and asPage
     * are always Absent, so any acting identity comes only from actor.
     */
    private fun sendDiamonds(
        articleId: String,
        paidAmount: Int,
        isAnonymous: Boolean,
        prototype: String,
        actor: GraphqlClient.AuthorizationData?,
        statusCallback: StatusCallback?
    ): Single<Int?> {
        val mutation = DiamondTransferSaveMutation(
            prototype,
            DiamondTransferInput(
                paidAmount,
                ArticleInput(y0_2.b(articleId)),
                y0_2.b(isAnonymous)
            ),
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizeCommentPhotoM = photoSizeUtil.thumbnailSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizePhotoM = photoSizeUtil.carouselSize,
            asUser = Optional.Absent,
            asPage = Optional.Absent
        )
        return apolloClient.executeMutation(mutation, actor)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                parseDiamondSend(articleId, statusCallback, it)
            }
    }

    /**
     * Returns the sent quantity, or null when the response has no diamondTransferSave. On success
     * it logs the spend, refreshes the balance and passes the transfer to statusCallback, in that
     * order. currentUserId must be set, because of the !!.
     */
    private fun parseDiamondSend(
        articleId: String,
        statusCallback: StatusCallback?,
        it: ApolloResponse<DiamondTransferSaveMutation.Data>,
    ): Int? {
        // The creator id is sent to analytics only when the article's creator is a page; otherwise
        // an empty id is logged.
        it.data?.diamondTransferSave?.let { saveTransferModel ->
            val owner = saveTransferModel.target.article?.articleFragment?.articleContentFragment?.creator?.accountFragment?.onPage?.pageOnAccountFragment
            var id: String? = null
            if (owner != null) {
                id = owner.id
            }

            externalAnalyticsUtil.logSpendVirtualCurrency(
                saveTransferModel.diamondTransferFragment.quantity,
                EventTracker.VirtualItem.SEND_DIAMOND,
                articleId,
                id ?: ""
            )

            val result = saveTransferModel.diamondTransferFragment.quantity
            fetchDiamondBalance(currentUserId!!)
            statusCallback?.onStatusChanged(saveTransferModel.diamondTransferFragment)
            return result
        }
        return null;
    }

    /**
     * Returns the client's cached observable for the user's DiamondDeadQuery, so subscribers see
     * responses as the query is re-run.
     */
    override fun observeProduct(userId: String): Observable<ApolloResponse<DiamondDeadQuery.Data>> {
        val query = DiamondDeadQuery(userId)
        return apolloClient.queryObservableCached(query)
    }

    /**
     * Runs DiamondDeadQuery again and discards both the response and the error through the no-op
     * handlers below.
     */
    private fun fetchDiamondBalance(userId: String) {
        val query = DiamondDeadQuery(userId)
        apolloClient.observeQuery(query)
            .subscribeOn(Schedulers.io())  // Perform network operations on IO thread
            .observeOn(AndroidSchedulers.mainThread())  // Deliver callbacks on main thread
            .subscribe(
                { keys -> ignoreOrderSuccess(keys) },
                { error -> ignoreError(error) }
            )
    }

    /**
     * Only ends the connection; the client object is kept, so isConnected() reports false until
     * connect() builds a new one.
     */
    override fun disconnect() {
        billingClient?.endConnection()
    }

    /**
     * False both when no client was ever built and when the existing one is not ready.
     */
    override fun isConnected(): Boolean {
        return billingClient?.isReady ?: false
    }

    /**
     * Needs a logged-in user. Any earlier client is ended before a new one replaces it, so only
     * one connection is open at a time. Pending one-time purchases are enabled, and this instance
     * receives both purchase updates and the setup result.
     */
    override fun connect() {
        currentUserId ?: return

        billingClient?.endConnection()
        billingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()

        billingClient?.startConnection(this)
    }

    /**
     * A purchase result only restarts the restore loop when the state is READY. While IN_PROCESS,
     * the running loop picks up new purchases on its next queryPurchasesAsync, and under NOT_READY
     * nothing starts.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_PURCHASES_UPDATE)

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {

                if (this.purchasedData.value == ConnectionState.READY) {
                    queryInAppPurchases(0);
                }
                // Logs two 10-character slices of the first token, which needs a token of at least
                // 11 characters. For a 30-character token it logs chars 0–9 and substring(19, 29),
                // so the last character is left out.
                purchases?.firstOrNull()?.let { purchase ->
                    val firstSkuExternalId = purchase.purchaseToken.substring(0, 10)
                    val orderId = purchase.purchaseToken
                        .substring(purchase.purchaseToken.lastIndex - 10, purchase.purchaseToken.lastIndex)
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_PURCHASES_UPDATE_SUCCESS, firstSkuExternalId, orderId)
                }
            }

            else -> {
                externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_PURCHASES_UPDATE_ERROR)
            }
        }
    }

    /**
     * Opens the Play purchase screen for one product; the outcome arrives later in
     * onPurchasesUpdated, and the call does nothing while there is no client.
     */
    override fun launchBillingFlow(activity: Activity, diamondDao: ProductInfo) {
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(diamondDao.getProductDetails())
                    .build()
            ))
            .build()

        billingClient?.launchBillingFlow(activity, flowParams)
    }

    override val isPurchaseInProgress: Boolean get() {
        return this.processing
    }

    override val purchasedData: BehaviorSubject<ConnectionState> get() {
        return stateSubject
    }

    override fun getError(): PublishSubject<ErrorInfo> {
        return errorSubject
    }

    /**
     * Turns the callback-based product query into a Single that completes inside the billing
     * callback.
     */
    override fun queryProductsAsync(skuList: Array<String>): Single<Array<ProductInfo>> {
        return Single.create { emitter ->
            queryProductDetails(skuList, emitter)
        }
    }

    /**
     * Returns null when the response has no iapProducts; products without a fragment or sku are
     * dropped, not kept as nulls.
     */
    private fun parseSkuList(response: ApolloResponse<IapProductsQuery.Data>): Array<String>? {
        val productList = response.data?.iapProducts ?: return null
        val skuIds = productList.mapNotNull { it.fragment?.sku }.toList()
        return skuIds.toTypedArray()
    }

    /**
     * Queries every id as an "inapp" product. OK yields one ProductInfo per detail, possibly none,
     * and other codes become errors except SERVICE_UNAVAILABLE.
     */
    private fun queryProductDetails(productIds: Array<String>, emitter: SingleEmitter<Array<ProductInfo>>) {
        val productList = ArrayList<QueryProductDetailsParams.Product>(productIds.size)
        for (productId in productIds) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .build()
            productList.add(product)
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val productDetails = productDetailsResult.productDetailsList
                    if (productDetails.isNotEmpty()) {
                        emitter.onSuccess(
                            productDetails.map { ProductInfo(it) }.toTypedArray()
                        )
                    } else {
                        emitter.onSuccess(emptyArray())
                    }
                }

                // An unavailable service gives an empty result, not an error, so callers see no
                // products instead of a failure.
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> emitter.onSuccess(emptyArray())

                else -> emitter.onError(createBillingException(billingResult))
            }
        }
    }

    private fun createBillingException(billingResult: BillingResult?): Exception {
        return Exception("Failed with Billing Error Code: ${billingResult?.responseCode} \n${billingResult?.debugMessage}")
    }

    /**
     * Non-OK setup results are ignored, with no retry here. On OK, the restore loop starts only
     * when one is not already in progress.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connectedSubject.onNext(isConnected())
            /** RESTORE PURCHASES ONLY AFTER CONNECTED TO PLAY */
            if (!isPurchaseInProgress) {
                queryInAppPurchases(0)
            }
        }
    }

    /**
     * Nothing happens on disconnect; a new connection only comes from connect().
     */
    override fun onBillingServiceDisconnected() {
    }

    /**
     * Network errors and non-fatal BditCoreErrors are retried while retryCount < 10; a cause that
     * is not a BditCoreError counts as fatal. For example a network error at count 3 gives true, a
     * non-fatal core error at count 10 gives false, and a plain exception gives false at any
     * count.
     */
    private fun shouldRetry(error: ErrorInfo, retryCount: Int): Boolean {
        // Errors that are neither network errors nor non-fatal server errors are not retried
        if (!error.isNetworkError) {
            if ((error.cause as? BditCoreError)?.isFatal ?: true) {
                return false
            }
        }
        return retryCount < 10
    }

    /**
     * Consumes a purchase on Play. Per-product records go to localCache before consumeAsync, so
     * they already exist if the consume callback never runs.
     */
    private fun consumePurchase(purchaseToken: String, productIdList: List<String>, retryCount: Int) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME_SAVE_PURCHASE_IN_CACHE)
        productIdList.onEach { productId ->
            localCache.setObserver(PendingConsumePurchaseData(purchaseToken, productId))
            externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME_SAVE_PURCHASE_IN_CACHE_SUCCESS)
        }
        externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME)
        // The consume callback runs on the billing client's thread, not on an Rx scheduler.
        billingClient?.consumeAsync(params) { billingResult, _ ->
            when (billingResult.responseCode) {
                // ITEM_NOT_OWNED is handled like OK, as a purchase that no longer needs consuming.
                // The token key is added, each product id is handed to setHandler, and the ids are
                // then saved one by one from retry 0.
                BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    externalAnalyticsUtil.logIapStep(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) PurchaseStep.STEP_CONSUME_RESULT_OK else PurchaseStep.STEP_CONSUME_RESULT_ITEM_NOT_OWNED)
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME_REMOVE_PURCHASE_IN_CACHE)
                    localCache.addKey(purchaseToken)
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME_REMOVE_PURCHASE_IN_CACHE_SUCCESS)
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_PURCHASE_SAVE_SAVE_CONSUME_PURCHASE_IN_CACHE)
                    productIdList.onEach {
                        localCache.setHandler(PendingPurchase(it))
                    }
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_PURCHASE_SAVE_SAVE_CONSUME_PURCHASE_IN_CACHE_SUCCESS)
                    savePurchases(productIdList, 0)
                }
                else -> {
                    externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_CONSUME_RESULT_OTHER)
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME_REMOVE_PURCHASE_IN_CACHE)
                    localCache.addKey(purchaseToken)
                    externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_CONSUME_REMOVE_PURCHASE_IN_CACHE_SUCCESS)
                    // Counts 0 to 9 retry after 10 s, so a token gets at most 11 consume attempts.
                    // At count 10 it is marked failed, so the next queryPurchasesAsync skips it.
                    if (retryCount < 10) {
                        externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_CONSUME_ERROR_RETRY_BEFORE)
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_CONSUME_ERROR_RETRY)
                                consumePurchase(purchaseToken, productIdList, retryCount + 1)
                            },
                            /** EVERY 10 SECONDS */
                            10000
                        )
                    } else {
                        externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_CONSUME_ERROR_SKIP)
                        failedPurchaseTokens.add(purchaseToken)
                        queryInAppPurchases(0)
                    }
                }
            }
        }
    }

    /**
     * Publishes IN_PROCESS before querying, so onPurchasesUpdated and onBillingSetupFinished will
     * not start a parallel loop. Each pass handles one item and ends in another call here, or in
     * setState(false).
     */
    private fun queryInAppPurchases(retryCount: Int) {
        /** PROCESSING */
        setState(true)

        val params = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()

        billingClient?.queryPurchasesAsync(params) { billingResult, purchasesList ->
            when {
                (billingResult.responseCode == BillingClient.BillingResponseCode.OK) -> {
                    // Pending purchases and tokens that already failed are passed over; only the
                    // first remaining purchase is handled in this pass, and the rest wait for
                    // later passes.
                    val purchase = purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !failedPurchaseTokens.contains(it.purchaseToken) }.firstOrNull()
                    // Only the first product of a purchase is sent as its sku.
                    val sku = purchase?.products?.firstOrNull()
                    if (purchase != null && sku != null) {
                        saveOrder(purchaseToken = purchase.purchaseToken, sku = sku, retryCount)
                    } else {
                        // With no owned purchase left, an interrupted consume is resumed next,
                        // starting again at retry 0 with its single product id.
                        val pendingConsume = localCache.getValues().firstOrNull()
                        if (pendingConsume != null) {
                            externalAnalyticsUtil.logIapStep(PurchaseStep.HAVE_UNFINISH_PURCHASE)
                            consumePurchase(pendingConsume.purchaseToken, arrayListOf(pendingConsume.iap), 0)
                        } else {
                            // Keys from localCache whose ids were skipped are left out. Any that
                            // remain are saved from the first one; when none remain,
                            // setState(false) ends the loop and publishes READY.
                            localCache.getKeys().filter { !skippedProductIds.contains(it.iap) }.map { it.iap }.takeIf { it.isNotEmpty() }?.let { products ->
                                savePurchases(products, retryCount)
                            } ?: setState(false)
                        }
                    }
                }
                else -> {
                    // Any non-OK query result is retried after a random 0–1000 ms delay. At
                    // retryCount 5 the posted runnable runs but queries nothing more.
                    Handler(Looper.getMainLooper()).postDelayed({ if (retryCount < 5) queryInAppPurchases(retryCount + 1) }, (0..1000).random().toLong())
                }
            }
        }
    }

    private fun ignoreOrderSuccess(response: ApolloResponse<DiamondDeadQuery.Data>) {
    }

    private fun ignoreError(error: Throwable) {
    }

    /**
     * Sends the purchase token and sku to the server; success leads to consuming the purchase, and
     * failure goes to onSaveOrderError with the same retryCount.
     */
    private fun saveOrder(purchaseToken: String, sku: String, retryCount: Int) {
        /** SAVE ORDER */
        externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_ORDER_SAVE)
        val mutation = IapOrderSaveMutation(
            IapOrderGoogleInput(
                purchaseToken,
                sku
            )
        )
        apolloClient.executeMutation(mutation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onSaveOrderSuccess(purchaseToken, response as ApolloResponse<IapOrderSaveMutation.Data>) },
                { throwable -> onSaveOrderError(purchaseToken, retryCount, throwable) }
            )
    }

    /**
     * The ids returned by iap_order_save become the product id list for consumePurchase. A
     * response without data stops this path without a further call.
     */
    private fun onSaveOrderSuccess(
        purchaseToken: String,
        response: ApolloResponse<IapOrderSaveMutation.Data>
    ) {
        response.data?.let { data ->
            externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_ORDER_SAVE_SUCCESS)

            // Each pass of the loop consumes one purchase, starting at consume retry 0.
            data.iap_order_save.map { it.id }.let {
                consumePurchase(purchaseToken, it, 0)
            }
        }
    }

    /**
     * Decides what follows a failed order save: consume and skip, retry, or give up.
     */
    private fun onSaveOrderError(purchaseToken: String, retryCount: Int, e: Throwable) {
        val error = e.toErrorInfo()
        // Core errors "iap-invalid-iap-receipt-state" and "google-api-error" mark the token failed
        // and consume it directly, without the localCache records. The loop restarts whatever the
        // consume result. When there is no client, the code falls through to the retry check
        // below.
        error.cause?.let { cause ->
            if ((cause as? BditCoreError)?.let { cause.errorCode == "iap-invalid-iap-receipt-state" || cause.errorCode == "google-api-error" } == true) {
                failedPurchaseTokens.add(purchaseToken)
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                billingClient?.let { client ->
                    client.consumeAsync(params) { _, _ ->
                        queryInAppPurchases(0)
                    }
                    return
                }
            }
        }
        // A retry re-runs the whole query after 10 s instead of saving again directly, so
        // retryCount reaches shouldRetry through queryInAppPurchases and saveOrder.
        if (shouldRetry(error, retryCount)) {
            externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_ORDER_SAVE_ERROR_RETRY_BEFORE)
            Handler(Looper.getMainLooper()).postDelayed(
                { retryQuery(retryCount) },
                /** EVERY 10 SECONDS */
                10000
            )
        } else {
            // Giving up marks the token failed, publishes the error and restarts the loop at 0, so
            // the other purchases still get processed.
            externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_ORDER_SAVE_ERROR_SKIP)
            failedPurchaseTokens.add(purchaseToken)
            getError().onNext(error)
            queryInAppPurchases(0)
        }
    }

    /**
     * Passes the raised count into queryInAppPurchases, which also checks it against its own limit
     * of 5 on non-OK query results.
     */
    private fun retryQuery(retryCount: Int) {
        /** RETRY */
        externalAnalyticsUtil.logIapStep(AnalyticsLogger.PurchaseStep.STEP_ORDER_SAVE_ERROR_RETRY)
        queryInAppPurchases((retryCount + 1))
    }

    /**
     * Public as well, so callers outside setState can change the in-progress flag without
     * publishing a new state.
     */
    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    /**
     * The id must be set before connect(), which returns early while it is null; READY is
     * published before the connection starts.
     */
    private fun onUserLoggedIn(userId: String) {
        currentUserId = userId
        purchasedData.onNext(ConnectionState.READY)
        connect()
    }

    /**
     * Saves the list one item at a time, each passed as token. The callbacks call
     * onPurchaseFinished, which calls this again with the rest. For example ["a","b"] saves a,
     * then ["b"], then [], and the empty list restarts the loop at 0.
     */
    private fun savePurchases(skus: List<String>, retryCount: Int) {
        /** SAVES THE FIRST PENDING PURCHASE, THE REST FOLLOW ONCE IT IS FINISHED */
        skus.firstOrNull()?.let { token ->
            val mutation = DiamondPurchaseSaveMutation(
                token
            )
            externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_PURCHASE_SAVE)
            apolloClient.executeMutation(mutation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onPurchaseSaveSuccess(skus, token, response) },
                    { throwable -> onPurchaseSaveError(retryCount, skus, token, throwable) }
                )
        }
        // Only an empty list reaches this branch, because a non-empty list has already been handed
        // to the save callbacks above.
        skus.firstOrNull() ?: run {
            queryInAppPurchases(0)
        }
    }

    /**
     * Logs the earned quantity only when the response carries diamondPurchaseSave, but counts the
     * save as a success either way.
     */
    private fun onPurchaseSaveSuccess(
        skus: List<String>,
        token: String,
        response: ApolloResponse<DiamondPurchaseSaveMutation.Data>
    ) {
        response.data?.diamondPurchaseSave?.let {
            externalAnalyticsUtil.logEarnVirtualCurrency(it.quantity)
        }
        externalAnalyticsUtil.logIapStep(PurchaseStep.STEP_PURCHASE_SAVE_SUCCESS)
        currentUserId?.let { fetchDiamondBalance(it) }
        onPurchaseFinished(skus, token, true)
    }

    /**
     * Retries every 10 s while shouldRetry allows. After that, "iap-invalid-iap-receipt-state" and
     * "duplicated-iap-order" count as success and go on to removeKey. Any other error is published
     * and skipped.
     */
    private fun onPurchaseSaveError(retryCount: Int, skus: List<String>, token: String, e: Throwable) {
        val error = e.toErrorInfo()
        if (shouldRetry(error, retryCount)) {
            Handler(Looper.getMainLooper()).postDelayed(
                { retryPurchaseSave(skus, retryCount) },
                /** EVERY 10 SECONDS */
                10000
            )
        } else {
            (error.cause as? BditCoreError)?.takeIf { it.errorCode == "iap-invalid-iap-receipt-state" || it.errorCode == "duplicated-iap-order" }
                ?.let {
                    onPurchaseFinished(skus, token, true)
                }
                ?: run {
                    getError().onNext(error)
                    onPurchaseFinished(skus, token, false)
                }
        }
    }

    private fun retryPurchaseSave(skus: List<String>, retryCount: Int) {
        /** RETRY */
        savePurchases(skus, retryCount + 1)
    }

    /**
     * Success removes the key; failure adds the item to skippedProductIds so getKeys filtering
     * leaves it out. Every equal entry is then dropped from the list, and the remainder goes on
     * with retry 0.
     */
    private fun onPurchaseFinished(skus: List<String>, token: String, isSuccess: Boolean) {
        if (isSuccess) {
            localCache.removeKey(token)
        } else {
            skippedProductIds.add(token)
        }
        savePurchases(skus.filter { it != token }, 0)
    }

    /**
     * Keeps the published state and the processing flag in step: true gives IN_PROCESS and false
     * gives READY.
     */
    private fun setState(isInProgress: Boolean) {
        val state = if (isInProgress) {
            ConnectionState.IN_PROCESS
        } else {
            ConnectionState.READY
        }
        purchasedData.onNext(state)
        setProcessing(isInProgress)
    }

    override fun observeConnecting(): PublishSubject<Boolean> {
        return connectedSubject
    }

    /**
     * Null when the response has no data or no prototype.
     */
    private fun parseArticleId(it: ApolloResponse<DiamondTransferPrototypeMutation.Data>): String? {
        return it.data?.diamond_transfer_prototype?.id
    }

    /**
     * Returns null when the response has no range. Null nodes are dropped; a non-null before means
     * another page exists and is used as its cursor, and the fourth RangeResult argument is null
     * here.
     */
    private fun parseDiamondPurchases(response: ApolloResponse<DiamondPurchasesQuery.Data>): RangeResult<PurchaseManager.DiamondPurchasedData>? {
        val range = response.data?.diamond_purchases?.range ?: return null
        val purchaseList = range.data.filterNotNull().map { node ->
            PurchaseManager.DiamondPurchasedData(node.id, node.created_time, node.quantity)
        }?.toList() ?: return null
        val before = range.before
        return RangeResult(purchaseList.toList(), before != null, before, null)
    }

    /**
     * Returns null when any of data, diamond_transfers, range or range.data is missing.
     */
    private fun parseUserDiamonds(it: ApolloResponse<DiamondTransfersDiamondUsageQuery.Data>): RangeResult<DiamondUsageData>? {
        it.data?.diamond_transfers?.let {
            it.range?.let {
                it.data?.let { creators ->
                    val creatorsList = creators.mapNotNull { node ->
                        val articleNode = node.target.article?.let { item ->
                            DiamondUsageData.Article(item.id, item.teaser.title ?: "", null)
                        } ?: node.target.premium?.onPremiumArticle?.let { item ->
                            var author = ""
                            // The author name is kept only when the premium article's creator is a
                            // page; otherwise it is an empty string.
                            item.article.creator.accountShortFragment.onPage?.pageOnAccountShortFragment?.name?.let {
                                author = it
                            }

                            DiamondUsageData.Article(item.article.id, item.article.teaser.title ?: "", DiamondUsageData.Article.PremiumData(author))
                        }
                        // Transfers whose target is neither an article nor a premium article are
                        // dropped by mapNotNull. The sender name is the page name, else the user
                        // name; the receiver name comes only from a page.
                        articleNode?.let {
                            DiamondUsageData(node.id, node.created_time, node.anonymous,
                                (node.from.page?.pageOnAccountShortFragment?.name ?: node.from.user?.userOnAccountShortFragment?.name), node.to.page?.pageOnAccountShortFragment?.name, node.quantity, articleNode)
                        }
                    }.toList();
                    return RangeResult(creatorsList.toList(), it.before != null, it.before, null)
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the response has no article. Here the fourth RangeResult argument is the
     * article's diamonds count as a Long, and a non-null before marks that more pages exist.
     */
    private fun parseArticleDiamonds(it: ApolloResponse<DiamondTransfersByArticleQuery.Data>): RangeResult<DiamondTransferFragment>? {
        it.data?.article?.let { article ->
            article.diamond_transfers.range.let { range ->
                val diamondsList = range.data.map { node ->
                    node.diamondTransferFragment
                }.toList()
                return RangeResult(diamondsList, range.before != null, range.before, article.diamonds.toLong())
            }
        }
        return null
    }
}
