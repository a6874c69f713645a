// Stands in for RxJava 3's io.reactivex.rxjava3.core classes under the names the tree uses for them (fi0.*):
// Kotlin-only names, so typealiases of the served RxJava 3.
package fi0

import io.reactivex.rxjava3.core.Completable as RxCompletable
import io.reactivex.rxjava3.core.Flowable as RxFlowable
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.core.ObservableSource as RxObservableSource
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.core.Single as RxSingle
import io.reactivex.rxjava3.core.SingleEmitter as RxSingleEmitter

typealias p_2<T> = RxSingle<T>
typealias q_2<T> = RxSingleEmitter<T>
typealias t_2<T> = io.reactivex.rxjava3.core.SingleSource<T>
typealias j_2<T> = RxObservable<T>
typealias m_2<T> = RxObservableSource<T>
typealias n_2<T> = RxObserver<T>
typealias a_2 = RxCompletable
typealias b_2 = io.reactivex.rxjava3.core.CompletableEmitter

typealias Observable<T> = RxObservable<T>
typealias ObservableSource<T> = RxObservableSource<T>
typealias Observer<T> = RxObserver<T>
typealias Single<T> = RxSingle<T>
typealias Single2<T> = RxSingle<T>
typealias SingleEmitter<T> = RxSingleEmitter<T>
typealias Completable = RxCompletable
typealias Flowable<T> = RxFlowable<T>
