package analytics3

import android.app.Activity
import app.analytics.AnalyticsSink
import app.data.remote.ABTestingRepository
import app.debug.stats.DebugStatStore
import app.prefs.AppPreferences
import app.stat2.SinkManager
import com.branotix.sink.models.StatActionDto
import com.branotix.sink.models.StatActionsDto
import com.branotix.sink.models.StatActionsDtoJsonAdapter
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import localization.LocaleManager
import location.LocationInfoProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The app's [SinkManager]: keeps each stat action with the screen it happened on and, on
 * [flush], posts the pending ones as one StatActionsDto to the stats sink, which sits at
 * [SINK_PATH] on the server that the server-address setting names. A batch that fails to send is
 * put back and goes with the next flush. Each action is also kept in the debug stat store.
 */
class StatActionUploader(
    private val localeManager: LocaleManager,
    private val appPreferences: AppPreferences,
    private val firebaseAuth: FirebaseAuth,
    private val locationInfoProvider: LocationInfoProvider,
    private val aBTestingRepository: ABTestingRepository,
    private val debugStatStore: DebugStatStore
) : SinkManager, AnalyticsSink {
    private val adapter = StatActionsDtoJsonAdapter(Moshi.Builder().build())
    private val httpClient = OkHttpClient()
    private val pending = mutableListOf<StatActionDto>()
    private var screen: String = ""

    override fun logScreenView(activity: Activity, screenName: String) {
        screen = screenName
    }

    override fun collectStat(statTarget: String, statAction: StatActionDto.ActionType) {
        val action = StatActionDto(System.currentTimeMillis(), statAction, statTarget, screen)
        synchronized(pending) { pending.add(action) }
        debugStatStore.addStatAction(DebugStatStore.DebugStatAction(statAction.value, screen, statTarget))
    }

    override fun flush() {
        val serverUrl = appPreferences.getGraphqlServerUrl() ?: return
        val batch = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (batch.isEmpty()) return
        val body = adapter.toJson(StatActionsDto(System.currentTimeMillis(), batch))
            .toRequestBody("application/json".toMediaType())
        val url = serverUrl.toHttpUrl().resolve(SINK_PATH) ?: return putBack(batch)
        httpClient.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = putBack(batch)

            override fun onResponse(call: Call, response: Response) {
                response.use { if (!it.isSuccessful) putBack(batch) }
            }
        })
    }

    private fun putBack(batch: List<StatActionDto>) {
        synchronized(pending) { pending.addAll(0, batch) }
    }

    override fun reset() {
        synchronized(pending) { pending.clear() }
    }

    companion object {
        const val SINK_PATH = "/sink/stat"
    }
}
