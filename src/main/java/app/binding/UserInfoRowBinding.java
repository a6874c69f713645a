/*
 * Holds typed references to the view_user_info_row layout: divider lines, two icons, three text
 * views and a main row inside a ConstraintLayout root. bind checks nine required children one by
 * one in a fixed order and builds the wrapper once all are found. The first absent id stops the
 * search and is reported in a NullPointerException, so later ids are not examined. inflate creates
 * the tree, optionally attaches it, then binds it.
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

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoRowBinding implements ViewBinding {
  /**
   * Looked up as a plain View, so any view type under bottomLineLong is accepted.
   */
  @NonNull
  public final View bottomLineLong;

  @NonNull
  public final View bottomLineShort;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vMain;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDescription;

  /**
   * Parameter order tracks the lookup sequence in bind, not the field declarations. A mix-up
   * between same-typed arguments, such as the three TextViews, would compile and swap them.
   */
  private UserInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLongLine, @NonNull View bottomShortLine, @NonNull ImageView iconImage,
      @NonNull ImageView nextImage, @NonNull View topLine, @NonNull TextView descriptionText,
      @NonNull TextView infoText, @NonNull TextView titleText,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.bottomLineLong = bottomLongLine;
    this.bottomLineShort = bottomShortLine;
    this.ivIcon = iconImage;
    this.ivNext = nextImage;
    this.topLine = topLine;
    this.tvDescription = descriptionText;
    this.infoText = infoText;
    this.titleText = titleText;
    this.vMain = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bottomLineLong;
      View bottomLongLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLongLine == null) {
        break missingId;
      }

      id = R.id.bottomLineShort;
      View bottomShortLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomShortLine == null) {
        break missingId;
      }

      // findChildViewById returns through a generic type, so a view of another class under ivIcon
      // fails with ClassCastException on this assignment, not with the missing-view error.
      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // tvInfo feeds the field infoText; the id and field names differ, so search by id when
      // tracing this view.
      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new UserInfoRowBinding((ConstraintLayout) rootView, bottomLongLine, bottomShortLine,
          iconImage, nextImage, topLine, descriptionText, infoText, titleText, mainLayout);
    }
    // For example, a layout lacking tvTitle reaches here with id equal to tvTitle's id, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
