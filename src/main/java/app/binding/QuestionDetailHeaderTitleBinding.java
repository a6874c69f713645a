/*
 * Binds the view_question_detail_header_title layout, whose LinearLayoutCompat root holds an
 * option button and a title text view; bind requires both and fails on the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionDetailHeaderTitleBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialButton btnOption;

  /**
   * Filled from the view with id tvQuestionTitle.
   */
  public final TextView title;

  private QuestionDetailHeaderTitleBinding(LinearLayoutCompat rootView, MaterialButton btnOption,
      TextView title) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.title = title;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static QuestionDetailHeaderTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_question_detail_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionDetailHeaderTitleBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // The button is checked first, so a layout missing both children reports btnOption; title is
    // searched only after the button is found.
    missingId: {
      id = R.id.btnOption;
      MaterialButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new QuestionDetailHeaderTitleBinding((LinearLayoutCompat) rootView, btnOption, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
