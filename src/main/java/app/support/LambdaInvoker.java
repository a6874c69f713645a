/*
 * Function object holding a navigator, navigation options and extras. Each invoke passes them,
 * together with the argument, to DestinationNavigator.navigateEntry and returns that call's
 * result.
 */
package app.support;

import app.functions.Function1;

public final class LambdaInvoker implements Function1 {
    public final DestinationNavigator target;
    public final NavigationOptions manager;
    public final DestinationNavigator.Extras extras;

    public LambdaInvoker(DestinationNavigator target, NavigationOptions manager, DestinationNavigator.Extras extras) {
        this.target = target;
        this.manager = manager;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object update) {
        // The argument must be a BackStackEntry, or the cast throws ClassCastException.
        return DestinationNavigator.navigateEntry(target, manager, extras, (BackStackEntry) update);
    }
}
