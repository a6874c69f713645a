/*
 * Binds the theme-mode setting screen: a LinearLayout root with a RadioListView and an included
 * toolbar wrapped as ToolbarBinding. Both inflate overloads lead to bind. bind finds the list,
 * then the include, and throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.recyclerView.radio.RadioListView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingThemeModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioListView lvThemeMode;

  @NonNull
  public final ToolbarBinding toolbar;

  private SettingThemeModeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioListView lvThemeMode, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.lvThemeMode = lvThemeMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false flag, the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_theme_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingThemeModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.lvThemeMode;
      RadioListView lvThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (lvThemeMode == null) {
        break missingId;
      }

      // This layout's toolbar include is looked up as vIncludeToolbar, not includeToolbar as in
      // the other screens. An error naming vIncludeToolbar therefore points at this layout's
      // include id.
      id = R.id.vIncludeToolbar;
      View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeToolbar == null) {
        break missingId;
      }
      // The include's root view is passed to ToolbarBinding.bind, and nothing thrown there is
      // caught by this bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(vIncludeToolbar);

      return new SettingThemeModeBinding((LinearLayout) rootView, lvThemeMode, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
