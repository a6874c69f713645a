package app.support;

import app.functions.Function1;

public final class LambdaInvoker implements Function1 {
    public final DestinationNavigator target;
    public final NavigationOptions manager;

    public LambdaInvoker(DestinationNavigator target, NavigationOptions manager, DestinationNavigator.Extras extras) {
        this.target = target;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object update) {
        // update must be a BackStackEntry or null; any other type throws ClassCastException.
        return DestinationNavigator.navigateEntry(target, manager, null, (BackStackEntry) update);
    }
}
