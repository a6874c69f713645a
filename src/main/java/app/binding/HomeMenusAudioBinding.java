/*
 * Binds a ConstraintLayout-rooted menu tile with a rounded container view, an icon, a gradient
 * image and a title. inflate inflates view_home_menus_audio and passes the root to bind. bind
 * resolves the four children in order and fails with a NullPointerException naming the first
 * missing one. The root is returned both by getRoot and through the public vRoot field, and both
 * hold the same instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeMenusAudioBinding implements ViewBinding {
    /**
     * Alias of rootView: bind passes the same cast root for both constructor arguments.
     */
    public final ConstraintLayout vRoot;
    public final BditRoundedCornerView homeView;
    public final ImageView ivIcon;
    public final ImageView ivPodcastGradient;
    private final ConstraintLayout rootView;
    public final TextView tvTitle;

    private HomeMenusAudioBinding(ConstraintLayout constraintLayout, BditRoundedCornerView bditRoundedCornerView, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.homeView = bditRoundedCornerView;
        this.ivIcon = imageView;
        this.ivPodcastGradient = imageView2;
        this.tvTitle = textView;
        this.vRoot = constraintLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HomeMenusAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_home_menus_audio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HomeMenusAudioBinding bind(View view) {
        // i follows the lookup chain homeView, ivIcon, ivPodcastGradient, tvTitle. If only tvTitle
        // is absent, the throw reports tvTitle because i was set just before that lookup.
        int i = R.id.homeView;
        BditRoundedCornerView bditRoundedCornerView = (BditRoundedCornerView) ViewBindings.findChildViewById(view, R.id.homeView);
        if (bditRoundedCornerView != null) {
            i = R.id.ivIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (imageView != null) {
                i = R.id.ivPodcastGradient;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPodcastGradient);
                if (imageView2 != null) {
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        // The root is cast rather than looked up, because the view given to bind
                        // is itself the ConstraintLayout root. Any other view type throws
                        // ClassCastException here.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        return new HomeMenusAudioBinding((ConstraintLayout) view, bditRoundedCornerView, imageView, imageView2, textView, constraintLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
