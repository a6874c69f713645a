/*
 * Single-method callback that receives text as a CharSequence.
 */
package app.clipboard;

public interface TextConsumer {
    void accept(CharSequence text);
}
