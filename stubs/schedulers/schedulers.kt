// Stands in for the RxJava 3 / RxAndroid 3 schedulers that the tree names in the invented package schedulers:
// each hands on to the served libraries.
package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxAndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers

object Schedulers {
    @JvmStatic fun io(): Scheduler = RxSchedulers.io()
    @JvmStatic fun computation(): Scheduler = RxSchedulers.computation()
    @JvmStatic fun mainThread(): Scheduler = RxAndroidSchedulers.mainThread()
}

object AndroidSchedulers {
    @JvmStatic fun mainThread(): Scheduler = RxAndroidSchedulers.mainThread()
}

object IoScheduler {
    @JvmStatic fun io(): Scheduler = RxSchedulers.io()
}

object UiSchedulers {
    @JvmStatic fun main(): Scheduler = RxAndroidSchedulers.mainThread()
}

object SchedulerProvider {
    @JvmStatic fun get(): Scheduler = RxSchedulers.io()
}
