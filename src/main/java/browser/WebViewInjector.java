package browser;

import com.meltatra.longtunman.feature.webview.activity.WebViewWithToolbarActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface WebViewInjector {
    void inject(WebViewWithToolbarActivity target);
}
