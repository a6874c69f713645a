/*
 * Single-method contract whose implementations report a ready state as a boolean.
 */
package app.input;

public interface Checkable {
    boolean isReady();
}
