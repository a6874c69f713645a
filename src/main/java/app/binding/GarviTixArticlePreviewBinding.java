/*
 * Wraps R.layout.view_post_insight_article_preview, whose resource name differs from the class
 * name, in a holder for two required children under a LinearLayout root. inflate builds the tree
 * and delegates to bind. bind throws NullPointerException naming the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarviTixArticlePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ArticlePreviewView vArticlePreview;

    @NonNull
    public final MaterialButton vBoostPost;

    private GarviTixArticlePreviewBinding(@NonNull LinearLayout rootView,
                                             @NonNull ArticlePreviewView articlePreview, @NonNull MaterialButton boostPost) {
        this.rootView = rootView;
        this.vArticlePreview = articlePreview;
        this.vBoostPost = boostPost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GarviTixArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching. With attachToParent true, a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_post_insight_article_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GarviTixArticlePreviewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break reports the missing one. If vArticlePreview is
        // absent, vBoostPost is never looked up and only vArticlePreview is named.
        missingId: {
            id = R.id.vArticlePreview;
            ArticlePreviewView articlePreview = ViewBindings.findChildViewById(rootView, id);
            if (articlePreview == null) {
                break missingId;
            }

            id = R.id.vBoostPost;
            MaterialButton boostPost = ViewBindings.findChildViewById(rootView, id);
            if (boostPost == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new GarviTixArticlePreviewBinding((LinearLayout) rootView, articlePreview,
                    boostPost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
