/*
 * Declares the injection entry point that BaseHiltFragment casts its generated component to.
 */
package app.hilt;

public interface FragmentComponent {
    void inject(ReserveFeedFragment reserveFeedFragment);
}
