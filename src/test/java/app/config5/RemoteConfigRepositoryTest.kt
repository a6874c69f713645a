package app.config5

import android.app.Application
import app.analytics.AnalyticsLogger
import app.analytics.FacebookLoggerProvider
import app.analytics.Scheduler
import app.clock.CalendarProvider
import app.coroutine.context.AdapterOf
import app.debug.stats.DebugStatStore
import app.graphql4.CalendarAdapter
import app.graphql4.GraphqlClient
import app.product.ProductManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import context.ContextProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.GraphqlStandInServer
import java.io.File
import java.util.Calendar

/**
 * The app's limits come from the server's config operation, asked at most once a day.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {
    private lateinit var server: GraphqlStandInServer

    @Before
    fun startServer() {
        // A fresh server for each test, stopped in the After step, so changes to its config data
        // do not carry over.
        server = GraphqlStandInServer(File("stubs/standin")).start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun configIsReadFromTheServerAndNotAskedAgainWithinADay() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        val logger = AnalyticsLogger(FacebookLoggerProvider(app), FirebaseAnalytics.getInstance(app), ContextProvider(app), Scheduler(), DebugStatStore())
        val client = GraphqlClient(server.url, emptyList(), emptyList(), AdapterOf(CalendarAdapter), logger, FirebaseAuth.getInstance(), false)
        // The clock starts at day 5, 5 × 86,400,000 = 432,000,000 ms. The provider lambda reads
        // now on every call, so later changes to now are seen.
        var now = 5 * 86_400_000L
        val repository = RemoteConfigRepository(client, CalendarProvider { Calendar.getInstance().apply { timeInMillis = now } }, ProductManager())

        repository.fetchConfig()
        assertEquals(10, repository.config.maxEnergyPerDay)
        assertEquals("travel", repository.config.travelCategory?.id)
        assertEquals(80, repository.config.configValidationMaxTextArticleTitle)

        @Suppress("UNCHECKED_CAST")
        (server.data["config"] as MutableMap<String, Any?>)["max_energy_per_day"] = 12
        // One hour later, now is 435,600,000 ms, still within a day of the first fetch. The server
        // now says 12, yet the repository keeps 10.
        now += 3_600_000L
        repository.fetchConfig()
        assertEquals(10, repository.config.maxEnergyPerDay)
    }
}
