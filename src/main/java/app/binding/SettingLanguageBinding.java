/*
 * Binds the language-setting activity layout: a LinearLayout root with a RadioListView of
 * languages and an included toolbar. Either inflate form ends in bind, which finds the list and
 * then the toolbar include, and wraps the include in ToolbarBinding. It returns the binding or
 * throws an exception naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.recyclerView.radio.RadioListView;
import com.meltatra.longtunman.R;

public final class SettingLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioListView languageList;

  @NonNull
  public final ToolbarBinding toolbar;

  private SettingLanguageBinding(@NonNull final LinearLayout rootView,
      @NonNull final RadioListView languageList, @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLanguageBinding inflate(@NonNull final LayoutInflater inflater) {
    // This form suits an activity's content view: it inflates without a parent and does not
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLanguageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLanguageBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.lvLanguage;
      final RadioListView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      // The include here is vIncludeToolbar, not the includeToolbar id used by the other activity
      // layouts, so the XML must use this name or bind throws.
      id = R.id.vIncludeToolbar;
      final View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeToolbar == null) {
        break missingId;
      }
      final ToolbarBinding toolbar = ToolbarBinding.bind(vIncludeToolbar);

      // Reached only after both lookups succeed and the toolbar binding has been built; a root
      // that is not a LinearLayout throws ClassCastException.
      return new SettingLanguageBinding((LinearLayout) rootView, languageList, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
