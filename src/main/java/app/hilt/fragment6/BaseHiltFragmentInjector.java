/*
 * BaseHiltFragment casts its generated component to this interface and calls inject once.
 */
package app.hilt.fragment6;

public interface BaseHiltFragmentInjector {
    void inject(VoucherDetailFragment appBaseComponent);
}
