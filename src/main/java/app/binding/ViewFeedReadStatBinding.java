/*
 * Binds R.layout.view_feed_read_stat, whose root is itself a TextView, so no child lookup takes
 * place and the root doubles as readStatText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFeedReadStatBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView readStatText;

    private ViewFeedReadStatBinding(TextView rootView, TextView readStatText) {
        this.rootView = rootView;
        this.readStatText = readStatText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewFeedReadStatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_feed_read_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFeedReadStatBinding bind(View rootView) {
        // No id lookup can fail in this method, so the only checks are this explicit null test and
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same cast is applied twice, so readStatText and rootView are one object; a root of
        // another class throws ClassCastException.
        TextView readStatText = (TextView) rootView;

        return new ViewFeedReadStatBinding((TextView) rootView, readStatText);
    }
}
