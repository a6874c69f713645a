/*
 * Binds fragment_boost_suggestion, exposing its LinearLayout root, a MaterialButton, a TextView
 * and an ArticlePreviewView as public fields. inflate creates the tree, and bind looks up the
 * three children in order, throwing with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JalraRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnBoost;

  @NonNull
  public final TextView creditText;

  /**
   * Bound from R.id.vArticlePreview; the constructor parameter names differ from the field names,
   * so match them by position when editing.
   */
  @NonNull
  public final ArticlePreviewView vArticlePreview;

  private JalraRenBinding(@NonNull LinearLayout root, @NonNull MaterialButton boostButton,
      @NonNull TextView creditText, @NonNull ArticlePreviewView articlePreview) {
    this.root = root;
    this.btnBoost = boostButton;
    this.creditText = creditText;
    this.vArticlePreview = articlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static JalraRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is decided by attachToParent below; parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_boost_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalraRenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found;
    // e.g. R.id.tvCredit when the button exists but the credit text does not.
    missingId: {
      id = R.id.btnBoost;
      MaterialButton boostButton = ViewBindings.findChildViewById(rootView, R.id.btnBoost);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView creditText = ViewBindings.findChildViewById(rootView, R.id.tvCredit);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.vArticlePreview;
      ArticlePreviewView articlePreview = ViewBindings.findChildViewById(rootView, R.id.vArticlePreview);
      if (articlePreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new JalraRenBinding((LinearLayout) rootView, boostButton, creditText,
          articlePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
