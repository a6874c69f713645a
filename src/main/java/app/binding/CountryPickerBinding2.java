/*
 * Binds the view_country_picker layout, a LinearLayout holding an arrow image and two TextViews.
 * inflate creates the tree and bind finds the three children by id. Two fields are renamed from
 * their ids. A missing child makes bind throw a NullPointerException with that child's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryPickerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Holds the child with id tvCountryCode.
   */
  @NonNull
  public final TextView countryCodeText;

  /**
   * Holds the child with id tvFlag.
   */
  @NonNull
  public final TextView flagText;

  private CountryPickerBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView tvCountryCode, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.countryCodeText = tvCountryCode;
    this.flagText = tvFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens in the next step when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Lookups go ivArrow, tvCountryCode, tvFlag. If ivArrow is missing, the later two are never
    // searched.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CountryPickerBinding2((LinearLayout) rootView, ivArrow, tvCountryCode, tvFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
