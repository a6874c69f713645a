/*
 * Wraps a photo-error layout that exposes no child views, only its LinearLayout root. inflate
 * builds R.layout.view_article_composer_photo_error, and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class DravaVikPhotoErrorBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DravaVikPhotoErrorBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DravaVikPhotoErrorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_article_composer_photo_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DravaVikPhotoErrorBinding bind(View rootView) {
        // With no children to look up, a null root is the only input rejected explicitly; a
        // non-null root of another type fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DravaVikPhotoErrorBinding((LinearLayout) rootView);
    }
}
