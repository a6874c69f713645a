/*
 * Binds a LinearLayout-rooted view showing a user's bookmarks: a see-all button, an empty-state
 * text and a custom horizontal list view. inflate inflates the layout and hands the root to bind,
 * which looks up the three children in order. bind throws a NullPointerException naming the first
 * child that is absent. The root is exposed twice, privately through getRoot and publicly as
 * vRoot, and both refer to the same LinearLayout instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.bookmarks.FeedUserBookmarksHorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedUserBookmarkListBinding implements ViewBinding {
    public final MaterialButton btnSeeAll;
    /**
     * Same object as rootView. bind passes the root view into both constructor slots, so callers
     * have a public field for the root as well as getRoot().
     */
    public final LinearLayout vRoot;
    private final LinearLayout rootView;
    public final TextView tvBookmarkEmpty;
    public final FeedUserBookmarksHorizontalListView vBookmarkHorizontalList;

    private FeedUserBookmarkListBinding(LinearLayout linearLayout, MaterialButton materialButton, TextView textView, FeedUserBookmarksHorizontalListView feedUserBookmarksHorizontalListView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.btnSeeAll = materialButton;
        this.tvBookmarkEmpty = textView;
        this.vBookmarkHorizontalList = feedUserBookmarksHorizontalListView;
        this.vRoot = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FeedUserBookmarkListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_feed_user_bookmark_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FeedUserBookmarkListBinding bind(View view) {
        // i tracks the id being searched. If btnSeeAll and tvBookmarkEmpty resolve but
        // vBookmarkHorizontalList does not, i is R.id.vBookmarkHorizontalList when control reaches
        // the throw.
        int i = R.id.btnSeeAll;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSeeAll);
        if (materialButton != null) {
            i = R.id.tvBookmarkEmpty;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBookmarkEmpty);
            if (textView != null) {
                i = R.id.vBookmarkHorizontalList;
                FeedUserBookmarksHorizontalListView feedUserBookmarksHorizontalListView = (FeedUserBookmarksHorizontalListView) ViewBindings.findChildViewById(view, R.id.vBookmarkHorizontalList);
                if (feedUserBookmarksHorizontalListView != null) {
                    // The root is not looked up by id but cast directly, so the view passed to
                    // bind must itself be a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new FeedUserBookmarkListBinding((LinearLayout) view, materialButton, textView, feedUserBookmarksHorizontalListView, linearLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
