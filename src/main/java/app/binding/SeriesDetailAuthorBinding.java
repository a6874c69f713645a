/*
 * Wraps the series detail author layout: a LinearLayout root with one required AccountCacheView
 * child. inflate builds the tree and delegates to bind, which throws when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.user.AccountCacheView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeriesDetailAuthorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The author field is found by the id vAuthor.
     */
    @NonNull
    public final AccountCacheView author;

    private SeriesDetailAuthorBinding(@NonNull LinearLayout rootView,
                                      @NonNull AccountCacheView author) {
        this.rootView = rootView;
        this.author = author;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching. With attachToParent true, a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_series_detail_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesDetailAuthorBinding bind(@NonNull View rootView) {
        // With one child there is no labeled block. The failed lookup is reported by its id.
        int id = R.id.vAuthor;
        AccountCacheView author = ViewBindings.findChildViewById(rootView, id);
        if (author == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The child check runs first. A non-LinearLayout root then throws ClassCastException.
        return new SeriesDetailAuthorBinding((LinearLayout) rootView, author);
    }
}
