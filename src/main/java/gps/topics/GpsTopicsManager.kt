/*
 * Marks the manager as started, guarded by CrashShield. If the class is flagged as crashed, start
 * returns at once, and any throwable is recorded against this class instead of being thrown.
 */
package gps.topics

import crash.shield.CrashShield
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val TAG: String = GpsTopicsManager::class.java.toString()
    private val executor: Lazy<ExecutorService> = lazy { Executors.newCachedThreadPool() }
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        if(CrashShield.isCrashed(GpsTopicsManager::class.java)) return
        try{
            started.set(true)
        }catch (error: Throwable){
            CrashShield.recordCrash(error, GpsTopicsManager::class.java)
        }
    }
}
