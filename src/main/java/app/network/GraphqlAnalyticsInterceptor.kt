/*
 * Logs each outgoing GraphQL operation by name, then wraps the chain's response flow so every
 * emitted ApolloResponse is checked before it reaches the caller. ErrorCheckingFlow gives each
 * collector an ErrorCheckingCollector, which reads the interceptor's locale manager and event
 * tracker. When a response carries errors, the first one is turned into a BditCoreError with a
 * localized context and the response's cid extension, logged, and thrown, which ends collection.
 * Responses without errors pass through unchanged.
 */
package app.network

import app.analytics.EventTracker
import app.interceptor.ApolloInterceptor
import app.interceptor.ApolloInterceptorChain
import app.coroutine.context.ApolloResponse
import app.coroutine.context.PaymentRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.injection2.ApplicationHolder
import localization.LocaleManager
import logging.LogRoot
import com.branotix.core.error.BditCoreError
import logging.LogUtils

class GraphqlAnalyticsInterceptor(
    private val languageManager: LocaleManager,
    private val externalAnalyticsUtil: EventTracker
) : ApolloInterceptor {

    override fun intercept(request: PaymentRequest, chain: ApolloInterceptorChain): Flow<Any?> {
        LogUtils.logMessage(LogRoot.root, "graphqlSendCnt", "graphqlSendCnt ${request.operation.name()}")
        val flow = chain.proceed(request)

        // Wrapping is lazy: no check runs until the returned flow is collected.
        return ErrorCheckingFlow(flow, this)
    }

    class ErrorCheckingFlow(
        private val flow: Flow<Any?>,
        private val interceptor: GraphqlAnalyticsInterceptor
    ) : Flow<Any?> {

        override suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(ErrorCheckingCollector(collector, interceptor))
        }

        class ErrorCheckingCollector(
            private val collector: FlowCollector<Any?>,
            private val interceptor: GraphqlAnalyticsInterceptor
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Every emitted value must be an ApolloResponse; any other value fails the cast
                // with ClassCastException.
                val response = value as ApolloResponse<*>
                if (response.hasErrors()) {
                    val error = response.errors?.firstOrNull()
                    if (error != null) {
                        // Report the first GraphQL error and abort the flow with it
                        val localizedContext = interceptor.languageManager.localizeContext(ApplicationHolder.application)
                        // A missing or non-String cid becomes null rather than failing.
                        val cid = response.extensions["cid"] as? String
                        val bditCoreError = BditCoreError(localizedContext, error, cid)
                        interceptor.externalAnalyticsUtil.logDebugError("bdit_core_error", bditCoreError)
                        throw bditCoreError
                    }
                }
                collector.emit(value)
            }
        }
    }
}
