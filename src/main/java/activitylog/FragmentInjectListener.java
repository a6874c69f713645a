/*
 * Callback a generated component implements so HiltFragmentBase can inject an ActivityLogFragment.
 */
package activitylog;

public interface FragmentInjectListener {
    void onInject(ActivityLogFragment fragment);
}
