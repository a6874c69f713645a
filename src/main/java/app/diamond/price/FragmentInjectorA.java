/*
 * HiltFragmentBaseThree's inject casts its generated component to this and passes
 * DiamondSendingFragment.
 */
package app.diamond.price;

public interface FragmentInjectorA {
  public void injectFragment(DiamondSendingFragment diamondSendingFragment);
}
