/*
 * Runs the app's GraphqlClient against a JDK HttpServer in the same JVM. Each test first sets
 * answer and, when needed, status; then the client's call reaches the /graphql handler, which
 * records the parsed body and Authorization header before it replies. The tests check both the
 * client's Result and those records. JUnit makes a new instance for every test, so requests and
 * authorizations start empty each time, and startServer and stopServer bracket every test.
 */
package app.graphql

import app.analytics.AnalyticsLogger
import app.analytics.FacebookLoggerProvider
import app.analytics.Scheduler
import app.debug.stats.DebugStatStore
import app.error.ErrorType
import app.graphql3.ABTestingQuery
import app.graphql4.CalendarAdapter
import app.graphql4.GraphqlClient
import app.network.AppVersionInterceptor
import app.network.FirebaseAuthWaitInterceptor
import app.network.ServiceUnavailableRetryInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import context.ContextProvider
import org.robolectric.RuntimeEnvironment
import app.graphql3.NotificationAcknowledgeAllMutation
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * A query and a mutation of the first commit sent by GraphqlClient, through its interceptors, over HTTP to a server
 * on this machine, with the Authorization of the signed-in user or the given page, their answers read back through the
 * generated adapters into each operation's Data; an unsupported app version's answer (HTTP 479) comes back as a failure
 * of that ErrorType.
 */
@RunWith(RobolectricTestRunner::class)
class GraphqlOperationsTest {
    /**
     * Used on both sides of the exchange: it reads each request body into a map and writes the
     * answer back as JSON bytes.
     */
    private val json = ObjectMapper()
    /**
     * Request bodies in arrival order; tests use single() on it, so a retried or doubled call
     * fails them.
     */
    private val requests = mutableListOf<Map<String, Any?>>()
    /**
     * One entry per request, null when the header is absent, since getFirst returns null for a
     * missing header.
     */
    private val authorizations = mutableListOf<String?>()
    /**
     * Builds the JSON answer from the parsed request; the empty-object default serves tests that
     * only change status.
     */
    private var answer: (Map<String, Any?>) -> Any = { emptyMap<String, Any?>() }
    /**
     * HTTP status sent with every answer: 200 unless a test sets it, as the 479 test does.
     */
    private var status = 200
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back through server.address.port in
        // graphqlClient; a backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/graphql") { exchange ->
                @Suppress("UNCHECKED_CAST")
                val request = json.readValue(exchange.requestBody, Map::class.java) as Map<String, Any?>
                requests.add(request)
                authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
                val body = json.writeValueAsBytes(answer(request))
                // The exact byte count is given as the content length, and the same status goes
                // out whether or not the body makes sense for it.
                exchange.sendResponseHeaders(status, body.size.toLong())
                // use closes the response stream, which finishes this exchange for the client.
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /**
     * A delay of 0 stops at once without waiting for open exchanges.
     */
    @After
    fun stopServer() = server.stop(0)

    /** The app's own client, with the interceptors that need no signed-in account behind them. */
    private fun graphqlClient(): GraphqlClient {
        // A fresh client is built on each call from the port chosen in startServer, so it must
        // only run after the server has started.
        val app = RuntimeEnvironment.getApplication()
        return GraphqlClient(
            "http://127.0.0.1:${server.address.port}/graphql",
            listOf(AppVersionInterceptor(), ServiceUnavailableRetryInterceptor()),
            listOf(FirebaseAuthWaitInterceptor(FirebaseAuth.getInstance())),
            CalendarAdapter,
            AnalyticsLogger(FacebookLoggerProvider(app), FirebaseAnalytics.getInstance(app), ContextProvider(app), Scheduler(), DebugStatStore()),
            FirebaseAuth.getInstance(),
            false,
        )
    }

    @Test
    fun queryComesBackParsedIntoItsData() = runBlocking {
        answer = {
            mapOf("data" to mapOf("ab_testing" to mapOf(
                "experiments" to listOf(mapOf("name" to "feed_order", "variant" to 2)),
                "http_header" to mapOf("key" to "X-AB", "value" to "feed_order=2"),
                "http_header_matched" to true,
            )))
        }
        // The anonymous sign-in gives a currentUser whose uid the test then expects in the header
        // as USER:uid.
        val user = FirebaseAuth.getInstance().apply { signInAnonymously() }.currentUser!!

        val result = graphqlClient().fetchWithPolicy(ABTestingQuery())

        // These casts fail the test with a ClassCastException if the client returns a Failure or
        // data of another type.
        val data = (result as GraphqlClient.Result.Success).response.data as ABTestingQuery.ABTestingData
        assertEquals(listOf(ABTestingQuery.ABTestingExperiment("feed_order", 2)), data.ab_testing.experiments)
        assertEquals(ABTestingQuery.ABTestingHttpHeader("X-AB", "feed_order=2"), data.ab_testing.http_header)
        assertTrue(data.ab_testing.httpHeaderMatched)
        // single() here also asserts that exactly one request reached the server.
        assertEquals("ABTesting", requests.single()["operationName"])
        assertEquals(ABTestingQuery.queryText(), requests.single()["query"])
        assertEquals("USER:${user.uid}", authorizations.single())
    }

    @Test
    fun mutationComesBackParsedIntoItsData() = runBlocking {
        answer = { mapOf("data" to mapOf("notification_acknowledge_all" to true)) }

        // Passing an explicit page authorization makes the expected header PAGE:42 rather than
        // anything tied to a signed-in user.
        val result = graphqlClient().mutateAwait(NotificationAcknowledgeAllMutation(), GraphqlClient.AuthorizationData("42", GraphqlClient.AuthType.PAGE))

        assertEquals(NotificationAcknowledgeAllMutation.Data(true), (result as GraphqlClient.Result.Success).response.data)
        assertEquals("mutation NotificationAcknowledgeAll { notification_acknowledge_all }", requests.single()["query"])
        assertEquals("PAGE:42", authorizations.single())
    }

    @Test
    fun anUnsupportedAppVersionComesBackAsItsErrorType() = runBlocking {
        // The answer stays the default empty object; only the 479 status is expected to turn the
        // call into UN_SUPPORT_APP_VERSION_ERROR.
        status = 479

        val result = graphqlClient().mutateAwait(NotificationAcknowledgeAllMutation())

        val failure = result as GraphqlClient.Result.Failure
        // The failure's source is expected to be the operation name, the same one sent as
        // operationName.
        assertEquals("NotificationAcknowledgeAll", failure.source)
        assertEquals(ErrorType.UN_SUPPORT_APP_VERSION_ERROR, failure.error.type)
    }
}
