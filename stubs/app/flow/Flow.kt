// Stand-in for kotlinx.coroutines' Flow and FlowCollector under the names the app's interceptors use: a flow of
// the answers an interceptor passes on.
package app.flow

typealias FlowCollectorSource = kotlinx.coroutines.flow.Flow<Any?>
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
