/*
 * Gives typed access to the font size screen's views under a LinearLayout root: an included
 * toolbar, a sample text view, two SelectItemView choices, a SeekBar and the LinearLayout around
 * it. inflate loads the layout and delegates to bind. bind looks the children up in a fixed order,
 * stops at the first absent one and reports it by resource name. The constructor takes its
 * arguments in a different order from the field declarations, so call sites must follow its
 * parameter list, not the field list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.SelectItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontSizeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SelectItemView customItem;

  public final SeekBar seekBar;

  public final LinearLayout seekBarLayout;

  public final SelectItemView systemItem;

  public final TextView exampleText;

  public final ToolbarBinding toolbar;

  private FontSizeBinding(LinearLayout rootView, ToolbarBinding toolbar, TextView exampleText,
      SelectItemView customItem, SeekBar seekBar, LinearLayout seekBarLayout,
      SelectItemView systemItem) {
    this.rootView = rootView;
    this.customItem = customItem;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.systemItem = systemItem;
    this.exampleText = exampleText;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FontSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FontSizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the root. The explicit addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FontSizeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped in a ToolbarBinding rather
      // than stored as a plain View.
      ToolbarBinding toolbar = ToolbarBinding.bind(viewToolbar);

      id = R.id.tvExampleText;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.vCustom;
      SelectItemView customItem = ViewBindings.findChildViewById(rootView, id);
      if (customItem == null) {
        break missingId;
      }

      id = R.id.vSeekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.vSeekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.vSystem;
      SelectItemView systemItem = ViewBindings.findChildViewById(rootView, id);
      if (systemItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FontSizeBinding((LinearLayout) rootView, toolbar, exampleText, customItem,
          seekBar, seekBarLayout, systemItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
