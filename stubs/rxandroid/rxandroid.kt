// Stands in for RxAndroid 3's AndroidSchedulers under the names the tree uses for it in the invented package
// rxandroid: each hands on to the served RxAndroid 3.
package rxandroid

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxAndroidSchedulers

object AndroidSchedulers {
    @JvmStatic fun mainThread(): Scheduler = RxAndroidSchedulers.mainThread()
}

object Schedulers {
    @JvmStatic fun mainThread(): Scheduler = RxAndroidSchedulers.mainThread()
    @JvmStatic fun main(): Scheduler = RxAndroidSchedulers.mainThread()
}
