/*
 * Binds view_boost_detail_view_post, a ConstraintLayout root containing an arrow MaterialButton
 * and a header TextView. inflate creates and optionally attaches the layout. bind checks ivArrow
 * then tvHeader and builds the binding, exposing the root a second time as vRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolteBexViewPostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton ivArrow;

  public final TextView headerText;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor
   * arguments.
   */
  public final ConstraintLayout vRoot;

  private SolteBexViewPostBinding(ConstraintLayout rootView,
      MaterialButton ivArrow, TextView tvHeader,
      ConstraintLayout vContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.headerText = tvHeader;
    this.vRoot = vContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SolteBexViewPostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, and attaching happens through the explicit
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_boost_detail_view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SolteBexViewPostBinding bind(View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so the message names ivArrow when both children
    // are missing.
    missingId: {
      id = R.id.ivArrow;
      MaterialButton ivArrow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Cast only after both children were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout vContent = (ConstraintLayout) rootView;

      return new SolteBexViewPostBinding(vContent, ivArrow, tvHeader,
          vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
