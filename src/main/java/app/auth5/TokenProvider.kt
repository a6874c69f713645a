/*
 * Resolves an authorization token for a GraphQL request based on its auth type. TOKEN returns the
 * given id and USER returns the user token unchanged. PAGE and BUSINESS fetch a token with a
 * refresh query. Those refreshes go through a cache of state flows, kept per user token and keyed
 * by id, and all cache work runs on one dedicated thread. Later requests reuse a pending or
 * successful refresh, and only an errored one is retried. The caller waits for the first finished
 * state and maps it to a Success holding the token or a Failure holding the error; reset or a new
 * user token drops every cached flow.
 */
package app.auth5

import android.os.Handler
import android.os.Looper
import app.coroutine.context.ApolloResponse as GraphqlResponse
import com.apollographql.apollo.api.Error as GraphqlError
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.graphql3.BusinessRefreshTokenQuery
import app.graphql3.BuildConfig as Defaults
import app.graphql3.PageRefreshTokenQuery
import app.graphql4.GraphqlClient
import app.graphql4.SneakyThrowingRunnable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import logging.LogRoot
import logging.LogRoot.logWithTag

/**
 * A refresh takes the id and the user token, and its Success payload must be a TokenResponse,
 * since TokenFlowCache casts it to one.
 */
private typealias Refresh = suspend (String, String) -> GraphqlClient.Result<*>

class TokenProvider(private val apolloClientProvider: ClientProvider) {

    data class TokenResponse(
        val token: String?,
        val errors: List<GraphqlError>?,
    )

    interface ClientProvider {
        val client: GraphqlClient
    }

    // One thread runs every refreshFlow call, so reads and writes of each cache's flows map never
    // overlap.
    private val coroutineContext: CoroutineContext = newSingleThreadContext("TokenProviderContext")
    // The cache is replaced as a whole rather than cleared, so flows that earlier callers already
    // hold are left untouched.
    private var tokenCache: TokenFlowCache = createCache()

    fun reset() {
        tokenCache = createCache()
    }

    // Returns a Result whose Success payload is the token string. For TOKEN and USER it returns at
    // once; for PAGE and BUSINESS it suspends until a refresh for that id has finished.
    suspend fun getOrCreateFlow(
        userToken: String,
        id: String,
        type: GraphqlClient.AuthType,
    ): GraphqlClient.Result<*> {
        val source = "getOrCreateFlow ${type.name}"
        when (type) {
            GraphqlClient.AuthType.TOKEN -> {
                return GraphqlClient.Result.Success(source, id)
            }
            GraphqlClient.AuthType.USER -> {
                return GraphqlClient.Result.Success(source, userToken)
            }
            GraphqlClient.AuthType.PAGE,
            GraphqlClient.AuthType.BUSINESS,
            -> {
                // Continue
            }
        }
        // The else branch is only reached by TOKEN or USER, which the first when has already
        // returned for.
        val refresh: Refresh = when (type) {
            GraphqlClient.AuthType.PAGE -> ::refreshPageToken
            GraphqlClient.AuthType.BUSINESS -> ::refreshBusinessToken
            else -> return GraphqlClient.Result.Failure(source, ErrorInfo("Impossible case"))
        }
        // A different user token swaps in a fresh cache, so a token fetched under one user is
        // never served for another.
        if (userToken != tokenCache.userToken) {
            tokenCache = createCache(userToken)
        }
        val flow = tokenCache.refreshFlow(id, type, refresh)
        // Skips Initializing and suspends until the state is TokenState or ErrorState.
        val refreshState = flow.firstOrNull { it.finished }
        return when {
            refreshState == null -> {
                GraphqlClient.Result.Failure(source, ErrorInfo("Refresh Token for $type id:$id never finish."))
            }
            refreshState is TokenFlowCache.RefreshState.ErrorState -> {
                GraphqlClient.Result.Failure(source, refreshState.error)
            }
            refreshState is TokenFlowCache.RefreshState.TokenState -> {
                GraphqlClient.Result.Success(source, refreshState.token)
            }
            else -> {
                GraphqlClient.Result.Failure(source, ErrorInfo("Impossible case"))
            }
        }
    }

    private class TokenFlowCache(
        private val coroutineContext: CoroutineContext,
        val userToken: String,
    ) {

        /**
         * finished is false only for Initializing, which is the condition getOrCreateFlow waits
         * on.
         */
        sealed class RefreshState(val finished: Boolean) {
            data object Initializing : RefreshState(false)
            class TokenState(val token: String) : RefreshState(true)
            class ErrorState(val error: ErrorInfo) : RefreshState(true)
        }

        /**
         * Keyed by id alone, so within one cache a PAGE and a BUSINESS request with the same id
         * share one entry.
         */
        private val flows: MutableMap<String, MutableStateFlow<RefreshState>> = mutableMapOf()

        suspend fun refreshFlow(
            id: String,
            type: GraphqlClient.AuthType,
            refresh: Refresh,
        ): Flow<RefreshState> = withContext(coroutineContext) {
            LogRoot.logWithTag("Pong", "getOrCreateFlow")
            // An entry in ErrorState counts as absent, so the next call starts a new refresh.
            // Initializing and TokenState entries are reused.
            val found = flows[id]?.takeUnless { it.value is RefreshState.ErrorState }
            if (found != null) {
                val result = found.asStateFlow()
                LogRoot.logWithTag("Pong", "getOrCreateFlow end")
                return@withContext result
            }
            val flow = MutableStateFlow<RefreshState>(
                RefreshState.Initializing,
            )
            // The flow is stored before the launch, so a later call on this thread finds it
            // instead of starting a second refresh for the same id.
            flows[id] = flow
            // This job is a child of withContext, which waits for its children. refreshFlow
            // therefore returns only after the state has been set to finished.
            launch {
                val refreshResult: GraphqlClient.Result<*> = refresh(id, userToken)
                when (refreshResult) {
                    is GraphqlClient.Result.Failure -> {
                        flow.value = RefreshState.ErrorState(refreshResult.error)
                    }
                    is GraphqlClient.Result.Success -> {
                        // If the payload is not a TokenResponse, this cast throws and the
                        // exception is not caught here.
                        val tokenResponse = refreshResult.response as TokenResponse
                        val token = tokenResponse.token
                        if (token != null) {
                            flow.value = RefreshState.TokenState(token)
                        } else {
                            // getOrCreateFlow only sends PAGE and BUSINESS here, but every type is
                            // listed to make the when exhaustive. For example, BUSINESS with a
                            // first error message "denied" yields "refreshBusinessToken error:
                            // denied"; with no errors it yields "refreshBusinessToken error:
                            // unknown".
                            val errorMessagePrefix = when (type) {
                                GraphqlClient.AuthType.TOKEN -> "refreshUnknownToken error: "
                                GraphqlClient.AuthType.USER -> "refreshUnknownToken error: "
                                GraphqlClient.AuthType.PAGE -> "refreshPageToken error: "
                                GraphqlClient.AuthType.BUSINESS -> "refreshBusinessToken error: "
                            }
                            val firstError = tokenResponse.errors?.firstOrNull()
                            val errorMessage = if (firstError != null) {
                                errorMessagePrefix + firstError.message
                            } else {
                                errorMessagePrefix + "unknown"
                            }
                            flow.value = RefreshState.ErrorState(ErrorInfo(errorMessage))
                        }
                    }
                }
            }
            val result = flow.asStateFlow()
            LogRoot.logWithTag("Pong", "getOrCreateFlow end")
            result
        }
    }

    // Authorizes the query with the user token under the TOKEN auth type. A Failure is rebuilt
    // with its source and error. If data or business is null, the token is null, and
    // TokenFlowCache turns that into an ErrorState.
    private suspend fun refreshBusinessToken(businessId: String, userToken: String): GraphqlClient.Result<*> {
        val result = apolloClientProvider.client.fetchNetworkOnly(
            BusinessRefreshTokenQuery(businessId),
            GraphqlClient.AuthorizationData(userToken, GraphqlClient.AuthType.TOKEN),
        )
        return when (result) {
            is GraphqlClient.Result.Failure -> {
                GraphqlClient.Result.Failure(result.source, result.error)
            }
            is GraphqlClient.Result.Success -> {
                try {
                    // If the response is not of the expected type, the cast throws and the catch
                    // turns it into a Failure. In debug builds the throwable is also posted to the
                    // main looper.
                    val response = result.response as GraphqlResponse<BusinessRefreshTokenQuery.Data>
                    val token = response.data?.business?.token
                    GraphqlClient.Result.Success(result.source, TokenResponse(token, response.errors))
                } catch (throwable: Throwable) {
                    if (Defaults.DEBUG) {
                        Handler(Looper.getMainLooper()).post(SneakyThrowingRunnable(throwable))
                    }
                    GraphqlClient.Result.Failure(result.source, throwable.toErrorInfo())
                }
            }
        }
    }

    // Works like refreshBusinessToken but runs the page query and reads data.page.token.
    private suspend fun refreshPageToken(pageId: String, userToken: String): GraphqlClient.Result<*> {
        val result = apolloClientProvider.client.fetchNetworkOnly(
            PageRefreshTokenQuery(pageId),
            GraphqlClient.AuthorizationData(userToken, GraphqlClient.AuthType.TOKEN),
        )
        return when (result) {
            is GraphqlClient.Result.Failure -> {
                GraphqlClient.Result.Failure(result.source, result.error)
            }
            is GraphqlClient.Result.Success -> {
                try {
                    val response = result.response as GraphqlResponse<PageRefreshTokenQuery.Data>
                    val token = response.data?.page?.token
                    GraphqlClient.Result.Success(result.source, TokenResponse(token, response.errors))
                } catch (throwable: Throwable) {
                    if (Defaults.DEBUG) {
                        Handler(Looper.getMainLooper()).post(SneakyThrowingRunnable(throwable))
                    }
                    GraphqlClient.Result.Failure(result.source, throwable.toErrorInfo())
                }
            }
        }
    }

    // Every cache shares the provider's single-thread context, so caches created by reset or by a
    // user change stay on the same thread.
    private fun createCache(userToken: String = ""): TokenFlowCache {
        return TokenFlowCache(coroutineContext, userToken)
    }
}
