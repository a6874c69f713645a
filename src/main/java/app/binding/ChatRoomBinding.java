/*
 * Binds the chat-room fragment layout: a LinearLayout root holding a write-message button and its
 * container, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree, attaches it only
 * on request, and always passes it through bind. bind resolves the four children in declaration
 * order and fails fast on the first absent one. Otherwise it stores each child in a final field
 * for the life of the binding.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatRoomBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWriteMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout vWriteMessageLayout;

  private ChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnWriteMessage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout vWriteMessageLayout) {
    this.rootView = rootView;
    this.btnWriteMessage = btnWriteMessage;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vWriteMessageLayout = vWriteMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, which is
    // the view bind expects. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btnWriteMessage;
      MaterialButton btnWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteMessage == null) {
        break missingId;
      }

      // Each lookup runs only if every earlier one succeeded. If btnWriteMessage is missing,
      // recyclerView is never searched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vWriteMessageLayout;
      LinearLayout vWriteMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWriteMessageLayout == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root. A different root type throws ClassCastException
      // rather than the missing-view error.
      return new ChatRoomBinding((LinearLayout) rootView, btnWriteMessage, recyclerView,
          swipeRefreshLayout, vWriteMessageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
