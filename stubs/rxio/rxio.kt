// Stands in for RxJava 3 / RxAndroid 3 schedulers (IoScheduler) that hand on to the served libraries,
// which the tree names in the invented package rxio.
package rxio

object IoScheduler {
    @JvmStatic fun io(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}
