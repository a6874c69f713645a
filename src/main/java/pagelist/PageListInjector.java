package pagelist;

import com.meltatra.longtunman.feature.pageList.activity.PageListActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PageListInjector {
    void inject(PageListActivity target);
}
