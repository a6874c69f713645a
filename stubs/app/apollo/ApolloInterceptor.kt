// Stand-in for Apollo's interceptor API under the package the app's interceptors import it from: the same
// interfaces as app.interceptor, which GraphqlClient takes.
package app.apollo

typealias ApolloInterceptor = app.interceptor.ApolloInterceptor
typealias ApolloInterceptorChain = app.interceptor.ApolloInterceptorChain
