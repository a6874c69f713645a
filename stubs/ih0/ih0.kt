// Stands in for RxJava 2's io.reactivex core classes under the names the tree uses for them (ih0.*):
// Kotlin-only names, so typealiases of the served RxJava 2.
package ih0

typealias m_2<T> = io.reactivex.Single<T>
typealias n_2<T> = io.reactivex.SingleEmitter<T>
typealias i_2<T> = io.reactivex.Observable<T>
typealias Single<T> = io.reactivex.Single<T>
