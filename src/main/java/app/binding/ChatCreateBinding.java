/*
 * Binds the chat-create fragment layout: a LinearLayout root holding a blur view, an insert-image
 * button, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree with the given parent
 * for layout params, attaches it only on request, then calls bind. bind fetches the four children
 * in a fixed order inside a labeled block. The first one not found breaks out of the block, and
 * the code after it turns the id still held in id into a resource name for the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import eightbitlab.com.blurview.BlurView;

public final class ChatCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton insertImageButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ChatCreateBinding(@NonNull final LinearLayout rootView,
      @NonNull final BlurView blurView, @NonNull final MaterialButton insertImageButton,
      @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.insertImageButton = insertImageButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCreateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false here so that bind always receives the layout's own root; attaching, when
    // asked for, is a separate addView step.
    final View root = inflater.inflate(R.layout.fragment_chat_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreateBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that failed. For
    // example, if blurView is found but btnInsertImage is not, the message reports btnInsertImage
    // and no later lookup runs.
    missingId: {
      id = R.id.blurView;
      final BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnInsertImage;
      final MaterialButton insertImageButton = ViewBindings.findChildViewById(rootView, id);
      if (insertImageButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ChatCreateBinding((LinearLayout) rootView, blurView, insertImageButton,
          recyclerView, swipeRefresh);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view id that was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
