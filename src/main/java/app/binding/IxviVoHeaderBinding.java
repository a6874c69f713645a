/*
 * Wraps the LinearLayout root of R.layout.view_recently_engaged_header with no child references.
 * bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class IxviVoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private IxviVoHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxviVoHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params. With attachToParent true, a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.view_recently_engaged_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxviVoHeaderBinding bind(@NonNull View rootView) {
        // No child lookup runs here, and casting null succeeds. Without this check, a null root
        // would be stored and returned by getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IxviVoHeaderBinding((LinearLayout) rootView);
    }
}
