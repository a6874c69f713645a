/*
 * Wraps the question description input layout, a LinearLayoutCompat root holding a
 * PrintableEditText and a divider line view. bind looks up both children by id and throws, naming
 * the first one missing. inflate inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_create_question_description}.
 */
public final class CreateQuestionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final PrintableEditText descriptionEditText;

  @NonNull
  public final View line;

  private CreateQuestionDescriptionBinding(@NonNull LinearLayoutCompat root,
      @NonNull PrintableEditText descriptionEditText, @NonNull View line) {
    this.root = root;
    this.descriptionEditText = descriptionEditText;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CreateQuestionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_create_question_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateQuestionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the shared error path below,
    // skipping the constructor. Reaching the return means both children were found.
    missingId: {
      id = R.id.edtQuestionDescription;
      PrintableEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new CreateQuestionDescriptionBinding((LinearLayoutCompat) rootView,
          descriptionEditText, line);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
