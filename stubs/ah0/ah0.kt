// Stands in for RxJava 3's disposables under the names the tree uses for them (ah0.a_2 CompositeDisposable,
// ah0.DisposableContainer): typealiases of the served RxJava 3.
package ah0

typealias a_2 = io.reactivex.rxjava3.disposables.CompositeDisposable
typealias DisposableContainer = io.reactivex.rxjava3.disposables.DisposableContainer
