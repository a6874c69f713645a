// Stands in for androidx.lifecycle classes under the obfuscated names the tree uses for them (MutableLiveData as
// j0_2, c0_2, a0_2, h0_2; LiveData as g0_2; ViewModel as e1_2; SavedStateHandle as t0_2): typealiases of the
// served lifecycle libraries.
// Its file class has a name of its own: under the default LifecycleKt it hid the lifecycle library's own LifecycleKt
// (Lifecycle.coroutineScope, which lifecycleScope reads).
@file:JvmName("LifecycleAliases")
package androidx.lifecycle

typealias j0_2<T> = MutableLiveData<T>
typealias c0_2<T> = MutableLiveData<T>
typealias a0_2<T> = MutableLiveData<T>
typealias h0_2<T> = MutableLiveData<T>
typealias g0_2<T> = LiveData<T>
typealias e1_2 = ViewModel
typealias t0_2 = SavedStateHandle
