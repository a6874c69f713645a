/*
 * Binds R.layout.view_page_teaser: a ConstraintLayout root with three TextViews at R.id.tvAbout,
 * R.id.tvSolteBex and R.id.tvName and a ProfilePhoto at R.id.vPreview. inflate creates the tree
 * and defers to bind, which finds all four children in order and throws naming the first one
 * missing. The public fields of a returned binding are therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView solteBexText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the ProfilePhoto at R.id.vPreview, passed to the constructor as previewPhoto.
   */
  @NonNull
  public final ProfilePhoto vPreview;

  private PageTeaserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView solteBexText, @NonNull TextView nameText,
      @NonNull ProfilePhoto previewPhoto) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.solteBexText = solteBexText;
    this.nameText = nameText;
    this.vPreview = previewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_page_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTeaserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When tvSolteBex is absent, for example, the break
    // leaves id at R.id.tvSolteBex, and tvName and vPreview are never searched.
    missingId: {
      id = R.id.tvAbout;
      TextView aboutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tvSolteBex;
      TextView solteBexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (solteBexText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vPreview;
      ProfilePhoto previewPhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all four children were found.
      return new PageTeaserBinding((ConstraintLayout) rootView, aboutText, solteBexText,
          nameText, previewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
