package app.fragment3;

import diamond.DiamondSendListBottomSheetFragment;

/**
 * HiltFragment.inject casts the generated component to this type to inject
 * DiamondSendListBottomSheetFragment.
 */
public interface FragmentInjector {
    void inject(DiamondSendListBottomSheetFragment fragment);
}
