// Stands in for RxAndroid 3's AndroidSchedulers under the names the tree uses for it (hi0.a_2, hi0.a,
// hi0.AndroidSchedulers, hi0.Schedulers, hi0.MainSchedulers): each hands on to the served RxAndroid 3.
package hi0

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxAndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object a_2 {
    @JvmStatic fun a(): Scheduler = RxAndroidSchedulers.mainThread()
}

object a {
    @JvmStatic fun a(): Scheduler = RxAndroidSchedulers.mainThread()
}

object AndroidSchedulers {
    @JvmStatic fun a(): Scheduler = RxAndroidSchedulers.mainThread()
    @JvmStatic fun mainThread(): Scheduler = RxAndroidSchedulers.mainThread()
}

object Schedulers {
    @JvmStatic fun a(): Scheduler = RxAndroidSchedulers.mainThread()
}

object MainSchedulers {
    @JvmStatic fun mainThread(): Scheduler = RxAndroidSchedulers.mainThread()
}
