// Stands in for RxJava 3 classes (Disposable) as typealiases,
// which the tree names in the invented package app.reactive.
package app.reactive

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
