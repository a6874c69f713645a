/*
 * Builds Publisher scopes that run a FlowCollectorSource on DateAdapter's dispatcher combined with
 * a caller-supplied context. A static array of ContextInjector providers is found through
 * ServiceLoader when the class initializes.
 */
package app.scope;

import app.reactive.Publisher;

import coroutines.CoroutineContext;

import dispatchers.DateAdapter;

import flow.FlowCollectorSource;

import iteration.IterationBase;

import java.util.ServiceLoader;

public abstract class ScopeFactory {
    /**
     * Loaded once, at class initialization, through ContextInjector's own class loader; with no
     * registered providers the array is empty.
     */
    private static final ContextInjector[] services =
            (ContextInjector[])
                    IterationBase.toList(
                                    IterationBase.asSequence(
                                            ServiceLoader.load(
                                                            ContextInjector.class,
                                                            ContextInjector.class.getClassLoader())
                                                    .iterator()))
                            .toArray(new ContextInjector[0]);

    public static final Publisher createScope(FlowCollectorSource scope, CoroutineContext context) {
        return new ScopedDispatcher(scope, DateAdapter.getDispatcher().plus(context));
    }
}
