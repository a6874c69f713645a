// Stand-in for Apollo's runtime interceptor API (ApolloInterceptor, its chain and the request it passes on) under
// the package GraphqlClient imports it from. app.coroutine.ApolloClient runs each request through them in order.
package app.interceptor

class ApolloRequest(val operation: n4.w0_2<*>, val headers: List<Pair<String, String>>) {
    fun newBuilder() = Builder(operation, headers)

    class Builder(private val operation: n4.w0_2<*>, headers: List<Pair<String, String>>) {
        private val headers = headers.toMutableList()
        fun addHeader(name: String, value: String) = apply { headers.add(name to value) }
        fun build() = ApolloRequest(operation, headers)
    }
}

interface ApolloInterceptorChain {
    suspend fun proceed(request: ApolloRequest): n4.e_2<*>
}

interface ApolloInterceptor {
    suspend fun intercept(request: ApolloRequest, chain: ApolloInterceptorChain): n4.e_2<*>
}
