/*
 * Builds two Apollo clients with the same settings and sends each query or mutation through one of
 * them. cacheClient keeps records in a disk store. stubClient uses a store that keeps nothing.
 * Every request goes through addAuthorization, which sets the Authorization header from the
 * caller's AuthorizationData or else the current Firebase user. The public methods differ in three
 * ways: which client they use, which CachePolicy they use, and how the answer comes back (Rx
 * Single or Observable, Flow, QueryErrorWatcher, or a Result holding the response or an
 * ErrorInfo). Many methods only forward to another method and cast its result to a typed form.
 */
package app.graphql4

import app.analytics.EventTracker
import app.data.codec.DiskCacheFactory
import app.coroutine.ApolloClient
import app.coroutine.QueryWatcher
import app.coroutine.context.ApolloResponse
import app.coroutine.context.InlineFragment
import app.coroutine.context.ResponseField
import app.coroutine.context.Adapter
import app.coroutine.context.Selection
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.rx3.asObservable
import app.data.codec.CacheHeaders
import app.data.codec.CacheKey
import app.data.codec.CollectionStore
import app.data.codec.FlowMapper
import app.data.codec.KeyResolver
import app.data.codec.KeyResolverContext
import app.data.codec.ObjectIdResolver
import app.data.codec.ResolverContext
import app.data.codec.Store
import app.data.codec.StoreProvider
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.graphql3.Defaults
import app.interceptor.ApolloInterceptor
import app.solralio.QueryErrorWatcher
import app.schema.DateType
import apollo.cache.CachePolicy
import app.data.codec.cacheExecutor
import app.data.codec.createCache
import app.data.codec.responseFetcher
import app.data.codec.watch
import app.data.codec.watchFlow
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import logging.LogRoot
import logging.LogUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * buildClient adds both interceptor lists to each of the two clients, in list order. reportErrors
 * is passed on as watchErrors to every QueryErrorWatcher this class creates or posts to.
 */
class GraphqlClient(
    private val graphqlServerUrl: String,
    private val okHttpInterceptor: List<Interceptor>,
    private val apolloInterceptor: List<ApolloInterceptor>,
    private val dateUtilAdapter: Adapter<*>,
    private val externalAnalyticsUtil: EventTracker,
    private val firebaseAuth: FirebaseAuth,
    private val reportErrors: Boolean,
) {
    /**
     * Kotlin's lazy is synchronized by default, so the client is built once on first use, even
     * when callers race. Its store keeps nothing, so answers fetched through it are never read
     * back later.
     */
    private val stubClient: ApolloClient by lazy { createStubClient() }

    /**
     * All cached reads and writes share this client, and cacheExecutor and hasCachedData reach its
     * store.
     */
    private val cacheClient: ApolloClient by lazy { createCacheClient() }

    /**
     * This policy is CacheOnly when Defaults.DEFAULT_FLAG is set and CacheFirst otherwise.
     * queryResult uses it for both fetch and watch, and queryPolicyResult and queryAndCache use it
     * as their watch policy.
     */
    private val defaultFetchPolicy: CachePolicy =
        if (Defaults.DEFAULT_FLAG) CachePolicy.CacheOnly else CachePolicy.CacheFirst

    /**
     * The header value is the type name, a colon and the id. For example, AuthorizationData("42",
     * AuthType.PAGE) is sent as "PAGE:42".
     */
    data class AuthorizationData(
        val id: String,
        val type: AuthType
    )

    /**
     * The constant's name goes into the header as written, so renaming a constant changes what the
     * server receives.
     */
    enum class AuthType {
        PAGE,
        BUSINESS,
        TOKEN,
        USER
    }

    // Falls back to the signed-in user (or "null") when no authorization is given.
    private fun QueryWatcher.addAuthorization(
        authorization: AuthorizationData?
    ): QueryWatcher {
        // The user is read on each call, so the header names whoever is signed in when the request
        // is built, not when the client was made.
        val currentUser = firebaseAuth.currentUser
        val id = currentUser?.uid ?: "null"
        // A caller-given authorization takes precedence, and the signed-in user is then ignored.
        // With neither, the value becomes "USER:null".
        val authData = authorization ?: AuthorizationData(id, AuthType.USER)
        val value = "${authData.type.name}:${authData.id}"
        addHeader(
            "Authorization",
            value
        )
        // Returning the receiver lets the call sit inside the builder chains below.
        return this
    }

    private fun createStubClient(): ApolloClient {
        return buildClient(StubCacheFactory())
    }

    private fun createCacheClient(): ApolloClient {
        // The size is 10 * 1024 * 1024, which is 10,485,760.
        return buildClient(DiskCacheFactory(10 * 1024 * 1024))
    }

    /**
     * Recurses into inline fragments, so a field selected only inside a fragment still counts. An
     * empty selection list gives false.
     */
    private fun containsIdField(fields: List<Selection>, name: String): Boolean {
        return fields.any {
            when (it) {
                is InlineFragment -> containsIdField(
                    it.selections,
                    name
                )

                is ResponseField -> it.responseName == name
            }
        }
    }

    private fun buildClient(factory: StoreProvider): ApolloClient {
        // Each call builds its own OkHttpClient with connect, read and write timeouts of 5, 20 and
        // 60 seconds. The two clients therefore share no connection pool.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .also { builder ->
                okHttpInterceptor.forEach {
                    builder.addInterceptor(it)
                }
            }
            .build()

        // Gives an object a cache key only when its parent's "id" value is a String and "id" is
        // among the parent's selections at any fragment depth. For example, "u1" with id selected
        // gives CacheKey("u1"), while a numeric 7 gives null.
        val objectIdResolver = object : ObjectIdResolver {
            override fun resolve(context: ResolverContext): CacheKey? {
                val fieldValue = context.parent.get(
                    "id",
                    context.field
                ).value
                val containsObjectId = containsIdField(
                    context.parent.selections,
                    "id"
                )
                // The cast runs first, so a non-String id yields null before the selection check
                // matters.
                return (fieldValue as? String)?.takeIf { containsObjectId }?.let(::CacheKey)
            }
        }

        // This resolver keys records by the "id" entry of the object map. It is passed to
        // createCache alongside objectIdResolver.
        val cacheKeyResolver = CacheKeyResolver()

        // The DateType adapter is registered here, so any query with that scalar must go through a
        // client built by this method.
        return ApolloClient.Builder()
            .serverUrl(graphqlServerUrl)
            .okHttpClient(okHttpClient)
            .addCustomScalarAdapter(DateType.type, dateUtilAdapter)
            .createCache(factory, cacheKeyResolver, objectIdResolver)
            .also { builder ->
                apolloInterceptor.forEach { builder.addInterceptor(it) }
            }
            .build()
    }

    /**
     * The default policy is NetworkOnly even though the query runs on cacheClient. asObservable
     * collects the flow again for each subscriber.
     */
    fun queryFlow(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null,
        responseFetcher: CachePolicy = CachePolicy.NetworkOnly
    ) = cacheClient
        .query(query)
        .responseFetcher(responseFetcher)
        .addAuthorization(authorization)
        .asFlow()
        // Only pass on responses that carry data.
        .filter { it.data != null }
        .asObservable()

    /**
     * networkFirst set to true maps to NetworkOnly, not NetworkFirst, and false maps to
     * CacheFirst. The query's name becomes the Result source.
     */
    suspend fun fetchWithPolicy(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null,
        networkFirst: Boolean = true
    ): Result<ApolloResponse<*>> {
        val policy = if (networkFirst) CachePolicy.NetworkOnly else CachePolicy.CacheFirst
        // Any Exception, CancellationException included, is returned as a Failure rather than
        // thrown.
        return try {
            val response = cacheClient
                .query(query)
                .responseFetcher(policy)
                .addAuthorization(authorization)
                .execute()
            Result.Success(query.name(), response)
        } catch (e: Exception) {
            Result.Failure(query.name(), e.toErrorInfo())
        }
    }

    /**
     * This has the same shape as fetchWithPolicy but runs on stubClient, so the answer is not
     * kept.
     */
    suspend fun fetchNetworkOnly(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null
    ): Result<ApolloResponse<*>> {
        return try {
            val response = stubClient
                .query(query)
                .responseFetcher(CachePolicy.NetworkOnly)
                .addAuthorization(authorization)
                .execute()
            Result.Success(query.name(), response)
        } catch (e: Exception) {
            Result.Failure(query.name(), e.toErrorInfo())
        }
    }

    /**
     * The fetch and the watch both use defaultFetchPolicy, so with Defaults.DEFAULT_FLAG set both
     * are CacheOnly.
     */
    fun queryResult(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null
    ): QueryErrorWatcher {
        return QueryErrorWatcher.create(
            cacheClient
                .query(query)
                .responseFetcher(defaultFetchPolicy)
                .watch(defaultFetchPolicy)
                .addAuthorization(authorization),
            externalAnalyticsUtil,
            watchErrors = reportErrors
        )
    }

    /**
     * runBlocking holds the calling thread until readCache returns.
     */
    fun hasCachedData() = runBlocking {
        cacheClient.cacheExecutor().readCache()
    }

    /** The cache client's store, for the views that write a fragment into it. */
    fun cacheExecutor() = cacheClient.cacheExecutor()

    /**
     * rxSingle runs the block only on subscribe, and again for each subscriber. stubClient keeps
     * nothing from the answer.
     */
    fun mutationFlow(mutation: n4.r0_2<*>, authorization: AuthorizationData? = null) =
        rxSingle {
            stubClient
                .mutation(mutation)
                .addAuthorization(authorization)
                .execute()
        }

    /**
     * This is the same as mutationFlow but runs through cacheClient and its store.
     */
    fun mutationFlowCache(mutation: n4.r0_2<*>, authorization: AuthorizationData? = null) =
        rxSingle {
            cacheClient
                .mutation(mutation)
                .addAuthorization(authorization)
                .execute()
        }

    /**
     * Failures are wrapped the same way as in fetchWithPolicy, with the mutation's name as source.
     */
    suspend fun mutateAwait(
        mutation: n4.r0_2<*>,
        authorization: AuthorizationData? = null
    ): Result<ApolloResponse<*>> = try {
        val response = cacheClient
            .mutation(mutation)
            .addAuthorization(authorization)
            .execute()
        Result.Success(mutation.name(), response)
    } catch (e: Exception) {
        Result.Failure(mutation.name(), e.toErrorInfo())
    }

    /**
     * This is a one-shot network query on stubClient, delivered as a Single.
     */
    fun queryNetworkFlow(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null,
    ) = rxSingle {
        stubClient
            .query(query)
            .responseFetcher(CachePolicy.NetworkOnly)
            .addAuthorization(authorization)
            .execute()
    }

    /**
     * The names the repositories call: queryObservable is queryFlow at its network-only default,
     * querySingle runs a query or a mutation once, mutateSingle is mutationFlow.
     */
    fun queryObservable(query: n4.a1_2<*>, authorization: AuthorizationData? = null) =
        queryFlow(query, authorization)

    /**
     * An n4.r0_2 goes to mutationFlow. Any other operation is cast to n4.a1_2, and that cast
     * throws ClassCastException when the operation is neither type.
     */
    fun querySingle(operation: n4.w0_2<*>, authorization: AuthorizationData? = null) =
        if (operation is n4.r0_2<*>) mutationFlow(operation, authorization)
        else queryNetworkFlow(operation as n4.a1_2<*>, authorization)

    fun mutateSingle(mutation: n4.r0_2<*>, authorization: AuthorizationData? = null) =
        mutationFlow(mutation, authorization)

    /**
     * The typed names the other callers use, each handing on to the member above it runs as:
     * executeMutation is mutationFlow, executeQuery is querySingle, observeQuery is queryFlow,
     * executeQueryAll gives the cached answer and then the server's, executeQueryNoCache runs
     * through the client that keeps nothing, fetchAwait is mutateAwait, and query and mutate are
     * observeQuery and executeMutation.
     */
    fun <D : n4.a1_2.a_2> query(query: n4.a1_2<D>, authorization: AuthorizationData? = null) =
        observeQuery(query, authorization)

    fun <D : n4.r0_2.a_2> mutate(mutation: n4.r0_2<D>, authorization: AuthorizationData? = null) =
        executeMutation(mutation, authorization)

    /**
     * Generic types are erased, so these casts never fail here. A wrong D only surfaces later as a
     * ClassCastException where the data is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : n4.r0_2.a_2> executeMutation(mutation: n4.r0_2<D>, authorization: AuthorizationData? = null) =
        mutationFlow(mutation, authorization) as Single<n4.e_2<D>>

    @Suppress("UNCHECKED_CAST")
    fun <D : n4.g0_2.a_2> executeQuery(operation: n4.w0_2<D>, authorization: AuthorizationData? = null) =
        querySingle(operation, authorization) as Single<n4.e_2<D>>

    @Suppress("UNCHECKED_CAST")
    fun <D : n4.a1_2.a_2> observeQuery(
        query: n4.a1_2<D>,
        authorization: AuthorizationData? = null,
        responseFetcher: CachePolicy = CachePolicy.NetworkOnly,
    ) = queryFlow(query, authorization, responseFetcher) as Observable<n4.e_2<D>>

    /**
     * CacheAndNetwork lets the Observable carry more than one response for one subscription.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : n4.a1_2.a_2> executeQueryAll(query: n4.a1_2<D>, authorization: AuthorizationData? = null) =
        queryFlow(query, authorization, CachePolicy.CacheAndNetwork) as Observable<n4.e_2<D>>

    /**
     * The Single becomes an Observable that emits once and then completes.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : n4.a1_2.a_2> executeQueryNoCache(query: n4.a1_2<D>, authorization: AuthorizationData? = null) =
        queryNetworkFlow(query, authorization).toObservable() as Observable<n4.e_2<D>>

    @Suppress("UNCHECKED_CAST")
    suspend fun <D : n4.r0_2.a_2> fetchAwait(mutation: n4.r0_2<D>, authorization: AuthorizationData? = null) =
        mutateAwait(mutation, authorization) as Result<n4.e_2<D>>

    /**
     * watchObservable is queryAndCache as an Observable: the cached answer, else the server's, then
     * each change the cache sees; queryObservableCached is the same watch; queryCached answers once,
     * from the cache first, else from the server.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : n4.a1_2.a_2> watchObservable(query: n4.a1_2<D>, authorization: AuthorizationData? = null) =
        flow { emitAll(queryAndCache(query, authorization)) }.asObservable() as Observable<n4.e_2<D>>

    fun <D : n4.a1_2.a_2> queryObservableCached(query: n4.a1_2<D>, authorization: AuthorizationData? = null) =
        watchObservable(query, authorization)

    fun <D : n4.a1_2.a_2> queryCached(query: n4.a1_2<D>, authorization: AuthorizationData? = null) =
        observeQuery(query, authorization, CachePolicy.CacheFirst)

    companion object {
        // @JvmStatic lets Java call this statically. It uses queryFlow's NetworkOnly default and
        // no authorization, so the header falls back to the signed-in user.
        @JvmStatic
        fun <D : n4.a1_2.a_2> observeQuery(client: GraphqlClient, query: n4.a1_2<D>) = client.observeQuery(query)
    }

    /**
     * Here networkFirst maps to NetworkFirst, unlike fetchWithPolicy, where it maps to
     * NetworkOnly.
     */
    fun queryPolicyResult(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null,
        networkFirst: Boolean = false
    ): QueryErrorWatcher {
        return QueryErrorWatcher.create(
            cacheClient
                .query(query)
                .responseFetcher(if (networkFirst) CachePolicy.NetworkFirst else CachePolicy.CacheFirst)
                .watch(defaultFetchPolicy)
                .addAuthorization(authorization),
            externalAnalyticsUtil,
            watchErrors = reportErrors
        )
    }

    /**
     * The name is read before the chain so the catch block can report it. That block does not
     * rethrow, so after an error collectors see the flow complete rather than fail.
     */
    suspend fun queryAndCache(
        query: n4.a1_2<*>,
        authorization: AuthorizationData? = null,
        networkFirst: Boolean = false
    ) : Flow<ApolloResponse<*>> {
        val name = query.name()
        return cacheClient
            .query(query)
            .responseFetcher(if (networkFirst) CachePolicy.NetworkFirst else CachePolicy.CacheFirst)
            .watch(defaultFetchPolicy)
            .addAuthorization(authorization)
            .watchFlow()
            // Only pass on responses that carry data.
            .filter { it.data != null }
            .catch { QueryErrorWatcher.postError(it, externalAnalyticsUtil, name, watchErrors = reportErrors) }
    }

    /**
     * source holds the operation's name. Failure extends Result<Nothing>, and because T is
     * covariant it fits any Result<T>.
     */
    sealed class Result<out T : Any>(val source: String) {
        class Success<out T : Any>(source: String, val response: T) : Result<T>(source)
        class Failure(source: String, val error: ErrorInfo) : Result<Nothing>(source)

        /**
         * A Success's response mapped through block. A null from block becomes a Conversion Error
         * Failure, and a throw a Failure of that throwable (in debug builds it is also rethrown on
         * the main looper); a Failure passes through.
         */
        inline fun <reified R : Any> convertTo(block: (T) -> R?): Result<R> = when (this) {
            is Failure -> Failure(source, error)
            is Success -> try {
                // R is reified, which is what lets the message use R::class.java. For example, a
                // null from block on a Success with source "GetUser" gives a Failure whose text
                // starts with "Conversion Error" and names that source.
                block(response)?.let { Success(source, it) } ?: Failure(
                    source,
                    ErrorInfo("Conversion Error\nsource:\t$source\nfromType:\t${response::class.java}\ntoType:\t${R::class.java}"),
                )
            } catch (throwable: Throwable) {
                // The Failure below is returned whether or not the runnable is posted. Because
                // Throwable is caught, Errors are wrapped here too.
                if (Defaults.DEFAULT_FLAG) {
                    android.os.Handler(android.os.Looper.getMainLooper()).post(SneakyThrowingRunnable(throwable))
                }
                Failure(source, throwable.toErrorInfo())
            }
        }
    }

    /**
     * Each getStore call creates a new placeholder store.
     */
    internal class StubCacheFactory : StoreProvider() {
        override fun getStore(): CollectionStore = PlaceholderRecordStore()
    }

    // Cache that stores nothing and only logs each call.
    private class PlaceholderRecordStore : CollectionStore {
        /**
         * An empty dump means reads through stubClient always miss.
         */
        override suspend fun dump() = emptyMap<String, Store.Codec<*>>().also {
            LogUtils.logMessage(LogRoot.root, "PongDDD", "dump()")
        }

        /**
         * The requested keys are ignored and no record is ever returned.
         */
        override suspend fun loadRecords(
            collection: Collection<String>,
            cacheHeaders: CacheHeaders
        ) = emptySet<Store.Codec<*>>().also {
            LogUtils.logMessage(LogRoot.root, "PongDDD", "loadRecords(key)")
        }

        override suspend fun clearAll() {
            LogUtils.logMessage(LogRoot.root, "PongDDD", "clearAll()")
        }

        /**
         * Incoming records are dropped, and an empty set is returned as the changed keys.
         */
        override suspend fun merge(
            collection: Collection<Store.Codec<*>>,
            cacheHeaders: CacheHeaders,
            recordMerger: FlowMapper
        ): Set<String> {
            LogUtils.logMessage(
                LogRoot.root, "PongDDD",
                "merge(records: Collection<Record>, cacheHeaders: CacheHeaders, " +
                        "recordMerger: RecordMerger): Set<String>"
            )
            return emptySet()
        }
    }

    /**
     * Only String ids produce a key. For example, {"id": "a1"} gives CacheKey("a1"), while {"id":
     * 5} or a missing id gives null.
     */
    internal class CacheKeyResolver : KeyResolver {
        override fun resolveKey(obj: Map<String, Any?>, context: KeyResolverContext): CacheKey? {
            return (obj["id"] as? String)?.let(::CacheKey)
        }
    }
}
