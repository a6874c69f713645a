/*
 * Declares the component method that injects a ChatCreateFragment.
 */
package app.chatcreate;

public interface FragmentInjector {
    void injectFragment(ChatCreateFragment chatCreateFragment);
}
