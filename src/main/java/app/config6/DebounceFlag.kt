/*
 * Keeps a flag that goes false on disableTemporarily and back to true delayMillis later on the
 * main looper, with each change also emitted to subject.
 */
package app.config6

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DebounceFlag(private val delayMillis: Long) {

    private val handler = Handler(Looper.getMainLooper())
    var isEnabled: Boolean = true
        private set

    val subject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    init {
        subject.onNext(true)
    }

    fun disableTemporarily() {
        isEnabled = false
        subject.onNext(false)

        // Cancels the pending re-enable, so repeated calls restart the delay.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            isEnabled = true
            subject.onNext(true)
        }, delayMillis)
    }

}
