// Stand-in for Apollo's runtime interceptor API (ApolloInterceptor, its chain and the request it passes on) under
// the package GraphqlClient and the app's interceptors (AuthInterceptor, FirebaseAuthWaitInterceptor,
// GraphqlAnalyticsInterceptor) import it from, in the flow form they implement. app.coroutine.ApolloClient
// runs each request through them in order; each answer is one ApolloResponse (n4.e_2) in the flow.
package app.interceptor

import kotlinx.coroutines.flow.Flow

class ApolloRequest(val operation: n4.w0_2<*>, val headers: List<Pair<String, String>>) {
    fun newBuilder() = Builder(operation, headers)

    class Builder(private val operation: n4.w0_2<*>, headers: List<Pair<String, String>>) {
        private val headers = headers.toMutableList()
        fun addHeader(name: String, value: String) = apply { headers.add(name to value) }
        fun build() = ApolloRequest(operation, headers)
    }
}

interface ApolloInterceptorChain {
    fun proceed(request: ApolloRequest): Flow<Any?>
}

interface ApolloInterceptor {
    fun intercept(request: ApolloRequest, chain: ApolloInterceptorChain): Flow<Any?>
}
