/*
 * Remembers objects reported as crashed and, when app event auto-logging is on, hands each
 * throwable to the Facebook SDK's analyzer and instrument data store. recordCrash does nothing
 * until enable() has been called. Crashed objects are kept in a weak set, so recording one does
 * not keep it alive. postCrash posts at most one runnable to the main looper, and only when
 * reportingEnabled is true.
 */
package crash.shield

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private var enabled = false
    /**
     * Set once and not cleared, which limits postCrash to a single post.
     */
    private var handlerPosted = false
    private var reportingEnabled = false

    private val crashedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun recordCrash(t: Throwable?, obj: Any) {
        if (!enabled) return

        crashedObjects.add(obj)

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
        }

        postCrash(t)
    }

    @JvmStatic
    fun isCrashed(obj: Any): Boolean {
        return crashedObjects.contains(obj)
    }

    @JvmStatic
    fun postCrash(t: Throwable?) {
        if (reportingEnabled && !handlerPosted) {
            handlerPosted = true
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // this is the Runnable itself; once recorded as crashed it returns early.
                    if (isCrashed(this)) return

                    try {
                        throw RuntimeException(t)
                    } catch (t: Throwable) {
                        // The recordCrash call that follows reaches postCrash again, but
                        // handlerPosted is already true, so nothing is reposted.
                        recordCrash(t, this)
                    }
                }
            })
        }
    }
}
