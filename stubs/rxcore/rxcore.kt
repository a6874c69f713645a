// Stands in for RxJava 3 classes (Single) as typealiases,
// which the tree names in the invented package rxcore.
package rxcore

typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
