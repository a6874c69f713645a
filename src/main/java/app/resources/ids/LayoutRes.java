/*
 * Holds one compile-time constant layout resource id.
 */
package app.resources.ids;

/**
 * Resource id.
 */
public abstract class LayoutRes {

    public static final int layoutRes = 2131362625;

}
