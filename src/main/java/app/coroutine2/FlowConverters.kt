/*
 * Bridges coroutine Flows and RxJava streams in both directions. toFlowable wraps the flow as a
 * reactive-streams publisher. toObservable launches a coroutine that collects the flow into the
 * emitter. toFlow subscribes an Observer inside a callbackFlow that pushes values into its channel
 * and disposes the upstream subscription when the flow closes.
 */
package app.coroutine2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.scope.asPublisher

/**
 * Provides utility functions for converting between Coroutine [Flow] and RxJava types.
 */
fun Flow<Any?>.toFlowable(
    context: CoroutineContext
): Flowable<Any?> = Flowable.fromPublisher(asPublisher(context))

fun Flow<Any?>.toObservable(
    context: CoroutineContext = EmptyCoroutineContext
): Observable<Any?> = Observable.create { emitter ->
    val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
        // With ATOMIC start, the block begins even if the job is cancelled before it runs, so
        // every outcome reaches the emitter through this try.
        try {
            collect { emitter.onNext(it) }
            emitter.onComplete()
        } catch (throwable: Throwable) {
            // Cancellation, such as when the subscriber disposes, ends the stream with completion
            // rather than an error.
            if (throwable is CancellationException) {
                emitter.onComplete()
            } else if (emitter.tryOnError(throwable).not()) {
                handleUndeliverableException(throwable, coroutineContext)
            }
        }
    }
    // Registered as the emitter's cancellable, so it runs when the subscriber disposes.
    emitter.setCancellable(JobCancelHandle(job))
}

fun ObservableSource<Any?>.toFlow(): Flow<Any?> = callbackFlow {
    val disposableRef: AtomicReference<Disposable?> = AtomicReference()
    subscribe(object : Observer<Any?> {
        override fun onSubscribe(disposable: Disposable) {
            // Only the first disposable is kept. A later one, or one arriving after awaitClose has
            // swapped in the disposed marker, is disposed at once.
            if (disposableRef.compareAndSet(null, disposable).not()) {
                disposable.dispose()
            }
        }

        override fun onError(throwable: Throwable?) = close(throwable).let { Unit }
        override fun onComplete() = close().let { Unit }
        override fun onNext(value: Any?) {
            try {
                // Blocks the Rx thread while the channel is full, which slows the producer to the
                // collector's pace.
                trySendBlocking(value)
            } catch (e: InterruptedException) {
                // An interrupted send drops the value.
            }
        }
    })
    awaitClose {
        // Storing the disposed marker makes any late onSubscribe fail the compare-and-set and
        // dispose itself.
        disposableRef.getAndSet(Disposable.disposed())?.dispose()
    }
}
