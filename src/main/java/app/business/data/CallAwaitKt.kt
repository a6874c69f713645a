package app.business.data

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * Suspend extension that allows suspending for the coroutine until [Call] finishes.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->

    continuation.invokeOnCancellation { cancel() }

    // execute() blocks the calling thread until it returns. Cancelling the coroutine cancels the
    // call, which makes execute() fail. Only IOException is passed to the continuation; other
    // exceptions propagate from the block.
    try {
        continuation.resume(execute())
    } catch (ex: IOException) {
        continuation.resumeWithException(ex)
    }
}
