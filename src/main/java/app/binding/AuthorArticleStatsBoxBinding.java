/*
 * Binds a small stats box holding a count and a title text view inside a LinearLayout root.
 * inflate creates R.layout.view_author_article_stats_box, and bind looks up tvCount then txtTitle,
 * throwing at the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthorArticleStatsBoxBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView count;

    /**
     * Bound from the view with ID txtTitle, so the field name and the layout ID differ.
     */
    public final TextView title;

    private AuthorArticleStatsBoxBinding(LinearLayout rootView, TextView count, TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AuthorArticleStatsBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_author_article_stats_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AuthorArticleStatsBoxBinding bind(View rootView) {
        // id records which lookup failed; with tvCount found but txtTitle absent, the message ends
        // with id/txtTitle, and the LinearLayout cast is reached only when both exist.
        int id;
        missingId: {
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new AuthorArticleStatsBoxBinding((LinearLayout) rootView, tvCount, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
