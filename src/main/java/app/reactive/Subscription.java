/*
 * Handle offering cancel and a request taking a long count.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long n);
}
