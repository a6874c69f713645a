// Stands in for the RxJava 3 / RxAndroid 3 schedulers that the tree names in the invented package rxschedulers:
// each hands on to the served libraries.
package rxschedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers

object Schedulers {
    @JvmStatic fun io(): Scheduler = RxSchedulers.io()
}

object IoScheduler {
    @JvmStatic fun io(): Scheduler = RxSchedulers.io()
}

object UiSchedulers {
    @JvmStatic fun main(): Scheduler = AndroidSchedulers.mainThread()
}
