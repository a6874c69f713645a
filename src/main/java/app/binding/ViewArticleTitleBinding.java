/*
 * Binds the view_article_title layout, whose FrameLayout root holds one required TextView found by
 * R.id.tvTitle. bind throws a NullPointerException naming tvTitle when it is absent. inflate
 * builds the layout, optionally adds it to a parent, and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

public final class ViewArticleTitleBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout rootView;

    public final TextView titleText;

    /**
     * Same object as rootView: bind casts the root once and passes it for both.
     */
    public final FrameLayout vContainer;

    private ViewArticleTitleBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.titleText = textView;
        this.vContainer = frameLayout2;
    }

    public static ViewArticleTitleBinding bind(View view) {
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (textView != null) {
            // The root cast throws ClassCastException if the root is not a FrameLayout; titleText
            // is the view with id R.id.tvTitle.
            return new ViewArticleTitleBinding((FrameLayout) view, textView, (FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
    }

    public static ViewArticleTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_article_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
