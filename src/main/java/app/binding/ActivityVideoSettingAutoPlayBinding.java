/*
 * Binds the activity_video_setting_auto_play layout: a LinearLayout root with an included toolbar
 * and three ItemWithSelectNextImageView rows. Callers inflate through inflate or
 * inflateWithParent, which pass the new root to bind. bind checks the toolbar, then the
 * data-and-Wi-Fi, never and Wi-Fi-only rows, in that order. It throws a NullPointerException for
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView;

public final class ActivityVideoSettingAutoPlayBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final ItemWithSelectNextImageView vAutoPlayDataWifi;

    @NonNull
    public final ItemWithSelectNextImageView vAutoPlayNever;

    @NonNull
    public final ItemWithSelectNextImageView vAutoPlayWifiOnly;

    private ActivityVideoSettingAutoPlayBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar, @NonNull ItemWithSelectNextImageView vAutoPlayDataWifi, @NonNull ItemWithSelectNextImageView vAutoPlayNever, @NonNull ItemWithSelectNextImageView vAutoPlayWifiOnly) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.vAutoPlayDataWifi = vAutoPlayDataWifi;
        this.vAutoPlayNever = vAutoPlayNever;
        this.vAutoPlayWifiOnly = vAutoPlayWifiOnly;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the plain lookups, the toolbar include is found under layout_toolbar and bound to
     * ToolbarBinding before any row is searched. A later failure therefore still runs that toolbar
     * binding before the exception, and its result is dropped. For example, with the toolbar and
     * vAutoPlayDataWifi present but vAutoPlayNever missing, id ends as vAutoPlayNever and
     * vAutoPlayWifiOnly is never looked up.
     */
    @NonNull
    public static ActivityVideoSettingAutoPlayBinding bind(@NonNull View rootView) {
        int id = R.id.layout_toolbar;
        View vLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
        if (vLayoutToolbar != null) {
            ToolbarBinding layoutToolbar = ToolbarBinding.bind(vLayoutToolbar);
            id = R.id.vAutoPlayDataWifi;
            // Each row is cast to ItemWithSelectNextImageView, so a view of a different class
            // under that ID throws ClassCastException instead of the missing-view error.
            ItemWithSelectNextImageView vAutoPlayDataWifi = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
            if (vAutoPlayDataWifi != null) {
                id = R.id.vAutoPlayNever;
                ItemWithSelectNextImageView vAutoPlayNever = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
                if (vAutoPlayNever != null) {
                    id = R.id.vAutoPlayWifiOnly;
                    ItemWithSelectNextImageView vAutoPlayWifiOnly = (ItemWithSelectNextImageView) ViewBindings.findChildViewById(rootView, id);
                    if (vAutoPlayWifiOnly != null) {
                        return new ActivityVideoSettingAutoPlayBinding((LinearLayout) rootView, layoutToolbar, vAutoPlayDataWifi, vAutoPlayNever, vAutoPlayWifiOnly);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityVideoSettingAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoSettingAutoPlayBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view comes back detached. The manual addView below
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_setting_auto_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
