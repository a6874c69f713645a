// Stands in for RxJava 3 classes (Disposable) as typealiases,
// which the tree names in the invented package app.reactive.disposable.
package app.reactive.disposable

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
