/*
 * Runs Glide's disk-cache clear only while the stored preference flag is false, and sets the flag
 * before starting so later calls skip the work.
 */
package app.cache2

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.prefs.AppPreferences
import com.bumptech.glide.Glide

class DiskCacheCleaner(private val sharedPrefUtil: AppPreferences) {

    // Clears Glide's disk cache once, on its own background thread.
    fun clearDiskCache(context: Context) {
        sharedPrefUtil.run {
            if (!getGlideClearDiskCache()) {
                setGlideClearDiskCache(true)
                HandlerThread("Clear disk cache").let {
                    it.start()
                    Handler(it.looper)
                }.post {
                    clearGlideDiskCache(context)
                    // This block runs on the new HandlerThread, so myLooper is that thread's
                    // looper, and quitting it lets the thread end once the clear finishes.
                    Looper.myLooper()?.quit()
                }
            }
        }
    }

    companion object {
        private fun clearGlideDiskCache(context: Context) {
            Glide.get(context).clearDiskCache()
        }
    }
}
