/*
 * Binds a LinearLayout-rooted payment detail panel made of seven TextViews: budget, date,
 * impression, sponsor name and purchase id, plus labels for date and impression. inflate inflates
 * view_payment_detail and passes the root to bind. bind looks up the seven views in order and
 * builds the binding only when all of them are present. A missing view stops the chain with a
 * NullPointerException whose message carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvBudget;
    public final TextView tvDate;
    public final TextView tvDateLabel;
    public final TextView tvImpression;
    public final TextView tvImpressionLabel;
    public final TextView tvSponsorName;
    public final TextView tvSponsorPurchaseId;

    /**
     * All seven parameters after the root are TextViews, so their order must match the call in
     * bind exactly. Swapping two would still compile but silently wire text to the wrong field.
     */
    private PaymentDetailBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = linearLayout;
        this.tvBudget = textView;
        this.tvDate = textView2;
        this.tvDateLabel = textView3;
        this.tvImpression = textView4;
        this.tvImpressionLabel = textView5;
        this.tvSponsorName = textView6;
        this.tvSponsorPurchaseId = textView7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaymentDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_payment_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PaymentDetailBinding bind(View view) {
        // i is reassigned before each lookup so it always names the view being searched. If
        // tvBudget through tvImpressionLabel resolve but tvSponsorName is missing, the chain exits
        // with i equal to R.id.tvSponsorName and the message reports that id.
        int i = R.id.tvBudget;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBudget);
        if (textView != null) {
            i = R.id.tvDate;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
            if (textView2 != null) {
                i = R.id.tvDateLabel;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateLabel);
                if (textView3 != null) {
                    i = R.id.tvImpression;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvImpression);
                    if (textView4 != null) {
                        i = R.id.tvImpressionLabel;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvImpressionLabel);
                        if (textView5 != null) {
                            i = R.id.tvSponsorName;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSponsorName);
                            if (textView6 != null) {
                                i = R.id.tvSponsorPurchaseId;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSponsorPurchaseId);
                                if (textView7 != null) {
                                    // Reached only when every lookup returned non-null. The root
                                    // is cast to LinearLayout here, so a root of any other type
                                    // throws ClassCastException.
                                    return new PaymentDetailBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                }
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
