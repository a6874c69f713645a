// Stands in for RxJava 3's io.reactivex.rxjava3.disposables classes under the names the tree uses for them
// (ii0.*): typealiases of the served RxJava 3, and Disposables.a() for the shared disposed Disposable.
package ii0

import io.reactivex.rxjava3.disposables.CompositeDisposable as RxCompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable as RxDisposable

typealias a_2 = RxCompositeDisposable
typealias b_2 = RxDisposable
typealias CompositeDisposable = RxCompositeDisposable
typealias Disposable = RxDisposable

object Disposables {
    @JvmStatic fun a(): RxDisposable = RxDisposable.disposed()
}
