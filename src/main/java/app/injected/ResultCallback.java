/*
 * Receives a SeriesFeedFragment; InjectedGenericFragment calls registerCallback once per fragment
 * on attach.
 */
package app.injected;

public interface ResultCallback {
    void registerCallback(SeriesFeedFragment fragment);
}
