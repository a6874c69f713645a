package pageabout;

import com.meltatra.longtunman.feature.pageSetting.about.PageAboutActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PageAboutInjector {
    void inject(PageAboutActivity target);
}
