package app.graphql

import apollo.cache.CachePolicy
import apollo.cache.createCache
import apollo.cache.responseFetcher
import app.cache.DiskCacheFactory
import app.coroutine.ApolloClient
import app.data.codec.CacheKey
import app.data.codec.KeyResolver
import app.data.codec.KeyResolverContext
import app.data.codec.ObjectIdResolver
import app.data.codec.ResolverContext
import app.graphql3.ABTestingQuery
import app.graphql3.NotificationAcknowledgeAllMutation
import com.apollographql.apollo.exception.CacheMissException
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * A query and a mutation of the first commit sent over HTTP to a server on this machine, their answers read back
 * through the generated adapters into each operation's Data; GraphQL errors and the cache's fetch policies too.
 */
@RunWith(RobolectricTestRunner::class)
class GraphqlOperationsTest {
    private val json = ObjectMapper()
    private val requests = mutableListOf<Map<String, Any?>>()
    private val authorizations = mutableListOf<String?>()
    private var answer: (Map<String, Any?>) -> Any = { emptyMap<String, Any?>() }
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/graphql") { exchange ->
                @Suppress("UNCHECKED_CAST")
                val request = json.readValue(exchange.requestBody, Map::class.java) as Map<String, Any?>
                requests.add(request)
                authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
                val body = json.writeValueAsBytes(answer(request))
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    private fun client(cache: Boolean = false) = ApolloClient.Builder()
        .serverUrl("http://127.0.0.1:${server.address.port}/graphql")
        .apply {
            if (cache) createCache(DiskCacheFactory(1024 * 1024), object : KeyResolver {
                override fun resolveKey(obj: Map<String, Any?>, context: KeyResolverContext) = (obj["id"] as? String)?.let(::CacheKey)
            }, object : ObjectIdResolver {
                override fun resolve(context: ResolverContext): CacheKey? = null
            })
        }
        .build()

    @Test
    fun queryComesBackParsedIntoItsData() = runBlocking {
        answer = {
            mapOf("data" to mapOf("ab_testing" to mapOf(
                "experiments" to listOf(mapOf("name" to "feed_order", "variant" to 2)),
                "http_header" to mapOf("key" to "X-AB", "value" to "feed_order=2"),
                "http_header_matched" to true,
            )))
        }
        val response = client().query(ABTestingQuery()).addHeader("Authorization", "USER:abc123").execute()

        val data = response.data as ABTestingQuery.ABTestingData
        assertEquals(listOf(ABTestingQuery.ABTestingExperiment("feed_order", 2)), data.ab_testing.experiments)
        assertEquals(ABTestingQuery.ABTestingHttpHeader("X-AB", "feed_order=2"), data.ab_testing.http_header)
        assertTrue(data.ab_testing.httpHeaderMatched)
        assertEquals("ABTesting", requests.single()["operationName"])
        assertEquals(ABTestingQuery.queryText(), requests.single()["query"])
        assertEquals("USER:abc123", authorizations.single())
    }

    @Test
    fun mutationComesBackParsedIntoItsData() = runBlocking {
        answer = { mapOf("data" to mapOf("notification_acknowledge_all" to true)) }

        val response = client().mutation(NotificationAcknowledgeAllMutation()).execute()

        assertEquals(NotificationAcknowledgeAllMutation.Data(true), response.data)
        assertEquals("mutation NotificationAcknowledgeAll { notification_acknowledge_all }", requests.single()["query"])
    }

    @Test
    fun graphqlErrorsComeBackWithTheResponse() = runBlocking {
        answer = {
            mapOf("data" to null, "errors" to listOf(mapOf("message" to "Unauthorized", "path" to listOf("notification_acknowledge_all"),
                "extensions" to mapOf("code" to "UNAUTHENTICATED"))))
        }

        val response = client().mutation(NotificationAcknowledgeAllMutation()).execute()

        assertNull(response.data)
        assertTrue(response.hasErrors())
        assertEquals("Unauthorized", response.errors!!.single().message)
        assertEquals(listOf("notification_acknowledge_all"), response.errors!!.single().path)
        assertEquals("UNAUTHENTICATED", response.errors!!.single().extensions!!["code"])
    }

    @Test(expected = IllegalStateException::class)
    fun aRequiredFieldMissingFromTheAnswerFails() {
        answer = { mapOf("data" to mapOf<String, Any?>()) }
        runBlocking { client().mutation(NotificationAcknowledgeAllMutation()).execute() }
    }

    @Test
    fun cacheFirstAnswersFromTheStoreAndCacheOnlyMissesWithoutIt() = runBlocking {
        answer = { mapOf("data" to mapOf("notification_acknowledge_all" to true)) }
        val client = client(cache = true)

        try {
            client.query(ABTestingQuery()).responseFetcher(CachePolicy.CacheOnly).execute()
            throw AssertionError("a cache miss was expected")
        } catch (expected: CacheMissException) {
        }
        client.mutation(NotificationAcknowledgeAllMutation()).execute()
        val cached = client.mutation(NotificationAcknowledgeAllMutation()).responseFetcher(CachePolicy.CacheFirst).execute()

        assertEquals(NotificationAcknowledgeAllMutation.Data(true), cached.data)
        assertEquals(1, requests.size)
    }
}
