/*
 * Gives typed access to a LinearLayout row holding a MaterialButton and an ArticlePreviewView.
 * inflate creates the row from its layout, optionally adds it to a parent, and hands it to bind.
 * bind resolves both children in a fixed order and throws with the resource name of the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

public final class CreateSeriesArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnDrag;

  @NonNull
  public final ArticlePreviewView vArticlePreview;

  private CreateSeriesArticleItemBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnDrag, @NonNull ArticlePreviewView vArticlePreview) {
    this.root = root;
    this.btnDrag = btnDrag;
    this.vArticlePreview = vArticlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateSeriesArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while attachToParent decides
    // whether addView runs.
    View root = inflater.inflate(R.layout.view_create_series_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSeriesArticleItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // Lookups stop at the first miss: if btnDrag is absent, id still holds R.id.btnDrag and
    // vArticlePreview is never searched.
    missingId: {
      id = R.id.btnDrag;
      MaterialButton btnDrag = ViewBindings.findChildViewById(rootView, id);
      if (btnDrag == null) {
        break missingId;
      }

      id = R.id.vArticlePreview;
      ArticlePreviewView vArticlePreview = ViewBindings.findChildViewById(rootView, id);
      if (vArticlePreview == null) {
        break missingId;
      }

      return new CreateSeriesArticleItemBinding((LinearLayout) rootView, btnDrag, vArticlePreview);
    }
    // getResourceName turns the id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
