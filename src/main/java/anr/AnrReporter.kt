/*
 * Starts ANR reporting once per process. On the first start it uploads stored reports if automatic
 * event logging is enabled, then begins AnrDetector polling. sendReports reads every ANR file,
 * keeps the valid reports, orders them with compareWith and uploads at most five as a JSON array.
 * The upload callback marks reports as uploaded only when the response has no error and its
 * "success" field is true. Every method is guarded by CrashShield.
 */
package anr

import app.referrer.UriUtils
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import crash.shield.CrashShield
import instrument.ANRUtils
import instrument.AnrReport
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashShield.isCrashed(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet returns the old value, so only the first caller sees false and goes on;
            // later calls return here.
            if (started.getAndSet(true)) {
                return
            }
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.startPolling()
        } catch (crash: Throwable) {
            CrashShield.recordCrash(crash, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashShield.isCrashed(AnrReporter::class.java)) {
            return
        }
        try {
            if (UriUtils.isReportingDisabled()) {
                return
            }
            val listAnrFiles = ANRUtils.listAnrFiles()
            val parsed = ArrayList<AnrReport>(listAnrFiles.size)
            for (anrFile in listAnrFiles) {
                parsed.add(AnrReport.fromFile(anrFile))
            }
            val validReports = ArrayList<AnrReport>()
            for (report in parsed) {
                if (report.isValid) {
                    validReports.add(report)
                }
            }
            // compareReports returns 0 when comparing fails, so the sort treats the pair as equal
            // and does not throw.
            val sortedReports = validReports.sortedWith(Comparator { lhs, rhs ->
                compareReports(lhs, rhs)
            })
            val reportsJson = JSONArray()
            // Caps the upload, so eight valid reports put only indices 0 to 4 into the array.
            val max = sortedReports.size.coerceAtMost(5)
            for (i in 0 until max) {
                reportsJson.put(sortedReports[i])
            }
            ANRUtils.uploadReports("anr_reports", reportsJson) { response ->
                onUploadResponse(sortedReports, response)
            }
        } catch (crash: Throwable) {
            CrashShield.recordCrash(crash, AnrReporter::class.java)
        }
    }

    @JvmStatic
    private fun compareReports(lhs: AnrReport, rhs: AnrReport): Int {
        if (CrashShield.isCrashed(AnrReporter::class.java)) {
            return 0
        }
        return try {
            lhs.compareWith(rhs)
        } catch (crash: Throwable) {
            CrashShield.recordCrash(crash, AnrReporter::class.java)
            0
        }
    }

    @JvmStatic
    private fun onUploadResponse(reports: List<AnrReport>, response: GraphResponse) {
        if (CrashShield.isCrashed(AnrReporter::class.java)) {
            return
        }
        try {
            // On an error the reports are left unmarked.
            if (response.error != null) {
                return
            }
            val responseJson = response.jsonObject ?: return
            // getBoolean throws JSONException when "success" is missing or not a boolean; that
            // exception is caught below and ignored.
            if (responseJson.getBoolean("success")) {
                for (report in reports) {
                    report.markUploaded()
                }
            }
        } catch (ignored: JSONException) {
            // Malformed responses are ignored
        } catch (crash: Throwable) {
            CrashShield.recordCrash(crash, AnrReporter::class.java)
        }
    }
}
