/*
 * Builds the rows of the diamond purchase list and turns user actions into view states.
 * refreshItems puts a header group at the front of items, adding a not-enough message when a
 * positive count is passed, and subscribes to the manager's error stream. createSource restores
 * purchases, then queries product details when Play services are available, waiting for the
 * billing connection if needed. It maps the products into header, product and terms rows, or into
 * an error row and terms. Click callbacks set LiveData states created with isHandle false, and
 * launchPurchase hands the chosen product to the manager.
 */
package app.config4

import app.config4.PurchaseFlow.OpenDiamondsTermsViewState
import app.config4.PurchaseFlow.OpenPurchaseViewState
import app.config4.PurchaseFlow.OpenTransactionViewState
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.billing.ProductInfo
import app.billing.PurchaseManager
import app.error.ErrorInfo
import app.listeners2.CompositeListener
import app.playservices.PlayServicesCache
import app.stat2.SinkManager
import app.ui.stats.DiamondHeaderView
import app.ui.stats.DiamondProductView
import app.ui.stats.ErrorView
import app.ui.stats.MineralsTermsView
import app.ui.stats.PurchaseMessageView
import app.ui.stats.TransactionView
import com.meltatra.longtunman.R
import format.formatNumber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import context.ContextProvider
import purchase.adapter.PurchaseListAdapter.ViewType
import app.feed.dao.SyteVanItemContent as ListItem

class DiamondPurchaseViewModel(
  private val diamondManager: PurchaseManager,
  private val contextProvider: ContextProvider,
  sinkManager: SinkManager,
  externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), PurchaseFlow, CompositeListener {

  /**
   * Returned as the page size. It starts at 0.
   */
  private var pendingDiamonds: Int = 0
  private val transactionState = MutableLiveData<OpenTransactionViewState>()
  private val purchaseState = MutableLiveData<OpenPurchaseViewState>()
  private val termsState = MutableLiveData<OpenDiamondsTermsViewState>()

  /**
   * Availability is read on the first use of isGoogleLogin and then kept for the life of the view
   * model.
   */
  private val googleLoginState: Lazy<Boolean> = lazy { readGoogleLoginStatus() }
  private val isGoogleLogin: Boolean get() = googleLoginState.value

  private fun readGoogleLoginStatus(): Boolean {
    return PlayServicesCache.isAvailable
  }

  fun getTermsState(): MutableLiveData<OpenDiamondsTermsViewState> = termsState

  fun getPurchaseState(): MutableLiveData<OpenPurchaseViewState> = purchaseState

  fun getTransactionState(): MutableLiveData<OpenTransactionViewState> = transactionState

  /**
   * Example: refreshItems(150) inserts the profile header plus a message formatted with 150, while
   * refreshItems(0) inserts only the header. Each call inserts a new group and adds a new error
   * subscription.
   */
  fun refreshItems(sendDiamondForPurchase: Int) {
    buildItems(sendDiamondForPurchase)
    subscribeErrors()
  }

  override fun onReset() {}

  override fun getPageSize(): Int {
    return pendingDiamonds
  }

  override fun createSource(): Single<LoadNextResult> {
    // Restoring runs on the io scheduler, and everything after observeOn, including the product
    // query setup and row mapping, runs on the main thread.
    return diamondManager.restorePurchases()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .flatMap { data ->
        fetchProductsOrEmpty(data)
      }
      .map { productList ->
        buildDiamondItems(productList)
      }
  }

  private fun buildItems(sendDiamondForPurchase: Int) {
    val dataList = mutableListOf<ComposerItem>().apply {
      add(
        ComposerItem(
          "PROFILE_HEADER", ViewType.PROFILE_HEADER, TransactionView.Data(0, "::NoStatTarget::")
        )
      )

      // Only shown when more diamonds are needed
      if (sendDiamondForPurchase > 0) {
        val message = contextProvider.get().getString(R.string.diamond__purchasing_not_enough, sendDiamondForPurchase.formatNumber())
        add(ComposerItem("MESSAGE", ViewType.MESSAGE, PurchaseMessageView.Data(message, "::NoStatTarget::")))
      }
    }
    // Keep first
    items.add(0, MenuSection("DAO_ID_HEADER", dataList))
    postValueInternal()
  }

  private fun invertBoolean(value: Boolean) = !value

  private fun fetchProductsOrEmpty(data: Array<String>): Single<Array<ProductInfo>> {
    // Without Play services an empty array is returned, which buildDiamondItems turns into the
    // not-supported error row.
    if (isGoogleLogin) {
      return fetchProducts(data)
    }
    return Single.just(emptyArray())
  }

  private fun fetchProducts(data: Array<String>): Single<Array<ProductInfo>> {
    if (diamondManager.isConnected()) {
      return diamondManager.queryProductsAsync(data)
    }
    // Waits for the first false emission before querying
    return Single.fromObservable(diamondManager.observeConnecting().filter { invertBoolean(it) }.take(1L))
      .flatMap { loadProductsForLogin(data, it) }
  }

  private fun loadProductsForLogin(data: Array<String>, loginState: Boolean): Single<Array<ProductInfo>> {
    return diamondManager.queryProductsAsync(data)
  }

  /**
   * Example: two products give LIST_HEADER, an ITEM_LIST group of two SKU rows, then TERMS. No
   * products give GOOGLE_ERROR then TERMS, with the not-logged-in text when Play services are
   * available and the not-supported text otherwise.
   */
  private fun buildDiamondItems(productList: Array<ProductInfo>): LoadNextResult {
    val dataList = mutableListOf<ListItem>()

    if (productList.isNotEmpty()) {
      dataList.add(ComposerItem(LIST_HEADER, ViewType.LIST_HEADER, DiamondHeaderView.Data("::NoStatTarget::")))

      dataList.add(
        MenuSection(
          ITEM_LIST,
          productList.map { diamond ->
            val productId = diamond.getProductDetails().productId
            // Each product row records whether the manager's current purchasedData value is READY
            // at the moment the rows are built.
            val diamondState = diamondManager.purchasedData.value == PurchaseManager.ConnectionState.READY
            ComposerItem(
              productId, ViewType.SKU_ITEM, DiamondProductView.Data(diamond, diamondState, "::NoStatTarget::")
            )
          }
        )
      )
    } else {
      val text = if (isGoogleLogin) {
        contextProvider.get().getString(R.string.diamond__google_not_login)
      } else {
        contextProvider.get().getString(R.string.diamond__google_not_support)
      }
      dataList += ComposerItem(GOOGLE_ERROR, ViewType.GOOGLE_PLAY_ERROR, ErrorView.Data(text, "::NoStatTarget::"))
    }

    dataList.add(ComposerItem(TERMS, ViewType.TERMS, MineralsTermsView.Data("::NoStatTarget::")))

    return LoadNextResult(dataList.toTypedArray(), false)
  }

  private fun subscribeErrors() {
    // ErrorInfo values are delivered on the main thread to the base handleError. A failure of the
    // stream itself is swallowed, and the disposable joins compositeDisposable.
    val disposable = diamondManager.getError()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ handleDiamondError(it) }, { ignoreError(it) })
    compositeDisposable.add(disposable)
  }

  private fun handleDiamondError(error: ErrorInfo) {
    handleError(error)
  }

  private fun ignoreError(throwable: Throwable) {}

  override fun onDiamondSelected(diamondDao: ProductInfo) {
    // Every selection sets a fresh state with isHandle false. setting value directly requires the
    // main thread, as LiveData does.
    purchaseState.value = OpenPurchaseViewState(false, diamondDao)
  }

  override fun onClick() {
    termsState.value = OpenDiamondsTermsViewState(false)
  }

  override fun onTransactionClick() {
    transactionState.value = OpenTransactionViewState(false)
  }

  override fun launchPurchase(activity: Activity, productInfo: ProductInfo) {
    diamondManager.launchBillingFlow(activity, productInfo)
  }

  companion object {
    private const val LIST_HEADER = "LIST_HEADER"
    private const val GOOGLE_ERROR = "GOOGLE_PLAY_ERROR"
    private const val TERMS = "TERMS"
    private const val ITEM_LIST = "DAO_ID_ITEM_LIST"
  }
}
