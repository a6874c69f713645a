/*
 * Wraps the view_option layout, a LinearLayout holding one ImageButton and one TextView, both of
 * which bind requires before it builds the binding. inflate inflates the layout detached,
 * optionally adds it to a parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class OptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final TextView optionText;

  /**
   * The parameters keep the layout ids btnOption and tvOption, while the public fields are
   * optionButton and optionText, so code that knows only the id names must use the renamed fields.
   */
  private OptionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnOption,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.optionButton = btnOption;
    this.optionText = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionViewBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // btnOption is checked first, so a layout missing both children reports only btnOption.
    missingId: {
      id = R.id.btnOption;
      ImageButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new OptionViewBinding((LinearLayout) rootView, btnOption, tvOption);
    }
    // Reached only by a break, with id still holding the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
