@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.dispatch

import app.coroutine.state.CompletedExceptionally
import app.coroutine.state.CoroutineStateUtils
import app.menu.MediaType2
import app.media.ThreadContextUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Completes [coroutine] with the cause of [exception] and rethrows that cause.
 */
private fun completeWithDispatchCause(coroutine: MediaType2<*>, exception: DispatchException): Nothing {
    coroutine.completeExceptionally(CompletedExceptionally(exception.cause))
    throw exception.cause
}

/**
 * Returns true unless [cause] is a [TimeoutCancellationException] raised for [coroutine] itself.
 */
private fun isNotOwnTimeout(coroutine: MediaType2<*>, cause: Throwable): Boolean {
    // Identity comparison: only a timeout raised for this exact coroutine counts as its own. A
    // timeout from any other coroutine is rethrown.
    return cause !is TimeoutCancellationException || cause.coroutine !== coroutine
}

object CoroutineUtils {

    /**
     * Runs [block] with [receiver] on the current thread and hands its result or failure to [completion].
     */
    @Suppress("UNCHECKED_CAST")
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        // The probe may wrap completion, so every later call goes through the continuation it
        // returns.
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = actualCompletion.context
            // The coroutine's thread context is installed only for the block's synchronous part.
            // The finally block restores it even when the block throws.
            val oldValue = ThreadContextUtils.updateThreadContext(context, null)
            try {
                probeCoroutineResumed(actualCompletion)
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                ThreadContextUtils.restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // A DispatchException is unwrapped so that completion receives the underlying failure.
            val cause = if (e is DispatchException) e.cause else e
            actualCompletion.resumeWith(Result.failure(cause))
            return
        }
        // On suspension nothing is resumed here, because the block resumes completion itself
        // later.
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    private fun <R, T> startedInternal(
        coroutine: MediaType2<T>,
        strict: Boolean,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: DispatchException) {
            completeWithDispatchCause(coroutine, e)
        } catch (e: Throwable) {
            // Any other failure becomes a state value and goes through tryResume like a normal
            // result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = coroutine.tryResume(result)
        // UNDEFINED from tryResume means the coroutine cannot finish yet, so the caller treats it
        // as suspended.
        if (state === CoroutineStateUtils.UNDEFINED) return COROUTINE_SUSPENDED
        coroutine.finishUpdate()
        if (state is CompletedExceptionally) {
            // Outside strict mode a cancellation by the coroutine's own timeout is not rethrown;
            // the block's own failure or result is used instead
            if (strict || isNotOwnTimeout(coroutine, state.cause)) throw state.cause
            if (result is CompletedExceptionally) throw result.cause
            return result
        } else {
            return CoroutineStateUtils.unwrap(state)
        }
    }

    /**
     * Runs [block] on [coroutine] without dispatching and rethrows any failure.
     */
    fun <R, T> startedStrict(coroutine: MediaType2<T>, receiver: R, block: suspend R.() -> T): Any? {
        return startedInternal(coroutine, true, receiver, block)
    }

    /**
     * Like [startedStrict], but a cancellation by the coroutine's own timeout is not rethrown.
     */
    fun <R, T> startedLenient(coroutine: MediaType2<T>, receiver: R, block: suspend R.() -> T): Any? {
        return startedInternal(coroutine, false, receiver, block)
    }
}
