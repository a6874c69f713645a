// Stands in for RxJava 2's io.reactivex.disposables classes under the names the tree uses for them (lh0.*):
// typealiases of the served RxJava 2.
package lh0

typealias a_2 = io.reactivex.disposables.CompositeDisposable
typealias b_2 = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias Disposable = io.reactivex.disposables.Disposable
