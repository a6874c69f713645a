/*
 * Binds the view_invest_security_bar layout: a ConstraintLayout root holding two ImageViews, three
 * TextViews and an InvestSecurityBar. inflate builds the tree, attaches it to parent if asked, and
 * passes it to bind. bind resolves the six children in field order and fails on the first one that
 * is absent. The resulting object only holds references; it sets no text or images itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.InvestSecurityBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvestSecurityBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBearish;

  @NonNull
  public final ImageView ivBullish;

  @NonNull
  public final TextView tvBearish;

  @NonNull
  public final TextView tvBullish;

  @NonNull
  public final TextView tvImpression;

  @NonNull
  public final InvestSecurityBar vBearishToBullish;

  /**
   * This is private so that instances come only from bind, which has made sure none of the six
   * children is null.
   */
  private InvestSecurityBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBearish, @NonNull ImageView ivBullish, @NonNull TextView tvBearish,
      @NonNull TextView tvBullish, @NonNull TextView tvImpression,
      @NonNull InvestSecurityBar vBearishToBullish) {
    this.rootView = rootView;
    this.ivBearish = ivBearish;
    this.ivBullish = ivBullish;
    this.tvBearish = tvBearish;
    this.tvBullish = tvBullish;
    this.tvImpression = tvImpression;
    this.vBearishToBullish = vBearishToBullish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestSecurityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Inflating with true would return
    // parent rather than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_invest_security_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestSecurityBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the child that
    // was not found. Every lookup after it is skipped.
    missingId: {
      id = R.id.ivBearish;
      ImageView ivBearish = ViewBindings.findChildViewById(rootView, id);
      if (ivBearish == null) {
        break missingId;
      }

      id = R.id.ivBullish;
      ImageView ivBullish = ViewBindings.findChildViewById(rootView, id);
      if (ivBullish == null) {
        break missingId;
      }

      id = R.id.tvBearish;
      TextView tvBearish = ViewBindings.findChildViewById(rootView, id);
      if (tvBearish == null) {
        break missingId;
      }

      id = R.id.tvBullish;
      TextView tvBullish = ViewBindings.findChildViewById(rootView, id);
      if (tvBullish == null) {
        break missingId;
      }

      id = R.id.tvImpression;
      TextView tvImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvImpression == null) {
        break missingId;
      }

      id = R.id.vBearishToBullish;
      InvestSecurityBar vBearishToBullish = ViewBindings.findChildViewById(rootView, id);
      if (vBearishToBullish == null) {
        break missingId;
      }

      // No public field aliases the root here; it is reachable only through getRoot. The cast
      // throws ClassCastException if rootView is not a ConstraintLayout.
      return new InvestSecurityBarBinding((ConstraintLayout) rootView, ivBearish, ivBullish,
          tvBearish, tvBullish, tvImpression, vBearishToBullish);
    }
    // For example, if the first four lookups succeed and tvImpression returns null, the message
    // ends with tvImpression's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
