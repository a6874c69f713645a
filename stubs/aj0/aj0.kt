// Stands in for RxJava 3's io.reactivex.rxjava3.schedulers.Schedulers under the names the tree uses for it
// (aj0.a_2, aj0.Schedulers, aj0.IoScheduler): each hands on to the served RxJava 3.
package aj0

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers

object a_2 {
    @JvmStatic fun b(): Scheduler = RxSchedulers.io()
}

object Schedulers {
    @JvmStatic fun b(): Scheduler = RxSchedulers.io()
    @JvmStatic fun io(): Scheduler = RxSchedulers.io()
}

object IoScheduler {
    @JvmStatic fun io(): Scheduler = RxSchedulers.io()
}
