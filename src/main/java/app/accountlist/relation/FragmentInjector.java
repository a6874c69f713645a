/*
 * Declares one callback that receives an AccountRelationFragment to fill its dependencies.
 */
package app.accountlist.relation;

public interface FragmentInjector {
    void injectFragment(AccountRelationFragment fragment);
}
