package app.navigation;

public interface NavigationScreenProvider {
    /**
     * Each implementer returns its own screen name; there is no default.
     */
    String getNavigationScreenName();
}
