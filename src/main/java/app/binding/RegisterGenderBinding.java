/*
 * Binds the gender registration layout, a ConstraintLayout root with two ImageView choices, an
 * included progress bar wrapped in ProgressBarBinding, a skip label, and header and skip
 * containers. inflate builds the tree and defers to bind. bind checks the six ids in a fixed
 * order, binds the progress bar include as soon as it is found, and throws naming the first
 * missing id. A returned instance therefore holds every reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class RegisterGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvFemale;

  @NonNull
  public final ImageView cvMale;

  /**
   * The field is a nested binding created from the include at R.id.includeProgressBar, not a
   * ProgressBar view.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final TextView tvSkip;

  /**
   * Comes from R.id.vHeaderContainer, and skipContainer below comes from R.id.vSkipContainer.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout skipContainer;

  private RegisterGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView female,
      @NonNull ImageView male, @NonNull ProgressBarBinding progressBar,
      @NonNull TextView skipText, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout skipContainer) {
    this.rootView = rootView;
    this.cvFemale = female;
    this.cvMale = male;
    this.progressBar = progressBar;
    this.tvSkip = skipText;
    this.headerContainer = headerContainer;
    this.skipContainer = skipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run from cvFemale through vSkipContainer. If cvMale and tvSkip are both absent, the
    // exception names cvMale.
    missingId: {
      id = R.id.cvFemale;
      ImageView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.cvMale;
      ImageView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // ProgressBarBinding.bind runs before tvSkip and the containers are checked, so anything it
      // throws comes ahead of those lookups.
      ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.tvSkip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.vHeaderContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.vSkipContainer;
      LinearLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException here.
      return new RegisterGenderBinding((ConstraintLayout) rootView, female, male, progressBar,
          skipText, headerContainer, skipContainer);
    }
    // id holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
