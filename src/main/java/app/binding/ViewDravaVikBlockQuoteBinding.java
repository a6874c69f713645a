/*
 * Binds the view_article_composer_block_quote layout, a LinearLayout root holding two
 * PrintableEditText inputs, two ImageViews, an error TextView and a ConstraintLayout. bind looks
 * the children up in the order edtContent, edtSpeaker, ivQuoteBack, ivQuoteFront,
 * tvTextExceedError, vBlockQuote and stops at the first one absent with a NullPointerException
 * naming its id. inflate creates the tree unattached, attaches it to the parent only when asked,
 * and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

/**
 * Views of view_article_composer_block_quote; all six children are required. It uses the same
 * ivQuoteBack, ivQuoteFront and vBlockQuote ids as ViewNormeBexQuoteBinding.
 */
public final class ViewDravaVikBlockQuoteBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    /**
     * Field names differ from the ids: contentInput is R.id.edtContent, speakerInput is
     * R.id.edtSpeaker, quoteBackImage and quoteFrontImage are R.id.ivQuoteBack and
     * R.id.ivQuoteFront, and blockQuoteLayout is R.id.vBlockQuote.
     */
    public final PrintableEditText contentInput;

    public final PrintableEditText speakerInput;

    public final ImageView quoteBackImage;

    public final ImageView quoteFrontImage;

    public final TextView tvTextExceedError;

    public final ConstraintLayout blockQuoteLayout;

    private ViewDravaVikBlockQuoteBinding(LinearLayout linearLayout, PrintableEditText printableEditText, PrintableEditText printableEditText2, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = linearLayout;
        this.contentInput = printableEditText;
        this.speakerInput = printableEditText2;
        this.quoteBackImage = imageView;
        this.quoteFrontImage = imageView2;
        this.tvTextExceedError = textView;
        this.blockQuoteLayout = constraintLayout;
    }

    public static ViewDravaVikBlockQuoteBinding bind(View view) {
        // i follows the lookups so the message names the first missing id. E.g. with both inputs
        // and both images found but tvTextExceedError absent, the message names tvTextExceedError
        // and vBlockQuote is never sought.
        int i = R.id.edtContent;
        PrintableEditText printableEditText = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edtContent);
        if (printableEditText != null) {
            i = R.id.edtSpeaker;
            PrintableEditText printableEditText2 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edtSpeaker);
            if (printableEditText2 != null) {
                i = R.id.ivQuoteBack;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivQuoteBack);
                if (imageView != null) {
                    i = R.id.ivQuoteFront;
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivQuoteFront);
                    if (imageView2 != null) {
                        i = R.id.tvTextExceedError;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTextExceedError);
                        if (textView != null) {
                            i = R.id.vBlockQuote;
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vBlockQuote);
                            if (constraintLayout != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a LinearLayout surfaces as ClassCastException
                                // rather than the missing-view error.
                                return new ViewDravaVikBlockQuoteBinding((LinearLayout) view, printableEditText, printableEditText2, imageView, imageView2, textView, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewDravaVikBlockQuoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the layout's own root, which bind needs; z true
        // with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.view_article_composer_block_quote, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
