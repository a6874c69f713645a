/*
 * Binds the send-diamond bottom sheet layout. Its LinearLayout root has eight required children:
 * back image, header layout, title and diamond texts, top card, main layout, fragment container
 * and an included loading layout. These become public fields. inflate creates the tree detached
 * and calls bind. bind resolves the children in a fixed order and stops at the first absent one.
 * The include is wrapped in its own LoadingLayoutBinding rather than kept as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;


public final class SendDiamondBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.fragment, a different name from this field.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A child binding for the included layout. Its own children are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CardView topCard;

  private SendDiamondBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView back,
      @NonNull ConstraintLayout headerLayout, @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull TextView diamond, @NonNull TextView title, @NonNull LinearLayout mainLayout,
      @NonNull CardView topCard) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.back = back;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.diamond = diamond;
    this.title = title;
    this.mainLayout = mainLayout;
    this.topCard = topCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendDiamondBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_diamond_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendDiamondBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order decides which id the error names: fragment, ivBack, layoutHeader,
      // layoutLoading, tvDiamond, tvTitle, vMainLayout, vTopCard. If ivBack alone were absent, the
      // message would name ivBack even though every later view exists.
      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Fetched as a plain View because only the child binding uses it. The null check comes
      // before LoadingLayoutBinding.bind, so an absent include reports layoutLoading here.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs before the remaining four lookups, so the include is bound even when a later view
      // turns out to be absent and bind throws.
      LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.tvDiamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vMainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.vTopCard;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight checks pass.
      return new SendDiamondBottomSheetDialogBinding((LinearLayout) rootView, fragmentContainer,
          back, headerLayout, loadingLayout, diamond, title, mainLayout, topCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
