/*
 * Describes the app's processes as Crashlytics ProcessDetails records. getRunningProcesses reads
 * the running processes from ActivityManager, keeps those sharing the app's uid, and marks as
 * default any process named like applicationInfo.processName. getCurrentProcess picks the entry
 * whose pid matches this process. When none matches, it falls back to a record built from the
 * process name and pid.
 */
package app.processinfo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

internal object ProcessInfoHelper {
    /**
     * Creates a ProcessDetails
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails {
        // Delegates with isDefault left at false.
        return buildProcessInfo(processName, pid, importance)
    }

    /**
     * Builds a ProcessDetails with all parameters
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefault: Boolean = false
    ): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefault)
            .build()
    }

    /**
     * Gets list of running processes via ActivityManager.
     * Filters by UID to ensure we only get processes belonging to our app.
     */
    fun getRunningProcesses(context: Context): List<ProcessDetails> {
        val appInfo = context.applicationInfo
        // An empty list is returned when the service is not an ActivityManager or
        // runningAppProcesses is null.
        val appProcesses =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?: return emptyList()

        val defaultProcessName = appInfo.processName
        val myUid = appInfo.uid
        // Filtering by uid drops processes of other apps. The default flag is a plain name
        // comparison against the application's process name.
        return appProcesses
            .filterNotNull()
            .filter { it.uid == myUid }
            .map { process ->
                ProcessDetails.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setDefaultProcess(process.processName == defaultProcessName)
                    .build()
            }
    }

    /**
     * Gets the current process info for the calling process
     */
    fun getCurrentProcess(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        val processes = getRunningProcesses(context)
        val result = processes.firstOrNull { it.pid == currentPid }
        // The fallback has importance 0 and isDefault false, even when this is the default
        // process.
        return result ?: buildProcessInfo(getProcessName(), currentPid)
    }

    private fun getProcessName(): String {
        return when {
            // Above API 33 this uses Process.myProcessName. API 28 through 33 uses
            // Application.getProcessName, with null turned into an empty name. Older versions also
            // get an empty name.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ->
                Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                Application.getProcessName().orEmpty()
            else -> ""
        }
    }
}
