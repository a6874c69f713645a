/*
 * Creates a sponsor purchase through SponsorApi from the name and ids held in its fields and
 * today's period, then turns the reply into a payload-free GraphqlClient result. A blank name
 * fails at once, without any call. A Success whose response is not a SponsorPurchaseFullFragment
 * becomes a Failure. When Defaults.DEFAULT_FLAG is set, that error is also rethrown on the main
 * thread through RethrowRunnable. disposeAll disposes the Rx container, which is swapped for a
 * fresh one on next access.
 */
package sponsor.purchase

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.coroutine.context.Optional2
import app.error.ErrorMapper
import app.feed12.SponsorPurchaseFullFragment
import app.graphql3.Defaults
import app.graphql4.GraphqlClient
import app.marker.SponsorApi
import app.schema.SponsorPurchaseInput
import app.schema.StatPeriod
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SponsorPurchaseViewModel(
    private val sponsorPurchaseManager: SponsorApi
) : ViewModel(), SponsorPurchaseContract {
    // A disposed container is replaced on next access.
    private var disposables = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }

    /**
     * Must be assigned before loadSponsorPurchase, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var sponsorPurchaseId: String

    override lateinit var businessId: String

    override var sponsorName: String = ""

    override fun disposeAll() {
        disposables.dispose()
    }

    override suspend fun loadSponsorPurchase(context: Context): GraphqlClient.Result<Unit> {
        // A whitespace-only name such as "  " counts as missing, but a valid name is sent
        // untrimmed.
        val name = sponsorName.takeIf { it.trim().isNotEmpty() }
        if (name == null) {
            val error = SponsorPurchaseContract.SponsorPurchaseException()
            val result =
                GraphqlClient.Result.Failure(
                    "",
                    error
                )
            return result
        } else {
            val input = SponsorPurchaseInput(
                title = Optional2.Present(name)
            )
            val period = StatPeriod.today
            val fed = sponsorPurchaseManager.createSponsorPurchase(sponsorPurchaseId, input, period, businessId)
            val ud: GraphqlClient.Result<Unit> = when (fed) {
                is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(fed.source, fed.error)
                is GraphqlClient.Result.Success -> try {
                        // The cast acts as a type check: a wrong response type throws
                        // ClassCastException into the catch below.
                        val tc = fed.response as SponsorPurchaseFullFragment
                        GraphqlClient.Result.Success(fed.source, Unit)
                    } catch (rt : Throwable) {
                        if (Defaults.DEFAULT_FLAG) {
                            // The post only schedules the rethrow on the main thread, so this call
                            // still returns the Failure below.
                            Handler(Looper.getMainLooper()).post(RethrowRunnable(rt))
                        }
                        GraphqlClient.Result.Failure(fed.source, ErrorMapper.toErrorInfo(rt))
                    }
            }
            return ud
        }
    }

    private class RethrowRunnable(private val throwable: Throwable) : Runnable {
        override fun run() {
            throw throwable
        }
    }
}
