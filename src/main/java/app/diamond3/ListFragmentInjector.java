/*
 * Declares one callback that receives a DiamondSendListFragment to fill its dependencies.
 */
package app.diamond3;

public interface ListFragmentInjector {
    void injectListFragment(DiamondSendListFragment diamondSendListFragment);
}
