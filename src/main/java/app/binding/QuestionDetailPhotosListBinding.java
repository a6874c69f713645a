/*
 * Binds a ConstraintLayout holding a single required RecyclerView for a question's photo list.
 * inflate inflates view_question_detail_photos_list and calls bind. bind finds the RecyclerView
 * and builds the binding, or throws a NullPointerException naming the id if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionDetailPhotosListBinding implements ViewBinding {
    /**
     * Looked up under R.id.vRecyclerView, so the id does not match the field name.
     */
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private QuestionDetailPhotosListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static QuestionDetailPhotosListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_question_detail_photos_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static QuestionDetailPhotosListBinding bind(View view) {
        // Only one child is required, so the error path below names R.id.vRecyclerView directly
        // instead of tracking the id in a variable.
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.vRecyclerView);
        if (recyclerView2 != null) {
            return new QuestionDetailPhotosListBinding((ConstraintLayout) view, recyclerView2);
        }
        String resourceName = view.getResources().getResourceName(R.id.vRecyclerView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
