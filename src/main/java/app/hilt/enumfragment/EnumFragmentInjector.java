/*
 * Component contract that performs member injection into a BoostCreateFragment.
 */
package app.hilt.enumfragment;

public interface EnumFragmentInjector {
    void inject(BoostCreateFragment fragment);
}
