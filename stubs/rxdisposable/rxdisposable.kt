// Stands in for RxJava 3 classes (Disposable, CompositeDisposable) as typealiases,
// which the tree names in the invented package rxdisposable.
package rxdisposable

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable
