/*
 * Binds the diamond-sending fragment layout: four preset diamond buttons, a custom one, a send
 * button, the diamond row, a selected-account view, and four text views about sender, recipient
 * and minerals consumed. Only the three-argument inflate exists, so callers always state the
 * parent and whether to attach. It builds the tree from R.layout.fragment_diamond_sending, and
 * bind resolves each child by id in the same order the fields are declared. The first missing id
 * aborts with a NullPointerException naming it, so a returned binding holds every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.share.createShare.view.AccountItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDiamondSendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDiamond1;

  @NonNull
  public final MaterialButton btnDiamond2;

  @NonNull
  public final MaterialButton btnDiamond3;

  @NonNull
  public final MaterialButton btnDiamond4;

  @NonNull
  public final MaterialButton btnDiamondCustom;

  @NonNull
  public final MaterialButton btnSent;

  @NonNull
  public final LinearLayout layoutDiamond;

  @NonNull
  public final AccountItemView selectedAccountView;

  @NonNull
  public final TextView tvMineralsWillBeConsumed;

  /**
   * This is the only field renamed from its id. It is bound from R.id.tvSendAsDisplayName, and the
   * constructor parameter keeps the tv prefix.
   */
  @NonNull
  public final TextView sendAsDisplayNameText;

  @NonNull
  public final TextView tvSendToAccount;

  @NonNull
  public final TextView tvSendToAccountLabel;

  /**
   * Six of the parameters are MaterialButton and four are TextView, so a swapped argument would
   * still compile. The argument order must match the field assignments below.
   */
  private FragmentDiamondSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDiamond1, @NonNull MaterialButton btnDiamond2,
      @NonNull MaterialButton btnDiamond3, @NonNull MaterialButton btnDiamond4,
      @NonNull MaterialButton btnDiamondCustom, @NonNull MaterialButton btnSent,
      @NonNull LinearLayout layoutDiamond, @NonNull AccountItemView selectedAccountView,
      @NonNull TextView tvMineralsWillBeConsumed, @NonNull TextView tvSendAsDisplayName,
      @NonNull TextView tvSendToAccount, @NonNull TextView tvSendToAccountLabel) {
    this.rootView = rootView;
    this.btnDiamond1 = btnDiamond1;
    this.btnDiamond2 = btnDiamond2;
    this.btnDiamond3 = btnDiamond3;
    this.btnDiamond4 = btnDiamond4;
    this.btnDiamondCustom = btnDiamondCustom;
    this.btnSent = btnSent;
    this.layoutDiamond = layoutDiamond;
    this.selectedAccountView = selectedAccountView;
    this.tvMineralsWillBeConsumed = tvMineralsWillBeConsumed;
    this.sendAsDisplayNameText = tvSendAsDisplayName;
    this.tvSendToAccount = tvSendToAccount;
    this.tvSendToAccountLabel = tvSendToAccountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params. The addView that follows does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diamond_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondSendingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups follow field order. For a layout missing both btnDiamond2 and btnSent, the message
      // names only btnDiamond2.
      id = R.id.btnDiamond1;
      MaterialButton btnDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond1 == null) {
        break missingId;
      }

      id = R.id.btnDiamond2;
      MaterialButton btnDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond2 == null) {
        break missingId;
      }

      id = R.id.btnDiamond3;
      MaterialButton btnDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond3 == null) {
        break missingId;
      }

      id = R.id.btnDiamond4;
      MaterialButton btnDiamond4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond4 == null) {
        break missingId;
      }

      id = R.id.btnDiamondCustom;
      MaterialButton btnDiamondCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamondCustom == null) {
        break missingId;
      }

      id = R.id.btnSent;
      MaterialButton btnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = R.id.layoutDiamond;
      LinearLayout layoutDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiamond == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from this assignment. A view of a
      // different class under this id therefore fails with ClassCastException here rather than
      // returning null.
      id = R.id.selectedAccountView;
      AccountItemView selectedAccountView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountView == null) {
        break missingId;
      }

      id = R.id.tvMineralsWillBeConsumed;
      TextView tvMineralsWillBeConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvMineralsWillBeConsumed == null) {
        break missingId;
      }

      id = R.id.tvSendAsDisplayName;
      TextView tvSendAsDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAsDisplayName == null) {
        break missingId;
      }

      id = R.id.tvSendToAccount;
      TextView tvSendToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToAccount == null) {
        break missingId;
      }

      id = R.id.tvSendToAccountLabel;
      TextView tvSendToAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToAccountLabel == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, and the argument order must line up with the
      // constructor's parameter list.
      return new FragmentDiamondSendingBinding((ConstraintLayout) rootView, btnDiamond1,
          btnDiamond2, btnDiamond3, btnDiamond4, btnDiamondCustom, btnSent, layoutDiamond,
          selectedAccountView, tvMineralsWillBeConsumed, tvSendAsDisplayName, tvSendToAccount,
          tvSendToAccountLabel);
    }
    // Resolves the id held at the break to its resource name, for example package:id/btnSent when
    // the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
