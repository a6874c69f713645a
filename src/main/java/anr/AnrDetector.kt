/*
 * Polls every 500 ms on one background thread for processes that ActivityManager reports as not
 * responding. For an entry with this app's uid, it captures the main thread's stack and sends a
 * report when that thread is blocked and the stack differs from the last one reported. lastStack
 * carries state between polls. Each entry point returns early once CrashShield has a recorded
 * crash for this class.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import crash.shield.CrashShield
import instrument.ANRUtils
import instrument.AnrReport
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Each error-state entry is compared against this uid, so entries for other uids are skipped.
     */
    private val myUid: Int = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Set only after a report is sent, so an unblocked or unsent stack is checked again on later
     * polls.
     */
    private var lastStack: String = ""

    private val pollTask = Runnable { pollOnce() }

    @JvmStatic
    private fun pollOnce() {
        if (CrashShield.isCrashed(AnrDetector::class.java)) {
            return
        }
        // Ordinary Exceptions while getting the context or service are dropped, so polling goes
        // on; other Throwables are recorded, and that stops later polls through the isCrashed
        // check.
        try {
            val appContext = FacebookSdk.getApplicationContext()
            val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkProcessErrors(manager)
        } catch (ignored: Exception) {
            // Polling failures are ignored
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager?) {
        if (CrashShield.isCrashed(AnrDetector::class.java)) {
            return
        }
        try {
            if (manager == null) {
                return
            }
            // A null list means there is nothing to scan.
            val errorStateList = manager.processesInErrorState ?: return
            for (process in errorStateList) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue
                }
                if (process.uid != myUid) {
                    continue
                }
                // The stack is always taken from this app's main thread, not from the error entry.
                val main = Looper.getMainLooper().thread
                val stackTrace = ANRUtils.getStackTraceString(main)
                // The same main-thread stack is reported only once
                if (stackTrace == lastStack) {
                    continue
                }
                val blocked = ANRUtils.isBlocked(main)
                if (blocked) {
                    lastStack = stackTrace
                    val report = AnrReport.create(process.shortMsg, stackTrace)
                    report.send()
                }
            }
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun startPolling() {
        if (CrashShield.isCrashed(AnrDetector::class.java)) {
            return
        }
        try {
            // Starts with no initial delay, then waits 500 ms after each poll finishes;
            // AnrReporter.start reaches this only once because of its started flag.
            scheduler.scheduleWithFixedDelay(pollTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, AnrDetector::class.java)
            return
        }
    }
}
