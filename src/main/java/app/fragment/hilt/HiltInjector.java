/*
 * Target type that ComponentFragment casts its generated component to. It receives the fragment as
 * a ReactionFragment.
 */
package app.fragment.hilt;

public interface HiltInjector {

    void inject(ReactionFragment fragment);
}
