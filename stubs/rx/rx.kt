// Stands in for RxJava 3 classes that the tree names under the invented package rx: typealiases of the served
// RxJava 3, and SchedulerFactory.scheduler() for its io scheduler.
package rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

typealias Completable = io.reactivex.rxjava3.core.Completable
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias Single2<T> = io.reactivex.rxjava3.core.Single<T>
typealias SingleEmitter<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
typealias DisposableContainer = io.reactivex.rxjava3.disposables.DisposableContainer
typealias SubscriptionHandle = io.reactivex.rxjava3.disposables.Disposable

object SchedulerFactory {
    @JvmStatic fun scheduler(): Scheduler = Schedulers.io()
}
