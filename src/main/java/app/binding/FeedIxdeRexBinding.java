/*
 * Binds the view_feed_topic_suggest layout, whose LinearLayoutCompat root must contain one Button
 * with id buttonStart. inflate creates the tree and adds it to parent only when asked. bind either
 * returns the binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedIxdeRexBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Assigned from the constructor parameter startButton, which bind fills from the buttonStart
   * lookup.
   */
  public final Button buttonStart;

  private FeedIxdeRexBinding(LinearLayoutCompat rootView,
      Button startButton) {
    this.rootView = rootView;
    this.buttonStart = startButton;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FeedIxdeRexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_feed_topic_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedIxdeRexBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      Button startButton = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonStart);
      if (startButton == null) {
        id = R.id.buttonStart;
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException after the
      // button lookup has already succeeded.
      return new FeedIxdeRexBinding((LinearLayoutCompat) rootView, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
