// Stands in for RxJava 3 classes (Single2) as typealiases,
// which the tree names in the invented package app.stream.
package app.stream

typealias Single2<T> = io.reactivex.rxjava3.core.Single<T>
