/*
 * HiltFragmentBaseFive's inject casts its generated component to this and passes
 * FilterListFragment.
 */
package app.filter;

public interface TargetInjector {
  public void injectTarget(FilterListFragment filterListFragment);
}
