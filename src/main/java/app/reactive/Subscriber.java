/*
 * Receiver side: takes a Subscription, each item, completion and errors.
 */
package app.reactive;

public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable t);

    void onNext(Object t);
}
