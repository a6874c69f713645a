/*
 * Component contract for member injection into a VoucherCodeFragment, which HiltFragmentBase calls
 * once.
 */
package app.hilt.fragment7;

public interface FragmentInjector {

  void inject(VoucherCodeFragment voucherCodeFragment);

}
