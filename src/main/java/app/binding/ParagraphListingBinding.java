/*
 * Binds the paragraph listing layout used by the article composer, a LinearLayout root holding a
 * PrintableEditText, a hint TextView and a TextView for an over-length message. inflate creates
 * the tree and delegates to bind. bind looks up the three children in order and throws naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class ParagraphListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrintableEditText edtContent;

  /**
   * Filled from R.id.tvHint, so the field name does not match its id, unlike edtContent and
   * tvTextExceedError.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView tvTextExceedError;

  private ParagraphListingBinding(@NonNull LinearLayout rootView,
      @NonNull PrintableEditText content, @NonNull TextView hint,
      @NonNull TextView textExceedError) {
    this.rootView = rootView;
    this.edtContent = content;
    this.hint = hint;
    this.tvTextExceedError = textExceedError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.view_article_composer_paragraph_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // edtContent is checked first, so if it and tvHint are both absent the exception names
    // edtContent.
    missingId: {
      id = R.id.edtContent;
      PrintableEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tvTextExceedError;
      TextView textExceedError = ViewBindings.findChildViewById(rootView, id);
      if (textExceedError == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException at this
      // point.
      return new ParagraphListingBinding((LinearLayout) rootView, content, hint, textExceedError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
