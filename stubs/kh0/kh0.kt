// Stands in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under the name the tree uses
// for it (kh0.a_2): hands on to the served RxAndroid 2.
package kh0

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {
    @JvmStatic fun a(): Scheduler = AndroidSchedulers.mainThread()
    @JvmStatic fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
