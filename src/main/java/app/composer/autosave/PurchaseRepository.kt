package app.composer.autosave

import android.content.Context
import app.billing.DataSource
import app.di.DatabaseModule
import app.purchase.db.ConsumedPurchaseData
import app.purchase.db.PendingConsumePurchaseData
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The billing manager's local cache ([DataSource]) in the app's Room database: the Play purchases
 * whose consume is under way (pending consume, by purchase token) and the consumed orders whose
 * save the server has still to confirm (consumed, by order id). Room refuses queries on the main
 * thread, where the billing callbacks arrive, so each call runs on the cache's own thread and
 * its caller waits for it.
 */
class PurchaseRepository(context: Context) : DataSource {

    private val database by lazy { DatabaseModule.provideDatabase(context) }

    private val executor = Executors.newSingleThreadExecutor()

    private fun <T> onCacheThread(block: () -> T): T = executor.submit(Callable { block() }).get()

    /** The consume of this purchase token is over: it leaves the pending consumes. */
    override fun addKey(productId: String) =
        onCacheThread { database.pendingConsumePurchaseDataDao().deleteByToken(productId) }

    /** The server saved this order: it leaves the consumed orders. */
    override fun removeKey(productId: String) =
        onCacheThread { database.consumedPurchaseDataDao().deleteByIap(productId) }

    override fun getKeys(): List<ConsumedPurchaseData> =
        onCacheThread { database.consumedPurchaseDataDao().getAll() }

    override fun getValues(): List<PendingConsumePurchaseData> =
        onCacheThread { database.pendingConsumePurchaseDataDao().getAll() }

    override fun setObserver(purchaseData: PendingConsumePurchaseData) =
        onCacheThread { database.pendingConsumePurchaseDataDao().insert(purchaseData) }

    override fun setHandler(handler: ConsumedPurchaseData) =
        onCacheThread { database.consumedPurchaseDataDao().insert(handler) }
}
