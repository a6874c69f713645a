/*
 * Wraps the web-view-with-toolbar activity layout: a LinearLayout root holding a progress
 * container, an included toolbar and a WebView. The toolbar's views are reached through a nested
 * ToolbarBinding. A one-argument inflate covers the case with no parent. bind checks the progress
 * container, then the toolbar, then the WebView, and the first missing id ends it with an
 * exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id horizontalProgressBar and typed as a FrameLayout rather than a ProgressBar.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Built by ToolbarBinding.bind from the view with id vWebViewToolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final WebView webView;

  private WebViewWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout horizontalProgressBar, @NonNull ToolbarBinding vWebViewToolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = horizontalProgressBar;
    this.toolbarBinding = vWebViewToolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params apply and the root stays unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewWithToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.horizontalProgressBar;
      FrameLayout horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.vWebViewToolbarLayout;
      // Looked up as a plain View, because the nested binding takes over typing the included root.
      View vWebViewToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWebViewToolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before the WebView is looked up, so an exception from
      // ToolbarBinding.bind ends this method before webView is checked, and that exception is not
      // the missing-view message.
      ToolbarBinding binding_vWebViewToolbarLayout = ToolbarBinding.bind(vWebViewToolbarLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewWithToolbarBinding((LinearLayout) rootView, horizontalProgressBar,
          binding_vWebViewToolbarLayout, webView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
