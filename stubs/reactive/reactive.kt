// Stands in for RxJava 3 classes that the tree names under the invented package reactive: typealiases of the
// served RxJava 3.
package reactive

typealias Completion = io.reactivex.rxjava3.core.Completable
typealias CompletionEmitter = io.reactivex.rxjava3.core.CompletableEmitter
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias Single2<T> = io.reactivex.rxjava3.core.Single<T>
typealias EventSubject<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
typealias StreamSubject<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
