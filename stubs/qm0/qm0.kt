// Stands in for kotlinx.coroutines.flow under the names the tree uses for it (qm0.m0_2 StateFlow,
// qm0.y_2 MutableStateFlow, qm0.e_2 Flow, qm0.g_2 the FlowKt facade): typealiases and a facade that hand on
// to the served kotlinx-coroutines.
package qm0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

typealias m0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias y_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias e_2<T> = Flow<T>

object g_2 {
    @JvmStatic fun <T> u(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
