/*
 * Wraps the view_form_text_field layout, a LinearLayout root with thirteen child views found by
 * id, in one object of final public references. inflate creates the tree and passes it to bind.
 * bind resolves each child and checks it for null before moving on to the next, and it calls the
 * private constructor only when all of them are present. Callers then reach every part of the
 * field through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvField;

  @NonNull
  public final PrintableEditText edtField;

  @NonNull
  public final TextView errField;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFieldImage;

  @NonNull
  public final ImageView ivVerify;

  /**
   * This is the same LinearLayout as rootView, exposed under a field of its own. bind passes the
   * cast root for both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvFieldLabel;

  @NonNull
  public final TextView tvFieldMaxChar;

  @NonNull
  public final TextView tvFieldSubLabel;

  @NonNull
  public final LinearLayout vHeaderEnd;

  @NonNull
  public final ConstraintLayout vHeaderSection;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * The parameter named container is stored in layoutRoot. Arguments are matched by position, and
   * several neighbouring parameters share a type, such as the TextViews, so a reordering would
   * compile and silently swap views.
   */
  private FormTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvField, @NonNull PrintableEditText edtField,
      @NonNull TextView errField, @NonNull ImageView ivClear, @NonNull ImageView ivFieldImage,
      @NonNull ImageView ivVerify, @NonNull LinearLayout container,
      @NonNull TextView tvFieldLabel, @NonNull TextView tvFieldMaxChar,
      @NonNull TextView tvFieldSubLabel, @NonNull LinearLayout vHeaderEnd,
      @NonNull ConstraintLayout vHeaderSection, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cvField = cvField;
    this.edtField = edtField;
    this.errField = errField;
    this.ivClear = ivClear;
    this.ivFieldImage = ivFieldImage;
    this.ivVerify = ivVerify;
    this.layoutRoot = container;
    this.tvFieldLabel = tvFieldLabel;
    this.tvFieldMaxChar = tvFieldMaxChar;
    this.tvFieldSubLabel = tvFieldSubLabel;
    this.vHeaderEnd = vHeaderEnd;
    this.vHeaderSection = vHeaderSection;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding the view by hand after inflation
    // means bind always gets the layout's own root; inflating with attachToRoot true would return
    // parent instead.
    View root = inflater.inflate(R.layout.view_form_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTextFieldBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the last id tried,
    // which is the one that was missing.
    int id;
    missingId: {
      id = R.id.cvField;
      MaterialCardView cvField = ViewBindings.findChildViewById(rootView, id);
      if (cvField == null) {
        break missingId;
      }

      id = R.id.edtField;
      PrintableEditText edtField = ViewBindings.findChildViewById(rootView, id);
      if (edtField == null) {
        break missingId;
      }

      id = R.id.errField;
      TextView errField = ViewBindings.findChildViewById(rootView, id);
      if (errField == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivFieldImage;
      ImageView ivFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldImage == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if bind is handed a view that
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvFieldLabel;
      TextView tvFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldLabel == null) {
        break missingId;
      }

      id = R.id.tvFieldMaxChar;
      TextView tvFieldMaxChar = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldMaxChar == null) {
        break missingId;
      }

      id = R.id.tvFieldSubLabel;
      TextView tvFieldSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldSubLabel == null) {
        break missingId;
      }

      id = R.id.vHeaderEnd;
      LinearLayout vHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderEnd == null) {
        break missingId;
      }

      id = R.id.vHeaderSection;
      ConstraintLayout vHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderSection == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new FormTextFieldBinding((LinearLayout) rootView, cvField, edtField, errField, ivClear,
          ivFieldImage, ivVerify, container, tvFieldLabel, tvFieldMaxChar, tvFieldSubLabel,
          vHeaderEnd, vHeaderSection, vLine1, vLine2);
    }
    // For example, if cvField is found but edtField is not, the block breaks with id equal to
    // R.id.edtField. The message then ends with that id's full resource name, and later ids such
    // as errField are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
