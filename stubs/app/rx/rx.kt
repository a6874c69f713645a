// Stands in for RxJava 3 classes (Single, Single2, DisposableContainer, CompositeDisposable) as typealiases and RxJava 3 / RxAndroid 3 schedulers (Schedulers, IoScheduler, MainThreadScheduler) that hand on to the served libraries,
// which the tree names in the invented package app.rx.
package app.rx

typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias Single2<T> = io.reactivex.rxjava3.core.Single<T>
typealias DisposableContainer = io.reactivex.rxjava3.disposables.CompositeDisposable
typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable

object Schedulers {
    @JvmStatic fun ui(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
    @JvmStatic fun io(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}

object IoScheduler {
    @JvmStatic fun get(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}

object MainThreadScheduler {
    @JvmStatic fun get(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
}
