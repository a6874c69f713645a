/*
 * HiltFragment casts its generated component to this type to inject members into a
 * BoostCreateFragment.
 */
package app.hilt.fragment4;

public interface ComponentInjector {
    void inject(BoostCreateFragment injectable);
}
