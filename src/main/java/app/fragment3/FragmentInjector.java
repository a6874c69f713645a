package app.fragment3;

import app.diamond3.DiamondSendListFragment;

/**
 * HiltFragment.inject casts the generated component to this type to inject
 * DiamondSendListFragment.
 */
public interface FragmentInjector {
    void inject(DiamondSendListFragment fragment);
}
