// Stands in for RxJava 3 classes (DisposableContainer, Disposable) as typealiases,
// which the tree names in the invented package app.disposable.
package app.disposable

typealias DisposableContainer = io.reactivex.rxjava3.disposables.CompositeDisposable
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
