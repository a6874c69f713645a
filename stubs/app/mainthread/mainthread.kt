// Stands in for RxJava 3 / RxAndroid 3 schedulers (Schedulers) that hand on to the served libraries,
// which the tree names in the invented package app.mainthread.
package app.mainthread

object Schedulers {
    @JvmStatic fun mainThread(): io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
}
