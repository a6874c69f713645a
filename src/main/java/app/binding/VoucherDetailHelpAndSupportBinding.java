/*
 * Binds a LinearLayout help-and-support section with an ImageView, a contact TextView and a nested
 * LinearLayout. inflate inflates view_voucher_detail_help_and_support and calls bind. bind looks
 * up ivMore, tvContact and vMore in that order and throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailHelpAndSupportBinding implements ViewBinding {
    public final ImageView ivMore;
    private final LinearLayout rootView;
    public final TextView tvContact;
    /**
     * A child container found by R.id.vMore. It is a separate view from rootView, even though both
     * are LinearLayouts.
     */
    public final LinearLayout vMore;

    private VoucherDetailHelpAndSupportBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.ivMore = imageView;
        this.tvContact = textView;
        this.vMore = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VoucherDetailHelpAndSupportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_voucher_detail_help_and_support, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static VoucherDetailHelpAndSupportBinding bind(View view) {
        // i records the id under lookup. If ivMore and tvContact are found but vMore is not, the
        // throw reports vMore.
        int i = R.id.ivMore;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
        if (imageView != null) {
            i = R.id.tvContact;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContact);
            if (textView != null) {
                i = R.id.vMore;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vMore);
                if (linearLayout != null) {
                    // The root is cast to LinearLayout only after all three children are found, so
                    // a root of the wrong type surfaces as ClassCastException at this point.
                    return new VoucherDetailHelpAndSupportBinding((LinearLayout) view, imageView, textView, linearLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
