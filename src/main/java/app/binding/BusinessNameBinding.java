/*
 * Binds the business-name screen layout: a RelativeLayout root with a FormTextField and two
 * included sub-layouts, each wrapped in its own binding type. The one-argument inflate delegates
 * with no parent, and the three-argument inflate inflates, attaches if asked, and calls bind. bind
 * looks up each view in a fixed order and stops at the first one that is absent, so the thrown
 * message names only that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusinessNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormTextField edtDisplayName;

  @NonNull
  public final BaseLoadingBinding progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  private BusinessNameBinding(@NonNull RelativeLayout rootView,
      @NonNull FormTextField edtDisplayName, @NonNull BaseLoadingBinding progressBar,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtDisplayName = edtDisplayName;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is not added to any view group here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.edtDisplayName;
      FormTextField edtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (edtDisplayName == null) {
        break missingId;
      }

      // The include is found by its include id, not by an id inside the included layout. Its root
      // view is then passed to BaseLoadingBinding.bind, and any exception from that nested bind is
      // not caught here.
      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      BaseLoadingBinding progressBar = BaseLoadingBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new BusinessNameBinding((RelativeLayout) rootView, edtDisplayName, progressBar,
          toolbar);
    }
    // Reached only through a break, so id holds the last id assigned. For example, if
    // edtDisplayName is found but includeProgressBar is not, the message names includeProgressBar
    // and includeToolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
