/*
 * BaseHiltEnumFragment casts its generated component to this interface and calls inject once.
 */
package app.hilt.enumfragment2;

public interface EnumFragmentInjector {
    void inject(ScheduleFragment appBaseComponent);
}
