// Stands in for RxJava 3 classes (DisposableContainer, Disposable) as typealiases,
// which the tree names in the invented package disposable.
package disposable

typealias DisposableContainer = io.reactivex.rxjava3.disposables.CompositeDisposable
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
