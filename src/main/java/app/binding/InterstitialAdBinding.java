/*
 * Binds view_interstitial_ad, whose root is itself the ad ImageView, so bind needs no child lookup
 * and only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class InterstitialAdBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivAd;

    private InterstitialAdBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        // ivAd and rootView are the same object, because bind passes the one cast view for both
        // parameters.
        this.ivAd = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static InterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.view_interstitial_ad, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InterstitialAdBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, hence the explicit check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an ImageView.
        ImageView view = (ImageView) rootView;

        return new InterstitialAdBinding(view, view);
    }
}
