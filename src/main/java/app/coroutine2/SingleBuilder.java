/*
 * Builds a Single whose value comes from a suspending block. Each subscription starts a fresh
 * CallbackCoroutine in GlobalScope, and the emitter receives its result or error. Disposing the
 * subscription cancels the coroutine through JobCancelHandle.
 */
package app.coroutine2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public abstract class SingleBuilder {
    /**
     * Bit 1 of the mask marks the context as omitted: i=1 replaces it with EmptyCoroutineContext,
     * while i=0 keeps the one passed in.
     */
    public static Single createSingle$default(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return createSingle(coroutineContext, function2);
    }

    public static final Single createSingle(CoroutineContext context, Function2 block) {
        // A context that carries a Job throws IllegalArgumentException, because the coroutine's
        // lifetime must follow the Single's Disposable.
        if (context.get(Job.Key) == null) {
            return createSingleInternal(GlobalScope.INSTANCE, context, block);
        }
        throw new IllegalArgumentException(("Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context).toString());
    }

    private static final Single createSingleInternal(CoroutineScope $this$createSingleInternal, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Single.create defers the work, so nothing runs until a subscriber arrives, and every
        // subscriber gets its own coroutine.
        return Single.create(emitter -> runCoroutine($this$createSingleInternal, context, block, emitter));
    }

    private static final void runCoroutine(CoroutineScope $this$runCoroutine, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2, SingleEmitter observer) {
        // GlobalScope contributes no parent Job, so this coroutine ends by finishing, by failing
        // or through disposal.
        AbstractCoroutine coroutine = new CallbackCoroutine(CoroutineContextKt.newCoroutineContext($this$runCoroutine, context), observer);
        // The cancellable is registered before start, so disposal that happens during start still
        // reaches the job.
        observer.setCancellable(new JobCancelHandle(coroutine));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, function2);
    }
}
