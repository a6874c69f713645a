/*
 * Wraps a loading layout for investment institution menus: a LinearLayout root with a
 * rounded-corner view and a CardView. bind looks both up by id and throws, naming the first one
 * missing. inflate inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_invest_institution_menus_loading}.
 */
public final class InvestInstitutionMenusLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BditRoundedCornerView homeView;

  /**
   * Bound from the id homeView2, not from an id matching this field's name.
   */
  @NonNull
  public final CardView homeCardView;

  private InvestInstitutionMenusLoadingBinding(@NonNull LinearLayout root,
      @NonNull BditRoundedCornerView homeView, @NonNull CardView homeCardView) {
    this.root = root;
    this.homeView = homeView;
    this.homeCardView = homeCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InvestInstitutionMenusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_invest_institution_menus_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestInstitutionMenusLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If homeView is found but homeView2 is not, id still holds homeView2 when the block is left,
    // and that resource name ends the thrown message.
    missingId: {
      id = R.id.homeView;
      BditRoundedCornerView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.homeView2;
      CardView homeCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardView == null) {
        break missingId;
      }

      return new InvestInstitutionMenusLoadingBinding((LinearLayout) rootView, homeView,
          homeCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
