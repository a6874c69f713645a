/*
 * Gives typed access to the view_search_invest_security row: four TextViews for country, info,
 * name and symbol inside a ConstraintLayout root. inflate loads the layout and delegates to bind.
 * bind looks up the four text views in order and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltatra.longtunman.R;

public final class ZalveRenSecurityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCountry;

  public final TextView tvInfo;

  public final TextView tvName;

  public final TextView tvSymbol;

  /**
   * Same object as rootView, kept as a public field since the root is not looked up by id.
   */
  public final ConstraintLayout vRoot;

  private ZalveRenSecurityBinding(ConstraintLayout rootView, TextView tvCountry,
      TextView tvInfo, TextView tvName, TextView tvSymbol, ConstraintLayout container) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.vRoot = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZalveRenSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.view_search_invest_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZalveRenSecurityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById searches beneath the root and would
      // not return the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ZalveRenSecurityBinding((ConstraintLayout) rootView, tvCountry, tvInfo, tvName,
          tvSymbol, container);
    }
    // Reached only through a break, with id set to the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
