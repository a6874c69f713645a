// Stand-in for Apollo's runtime client (ApolloClient, its Builder and the call it makes, here QueryWatcher) under
// the names GraphqlClient uses. It posts each operation as GraphQL-over-HTTP JSON through OkHttp, reads the answer
// through the operation's own generated adapters (the served Apollo 4 JSON reader underneath), and reads and
// writes whole answers in the client's CollectionStore under the fetch policy asked for; each object of an answer
// that the KeyResolver keys changes the object under the same key in every stored answer, as a normalized cache does.
@file:OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)

package app.coroutine

import apollo.cache.CachePolicy
import app.data.codec.CacheHeaders
import app.data.codec.CacheKey
import app.data.codec.CollectionStore
import app.data.codec.FlowMapper
import app.data.codec.KeyResolver
import app.data.codec.KeyResolverContext
import app.data.codec.Store
import app.interceptor.ApolloInterceptor
import app.interceptor.ApolloInterceptorChain
import app.interceptor.ApolloRequest
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.json.readAny
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.CacheMissException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.IOException

class ApolloClient private constructor(
    val serverUrl: String,
    val okHttpClient: OkHttpClient,
    val customScalarAdapters: n4.a0_2,
    val interceptors: List<ApolloInterceptor>,
    val store: CollectionStore?,
    private val keyResolver: KeyResolver?,
) {
    /** Keys of the records each write changed, for the watchers. */
    internal val changedKeys = MutableSharedFlow<Set<String>>(extraBufferCapacity = 64)

    /** One write at a time: each reads the stored answers and writes them back changed. */
    private val writing = Mutex()

    /**
     * Writes an answer's data under its key, and each object in it that the key resolver keys into every stored
     * answer that holds an object under the same key (the fields that answer selects take the new values, those the
     * new object lacks stay); the keys of the answers that changed.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun write(key: String, data: Map<String, Any?>, context: KeyResolverContext): Set<String> {
        val store = store ?: return emptySet()
        val objects = mutableMapOf<CacheKey, Map<String, Any?>>()
        fun collect(value: Any?) {
            if (value is Map<*, *>) keyResolver?.resolveKey(value as Map<String, Any?>, context)?.let { objects[it] = value }
            (value as? Map<*, *>)?.values?.forEach(::collect) ?: (value as? List<*>)?.forEach(::collect)
        }
        fun update(value: Any?): Any? = when (value) {
            is Map<*, *> -> (value as Map<String, Any?>).mapValues { update(it.value) }.let { stored ->
                keyResolver?.resolveKey(stored, context)?.let(objects::get)?.let { merge(stored, it) } ?: stored
            }
            is List<*> -> value.map(::update)
            else -> value
        }
        collect(data)
        return writing.withLock {
            val others = if (objects.isEmpty()) emptyList() else store.dump().values.filter { it.key != key }
                .mapNotNull { record -> (update(record.fields) as Map<String, Any?>).takeIf { it != record.fields }?.let { Store.Codec(record.key, it) } }
            store.merge(others + Store.Codec(key, mapOf("data" to data)), CacheHeaders.NONE, FlowMapper.DEFAULT)
        }
    }

    /**
     * A stored object with an answer's one: the fields it selects take the answer's; objects (unless their ids differ) and
     * lists of as many items merge.
     */
    private fun merge(stored: Any?, incoming: Any?): Any? = when {
        stored is Map<*, *> && incoming is Map<*, *> && (stored["id"] ?: incoming["id"]) == (incoming["id"] ?: stored["id"]) ->
            stored + incoming.filterKeys { it in stored }.mapValues { (name, value) -> merge(stored[name], value) }
        stored is List<*> && incoming is List<*> && stored.size == incoming.size -> stored.zip(incoming, ::merge)
        else -> incoming
    }

    fun query(query: n4.a1_2<*>) = QueryWatcher(this, query)

    fun mutation(mutation: n4.r0_2<*>) = QueryWatcher(this, mutation)

    class Builder {
        private var serverUrl: String? = null
        private var okHttpClient: OkHttpClient? = null
        private val adapters = mutableMapOf<n4.CustomScalarType, n4.a_2<*>>()
        private val interceptors = mutableListOf<ApolloInterceptor>()
        private var store: CollectionStore? = null
        private var keyResolver: KeyResolver? = null

        fun serverUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }
        fun okHttpClient(okHttpClient: OkHttpClient) = apply { this.okHttpClient = okHttpClient }
        fun addCustomScalarAdapter(type: n4.CustomScalarType, adapter: n4.a_2<*>) = apply { adapters[type] = adapter }
        fun addInterceptor(interceptor: ApolloInterceptor) = apply { interceptors.add(interceptor) }
        fun store(store: CollectionStore, keyResolver: KeyResolver) = apply { this.store = store; this.keyResolver = keyResolver }

        fun build() = ApolloClient(
            checkNotNull(serverUrl) { "serverUrl is missing" },
            okHttpClient ?: OkHttpClient(),
            adapters.entries.fold(n4.a0_2.Builder()) { builder, (type, adapter) -> builder.add(type, adapter) }.build(),
            interceptors.toList(),
            store,
            keyResolver,
        )
    }
}

class QueryWatcher(private val client: ApolloClient, val operation: n4.w0_2<*>) {
    private val headers = mutableListOf<Pair<String, String>>()
    var fetchPolicy: CachePolicy = CachePolicy.NetworkOnly
    var refetchPolicy: CachePolicy? = null

    fun addHeader(name: String, value: String) = apply { headers.add(name to value) }

    /** One answer, by the fetch policy: from the store, from the server, or the one then the other. */
    suspend fun execute(): n4.e_2<*> = when (fetchPolicy) {
        CachePolicy.CacheOnly -> fromStore() ?: throw CacheMissException(cacheKey(), "data")
        CachePolicy.CacheFirst, CachePolicy.CacheAndNetwork -> fromStore() ?: fromNetwork()
        CachePolicy.NetworkFirst -> try {
            fromNetwork()
        } catch (e: ApolloNetworkException) {
            fromStore() ?: throw e
        }
        CachePolicy.NetworkOnly -> fromNetwork()
    }

    /** execute() as a flow; CacheAndNetwork gives the stored answer, then the server's. */
    fun asFlow(): Flow<n4.e_2<*>> = flow {
        if (fetchPolicy == CachePolicy.CacheAndNetwork) fromStore()?.let { emit(it) }
        emit(if (fetchPolicy == CachePolicy.CacheAndNetwork) fromNetwork() else execute())
    }

    /** The first answer, then the stored answer again each time a write changes it. */
    fun watch(): Flow<n4.e_2<*>> = flow {
        emit(execute())
        val key = cacheKey()
        client.changedKeys.filter { key in it }.mapNotNull { fromStore() }.collect { emit(it) }
    }

    private suspend fun fromStore(): n4.e_2<*>? {
        val record = client.store?.loadRecords(listOf(cacheKey()), CacheHeaders.NONE)?.firstOrNull() ?: return null
        // An answer that lost a field it selects (a list that another answer changed) is missed, as a record would be.
        return runCatching { parse(MapJsonReader(record.fields)) }.getOrNull()
    }

    private suspend fun fromNetwork(): n4.e_2<*> {
        val response = interceptors(0).proceed(ApolloRequest(operation, headers.toList())).single() as n4.e_2<*>
        val data = response.rawData
        if (data != null) {
            val changed = client.write(cacheKey(), data, KeyResolverContext(variables()))
            if (changed.isNotEmpty()) client.changedKeys.tryEmit(changed)
        }
        return response
    }

    private fun interceptors(index: Int): ApolloInterceptorChain = object : ApolloInterceptorChain {
        override fun proceed(request: ApolloRequest): Flow<Any?> =
            if (index < client.interceptors.size) client.interceptors[index].intercept(request, interceptors(index + 1))
            else flow { emit(post(request)) }
    }

    private suspend fun post(request: ApolloRequest): n4.e_2<*> = withContext(Dispatchers.IO) {
        val body = Buffer()
        BufferedSinkJsonWriter(body).use { writer ->
            writer.beginObject()
            writer.name("operationName").value(operation.name())
            writer.name("variables").beginObject()
            operation.d(r4.h_2.of(writer), client.customScalarAdapters, false)
            writer.endObject()
            writer.name("query").value(operation.c())
            writer.endObject()
        }
        val httpRequest = Request.Builder()
            .url(client.serverUrl)
            .post(body.readByteArray().toRequestBody("application/json".toMediaType()))
            .header("X-APOLLO-OPERATION-ID", operation.b())
            .header("X-APOLLO-OPERATION-NAME", operation.name())
            .apply { request.headers.forEach { (name, value) -> addHeader(name, value) } }
            .build()
        val httpResponse = try {
            client.okHttpClient.newCall(httpRequest).execute()
        } catch (e: IOException) {
            throw ApolloNetworkException("Failed to execute GraphQL http network request", e)
        }
        httpResponse.use {
            if (!it.isSuccessful) {
                throw ApolloHttpException(it.code, emptyList(), null, "Http request failed with status code `${it.code}`")
            }
            parse(BufferedSourceJsonReader(it.body!!.source()))
        }
    }

    /** Reads {"data", "errors", "extensions"}; data through the operation's own adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun parse(jsonReader: JsonReader): n4.e_2<*> {
        val reader = r4.f_2.of(jsonReader)
        var data: Any? = null
        var rawData: Map<String, Any?>? = null
        var errors: List<Error>? = null
        var extensions: Map<String, Any?> = emptyMap()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "data" -> if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
                    rawData = reader.readAny() as Map<String, Any?>
                    data = (operation.a() as n4.a_2<Any?>).a(r4.f_2.of(MapJsonReader(rawData)), client.customScalarAdapters)
                }
                "errors" -> errors = (reader.readAny() as List<Map<String, Any?>>).map(::toError)
                "extensions" -> extensions = reader.readAny() as Map<String, Any?>
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return n4.e_2(data, errors, extensions, rawData)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toError(error: Map<String, Any?>): Error = Error.Builder(error["message"] as? String ?: "")
        .apply {
            (error["path"] as? List<Any>)?.let { path(it) }
            (error["extensions"] as? Map<String, Any?>)?.forEach { (key, value) -> putExtension(key, value) }
        }
        .build()

    @Suppress("UNCHECKED_CAST")
    private fun variables(): Map<String, Any?> = MapJsonWriter().apply {
        beginObject()
        operation.d(r4.h_2.of(this), client.customScalarAdapters, false)
        endObject()
    }.root() as Map<String, Any?>

    private fun cacheKey(): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { writer ->
            writer.beginObject()
            operation.d(r4.h_2.of(writer), client.customScalarAdapters, false)
            writer.endObject()
        }
        return "${operation.name()}(${buffer.readUtf8()})"
    }
}
