/*
 * Holds a single compile-time int constant named accountPageViewId.
 */
package app.resources.ids2;

public abstract class ResourceIds {

    public static final int accountPageViewId = 2131364309;

}
