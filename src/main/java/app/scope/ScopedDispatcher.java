/*
 * Publisher that gives each subscriber a new SubscriptionCollector bound to the scope and context
 * fixed at construction.
 */
package app.scope;

import app.reactive.Publisher;
import app.reactive.Subscriber;

import coroutines.CoroutineContext;

import flow.FlowCollectorSource;

final class ScopedDispatcher implements Publisher {
    public ScopedDispatcher(FlowCollectorSource scope, CoroutineContext context) {
        this.scope = scope;
        this.context = context;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        // A fresh collector is made on each call, so subscribers never share subscription state.
        subscriber.onSubscribe(new SubscriptionCollector(scope, subscriber, context));
    }

    private final FlowCollectorSource scope;
    private final CoroutineContext context;
}
