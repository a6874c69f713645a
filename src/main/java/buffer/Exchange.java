/*
 * Pairs a byte Source with a Sink and a cancel call; OkioKt.socketSink returns one for a Socket.
 */
package buffer;

public interface Exchange {
    Source source();

    Sink sink();

    void cancel();
}
