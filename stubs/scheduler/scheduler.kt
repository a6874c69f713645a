// Stands in for RxJava 3 / RxAndroid 3 schedulers (Schedulers, IoScheduler) that hand on to the served libraries,
// which the tree names in the invented package scheduler.
package scheduler

object Schedulers {
    @JvmStatic fun mainThread(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
}

object IoScheduler {
    @JvmStatic fun io(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}
