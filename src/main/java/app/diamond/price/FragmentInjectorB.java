/*
 * HiltFragmentBaseTwo's inject casts its generated component to this and passes
 * DiamondSendingConfirmFragment.
 */
package app.diamond.price;

public interface FragmentInjectorB {
  void injectComponent(DiamondSendingConfirmFragment diamondSendingConfirmFragment);
}
