package account.list;

public interface FragmentInjector {
    /**
     * AccountFieldsAdapter casts its generated component to this to inject AccountListFragment.
     */
    void injectFragment(AccountListFragment fragment);
}
