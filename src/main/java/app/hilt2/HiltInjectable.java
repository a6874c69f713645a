package app.hilt2;

/**
 * Implemented by the object generatedComponent() returns; it receives this fragment.
 */
public interface HiltInjectable {
    void injectFragment(PageListFragment fragment);
}
