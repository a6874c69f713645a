/*
 * Single-method source interface that takes a Subscriber to attach.
 */
package app.reactive;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
