/*
 * Binds a share-author block whose LinearLayout root holds one ArticleAuthorView. inflate builds
 * R.layout.view_article_block_share_author and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexShareAuthorBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found under R.id.vAuthor; the constructor parameter is named authorView, but the field keeps
     * the layout ID's name.
     */
    public final ArticleAuthorView vAuthor;

    private NormeBexShareAuthorBinding(LinearLayout rootView, ArticleAuthorView authorView) {
        this.rootView = rootView;
        this.vAuthor = authorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NormeBexShareAuthorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_article_block_share_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NormeBexShareAuthorBinding bind(View rootView) {
        // Only one lookup, yet the labeled block and id variable are used as in the multi-view
        // bindings; a break leaves id at R.id.vAuthor, so the message ends with id/vAuthor.
        int id;
        missingId: {
            id = R.id.vAuthor;
            ArticleAuthorView vAuthor = ViewBindings.findChildViewById(rootView, id);
            if (vAuthor == null) {
                break missingId;
            }

            // The cast follows a successful lookup, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new NormeBexShareAuthorBinding((LinearLayout) rootView, vAuthor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
