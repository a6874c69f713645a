package app.pagesetting;

import com.meltatra.longtunman.feature.pageSetting.name.PageNameActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PageNameListener {
    void onPageName(PageNameActivity target);
}
