/*
 * Declares the injection entry that the generated component offers for LannoVelFragment.
 */
package app.hilt.fragment2;

public interface FragmentInjector {
    void inject(
            LannoVelFragment lannoVelFragment
    );
}
