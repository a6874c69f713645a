package app.business.data

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Suspend extension that allows suspending for the coroutine until [Call] finishes.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->

    continuation.invokeOnCancellation { cancel() }

    // enqueue() runs the call on OkHttp's threads, so the calling thread is not blocked. Cancelling
    // the coroutine cancels the call, which makes it fail with an IOException.
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = continuation.resume(response)
        override fun onFailure(call: Call, ex: IOException) = continuation.resumeWithException(ex)
    })
}
