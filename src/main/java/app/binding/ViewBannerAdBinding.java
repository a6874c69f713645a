/*
 * Typed holder for the view tree of R.layout.view_banner_ad: a LinearLayout root and three
 * required children, an AdmobView, a MonetizedArticleView and a BditRoundedCornerView. inflate
 * creates the tree without letting the inflater attach it, adds it to parent itself when asked,
 * and delegates to bind. bind resolves the three ids in order and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.AdmobView;
import com.meltatra.longtunman.common.feed.view.ad.MonetizedArticleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBannerAdBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AdmobView vAdmob;

    public final MonetizedArticleView vMonetizedArticle;

    public final BditRoundedCornerView vShimmer;

    private ViewBannerAdBinding(
            LinearLayout rootView, AdmobView vAdmob, MonetizedArticleView vMonetizedArticle,
            BditRoundedCornerView vShimmer) {
        this.rootView = rootView;
        this.vAdmob = vAdmob;
        this.vMonetizedArticle = vMonetizedArticle;
        this.vShimmer = vShimmer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewBannerAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets layout params matching that container. With
        // attachToParent true it must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBannerAdBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.vAdmob;
            // Each lookup result is cast to its local type on assignment, so a view with this id
            // but of another class fails with ClassCastException rather than with the missing-view
            // error.
            AdmobView vAdmob = ViewBindings.findChildViewById(rootView, id);
            if (vAdmob == null) {
                break missingId;
            }

            id = R.id.vMonetizedArticle;
            MonetizedArticleView vMonetizedArticle = ViewBindings.findChildViewById(rootView, id);
            if (vMonetizedArticle == null) {
                break missingId;
            }

            id = R.id.vShimmer;
            BditRoundedCornerView vShimmer = ViewBindings.findChildViewById(rootView, id);
            if (vShimmer == null) {
                break missingId;
            }

            return new ViewBannerAdBinding((LinearLayout) rootView, vAdmob, vMonetizedArticle,
                    vShimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
