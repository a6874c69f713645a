/*
 * HiltBaseFragment casts its generated component to this to inject a CommentSheetFragment.
 */
package app.comment2;

public interface FragmentInjector {
    void injectComponent(CommentSheetFragment fragment);
}
