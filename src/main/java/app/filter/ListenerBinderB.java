/*
 * HiltFragmentBaseFour's inject casts its generated component to this and passes
 * FilterSheetFragment.
 */
package app.filter;

public interface ListenerBinderB {
  public void setListener(FilterSheetFragment filterSheetFragment);
}
