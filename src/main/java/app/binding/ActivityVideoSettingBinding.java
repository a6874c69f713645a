/*
 * Binds the video-setting activity layout: a LinearLayout root with an included toolbar and two
 * custom setting rows, an ItemTextWithSwitchView and an ItemWithSelectNextImageView. inflate
 * builds it from R.layout.activity_video_setting, and bind finds each child by id. bind throws
 * with the id's name for the first child missing, so a constructed binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.article_composer.ItemTextWithSwitchView;
import com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTextWithSwitchView soundSettings;

  /**
   * Built from the include at R.id.layout_toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ItemWithSelectNextImageView vVideoSettings;

  /**
   * Parameter order differs from the lookup order in bind, which resolves the toolbar first.
   */
  private ActivityVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTextWithSwitchView soundSettings, @NonNull ToolbarBinding toolbar,
      @NonNull ItemWithSelectNextImageView videoSettings) {
    this.rootView = rootView;
    this.soundSettings = soundSettings;
    this.toolbar = toolbar;
    this.vVideoSettings = videoSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. Attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built right after its null check, before the two setting rows are
      // looked up.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.vSoundSettings;
      ItemTextWithSwitchView soundSettings = ViewBindings.findChildViewById(rootView, id);
      if (soundSettings == null) {
        break missingId;
      }

      id = R.id.vVideoSettings;
      ItemWithSelectNextImageView videoSettings = ViewBindings.findChildViewById(rootView, id);
      if (videoSettings == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityVideoSettingBinding((LinearLayout) rootView, soundSettings,
          binding_layoutToolbar, videoSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
