// Stands in for RxJava 3 / RxAndroid 3 schedulers (Schedulers) that hand on to the served libraries,
// which the tree names in the invented package app.reactive.scheduler.
package app.reactive.scheduler

object Schedulers {
    @JvmStatic fun io(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}
