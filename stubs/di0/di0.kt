// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under the name the tree uses for it (di0.a_2):
// hands on to the served RxJava 2.
package di0

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a_2 {
    @JvmStatic fun b(): Scheduler = Schedulers.io()
}
