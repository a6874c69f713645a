/*
 * Holds a single int layout resource id as a compile-time constant.
 */
package app.support;

public abstract class LayoutIds {

    public static final int LAYOUT_ID = 2131362919;
}
