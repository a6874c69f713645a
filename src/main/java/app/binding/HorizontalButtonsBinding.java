/*
 * Maps a HorizontalScrollView tree holding eight MaterialButtons to typed fields. Callers pass an
 * already inflated tree to bind, the only factory in this class. bind looks up each button by id
 * in a fixed order and throws if any is missing. scrollView is not looked up: it is the root
 * itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalButtonsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final MaterialButton investSecurityButton;

  @NonNull
  public final MaterialButton latestButton;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final MaterialButton questionButton;

  @NonNull
  public final MaterialButton reserveButton;

  /**
   * Same object as rootView; set from a cast of the root in bind.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialButton topButton;

  @NonNull
  public final MaterialButton topicButton;

  @NonNull
  public final MaterialButton userButton;

  /**
   * Argument order here differs from field declaration order, with scrollView last. bind passes
   * arguments in this order, so reorder both together.
   */
  private HorizontalButtonsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialButton investSecurityButton, @NonNull MaterialButton latestButton,
      @NonNull MaterialButton locationButton, @NonNull MaterialButton questionButton,
      @NonNull MaterialButton reserveButton, @NonNull MaterialButton topButton,
      @NonNull MaterialButton topicButton, @NonNull MaterialButton userButton,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.investSecurityButton = investSecurityButton;
    this.latestButton = latestButton;
    this.locationButton = locationButton;
    this.questionButton = questionButton;
    this.reserveButton = reserveButton;
    this.scrollView = scrollView;
    this.topButton = topButton;
    this.topicButton = topicButton;
    this.userButton = userButton;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalButtonsBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, id tracks progress. If btnReserve is the first absent view, for example,
    // the four lookups before it succeed, the break skips the rest and the message names
    // btnReserve.
    missingId: {
      // The first lookup uses R.id.btn_invest_security, in snake case unlike the rest; the field
      // investSecurityButton holds it.
      id = R.id.btn_invest_security;
      MaterialButton investSecurityButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (investSecurityButton == null) {
        break missingId;
      }

      id = R.id.btnLatest;
      MaterialButton latestButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (latestButton == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      MaterialButton locationButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.btnQuestion;
      MaterialButton questionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.btnReserve;
      MaterialButton reserveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.btnTop;
      MaterialButton topButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.btnTopic;
      MaterialButton topicButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (topicButton == null) {
        break missingId;
      }

      id = R.id.btnUser;
      MaterialButton userButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      // Only reached after all eight buttons are found. A root that is not a HorizontalScrollView
      // throws ClassCastException here, and the second cast below repeats the same check.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new HorizontalButtonsBinding((HorizontalScrollView) rootView, investSecurityButton,
          latestButton, locationButton, questionButton, reserveButton, topButton, topicButton,
          userButton, scrollView);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
