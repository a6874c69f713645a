/*
 * Generic contract for objects that accept a view listener of type VL.
 */
package app.listener;

public interface ViewListenerBinder<VL> {
    void setupViewListener(VL viewListener);
}
