/*
 * Gives typed access to the view_chat_create_content layout: a LinearLayout root and the
 * PrintableEditText found under the tvContent id. Callers either inflate the layout through
 * inflate, which ends in bind, or hand an existing view to bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class ChatCreateContentBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  public final PrintableEditText content;

  private ChatCreateContentBinding(LinearLayout root, PrintableEditText content) {
    this.root = root;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The id variable is set before the lookup so that, on a miss, leaving the labeled block still
   * holds that id and its resource name goes into the NullPointerException message. A root that is
   * not a LinearLayout fails the cast with ClassCastException instead.
   */
  public static ChatCreateContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      PrintableEditText content = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content != null) {
        return new ChatCreateContentBinding((LinearLayout) rootView, content);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static ChatCreateContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ChatCreateContentBinding.bind(root);
  }
}
