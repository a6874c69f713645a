/*
 * Binds a sponsored article card whose root is a BditRoundedCornerView holding a cancel icon, two
 * text views, a constraint Group, a photo preview and a SponsorCTAView. inflate inflates
 * view_monetized_article and delegates to bind. bind resolves six children in a fixed order and
 * throws a NullPointerException naming the first missing id. The root appears twice, as the
 * private rootView and the public vFeedMonetizedArticle, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.sponsor.view.SponsorCTAView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonetizedArticleBinding implements ViewBinding {
    /**
     * Not a child view: bind fills this field with the root view itself.
     */
    public final BditRoundedCornerView vFeedMonetizedArticle;
    public final ImageView ivCancel;
    /**
     * The field name and the id differ. This Group is looked up under R.id.vMain, and previewPhoto
     * under R.id.vPreviewPhoto.
     */
    public final Group mainGroup;
    public final PreviewPhotoView previewPhoto;
    private final BditRoundedCornerView rootView;
    public final SponsorCTAView vSponsorCTA;
    public final TextView tvBoostBy;
    public final TextView tvTeaser;

    private MonetizedArticleBinding(BditRoundedCornerView bditRoundedCornerView, ImageView imageView, TextView textView, TextView textView2, BditRoundedCornerView bditRoundedCornerView2, Group group, PreviewPhotoView previewPhotoView, SponsorCTAView sponsorCTAView) {
        this.rootView = bditRoundedCornerView;
        this.ivCancel = imageView;
        this.tvBoostBy = textView;
        this.tvTeaser = textView2;
        this.vFeedMonetizedArticle = bditRoundedCornerView2;
        this.mainGroup = group;
        this.previewPhoto = previewPhotoView;
        this.vSponsorCTA = sponsorCTAView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public BditRoundedCornerView getRoot() {
        return this.rootView;
    }

    public static MonetizedArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_monetized_article, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MonetizedArticleBinding bind(View view) {
        // i tracks the id of each lookup so the error names the one that failed. For example, if
        // ivCancel, tvBoostBy and tvTeaser resolve but vMain is absent, i holds R.id.vMain at the
        // throw.
        int i = R.id.ivCancel;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCancel);
        if (imageView != null) {
            i = R.id.tvBoostBy;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBoostBy);
            if (textView != null) {
                i = R.id.tvTeaser;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTeaser);
                if (textView2 != null) {
                    // The root is cast partway through the lookup chain and does not change i. A
                    // root that is not a BditRoundedCornerView therefore fails with
                    // ClassCastException here instead of reaching the missing-view error.
                    BditRoundedCornerView bditRoundedCornerView = (BditRoundedCornerView) view;
                    i = R.id.vMain;
                    Group group = (Group) ViewBindings.findChildViewById(view, R.id.vMain);
                    if (group != null) {
                        i = R.id.vPreviewPhoto;
                        PreviewPhotoView previewPhotoView = (PreviewPhotoView) ViewBindings.findChildViewById(view, R.id.vPreviewPhoto);
                        if (previewPhotoView != null) {
                            i = R.id.vSponsorCTA;
                            SponsorCTAView sponsorCTAView = (SponsorCTAView) ViewBindings.findChildViewById(view, R.id.vSponsorCTA);
                            if (sponsorCTAView != null) {
                                // The first and fifth arguments are the same root view, filling
                                // rootView and vFeedMonetizedArticle.
                                return new MonetizedArticleBinding((BditRoundedCornerView) view, imageView, textView, textView2, bditRoundedCornerView, group, previewPhotoView, sponsorCTAView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
