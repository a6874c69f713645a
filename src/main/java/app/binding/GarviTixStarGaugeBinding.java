/*
 * Gives typed access to view_post_insight_star_gauge, a ConstraintLayout root holding a star gauge
 * progress bar, a star image, an extend-time button, countdown, time and title text views, and a
 * spannable description view. inflate builds the tree and passes it to bind, which looks up all
 * seven children in a fixed order. A binding is created only when every child is found; the first
 * missing one aborts with an exception naming it.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.NormalSpannableTextView;
import com.meltatra.longtunman.view.StarGaugeProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarviTixStarGaugeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other six public view fields are final and set only by the private constructor,
   * which bind calls after all seven lookups succeed.
   */
  @NonNull
  public final MaterialButton buttonExtendTime;

  @NonNull
  public final ImageView imvStar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMeldeTraTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NormalSpannableTextView vDescription;

  @NonNull
  public final StarGaugeProgressBar vProgressStar;

  private GarviTixStarGaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonExtendTime, @NonNull ImageView imvStar,
      @NonNull TextView tvCountDown, @NonNull TextView tvMeldeTraTime,
      @NonNull TextView tvTitle, @NonNull NormalSpannableTextView vDescription,
      @NonNull StarGaugeProgressBar vProgressStar) {
    this.rootView = rootView;
    this.buttonExtendTime = buttonExtendTime;
    this.imvStar = imvStar;
    this.tvCountDown = tvCountDown;
    this.tvMeldeTraTime = tvMeldeTraTime;
    this.tvTitle = tvTitle;
    this.vDescription = vDescription;
    this.vProgressStar = vProgressStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarviTixStarGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root bind expects. When attachToParent
    // is true the root is then added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_insight_star_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarviTixStarGaugeBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    // Order matters only for reporting: with both imvStar and vDescription absent, the break at
    // imvStar fires first and the message names imvStar.
    missingId: {
      id = R.id.buttonExtendTime;
      MaterialButton buttonExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtendTime == null) {
        break missingId;
      }

      id = R.id.imvStar;
      ImageView imvStar = ViewBindings.findChildViewById(rootView, id);
      if (imvStar == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvMeldeTraTime;
      TextView tvMeldeTraTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeldeTraTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDescription;
      NormalSpannableTextView vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vProgressStar;
      StarGaugeProgressBar vProgressStar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressStar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, even
      // though all lookups succeeded.
      return new GarviTixStarGaugeBinding((ConstraintLayout) rootView, buttonExtendTime,
          imvStar, tvCountDown, tvMeldeTraTime, tvTitle, vDescription, vProgressStar);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
