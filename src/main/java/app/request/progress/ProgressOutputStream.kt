/*
 * Measures a request body by counting the bytes written to it rather than storing them. Each count
 * is added to the current request's RequestProgress and to a running total for the whole batch.
 * setCurrentRequest selects which request receives the counts. While no request is set, writes are
 * not counted anywhere.
 */
package app.request.progress

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.RequestProgress
import java.io.OutputStream

/**
* An [OutputStream] that discards everything written to it and only counts the bytes,
* reporting them as progress of the current [GraphRequest].
*/
class ProgressOutputStream(private val handler: Handler) : OutputStream(), UnitResult {
    private var currentRequest : GraphRequest? = null
    private var currentProgress : RequestProgress? = null
    private var batchProgress: Int = 0
    val requestProgressMap = HashMap<GraphRequest, RequestProgress>()

    /**
     * Reuses any progress already in the map, so returning to an earlier request keeps adding to
     * its total.
     */
    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request;
        currentProgress = if (currentRequest != null) {
            requestProgressMap[currentRequest!!]
        } else {
            null
        }
    }

    fun reportProgress(byteCount: Long) {
        if (currentRequest == null) return

        // The first counted write for a request creates its RequestProgress and stores it in the
        // map.
        if (currentProgress == null) {
            currentProgress =
                RequestProgress(handler, currentRequest!!).also {
                    requestProgressMap[currentRequest!!] = it
                }
        }

        currentProgress?.addToMax(byteCount)
        batchProgress += byteCount.toInt()
    }

    fun getBatchProgressCount(): Int {
        return batchProgress
    }

    /**
     * Counts the whole array, e.g. a 512-byte buffer adds 512.
     */
    override fun write(buffer: ByteArray) {
        reportProgress(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        reportProgress(length.toLong())
    }

    override fun write(oneByte: Int) {
        reportProgress(1)
    }
}
