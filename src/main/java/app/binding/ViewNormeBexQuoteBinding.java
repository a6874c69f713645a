/*
 * Binds the view_article_block_quote layout: a LinearLayout root holding two quote ImageViews, a
 * comment-count TextView, a SpannableTextView, a speaker TextView, a ConstraintLayout, a
 * comment-count LinearLayout and a TeaserReactionsView. bind casts the root first, then looks up
 * the eight children in a fixed order and throws a NullPointerException naming the first one
 * absent. The root is exposed twice, as rootView and quoteContainer. inflate builds the layout
 * unattached, optionally adds it to the parent, and returns bind's result.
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
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;
import com.meltatra.longtunman.view.reaction.TeaserReactionsView;

public final class ViewNormeBexQuoteBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind passes the single cast root for both fields.
     */
    public final LinearLayout quoteContainer;

    public final ImageView quoteBackImage;

    public final ImageView quoteFrontImage;

    /**
     * commentCountText is R.id.tvCommentCount; the two images above are R.id.ivQuoteBack and
     * R.id.ivQuoteFront.
     */
    public final TextView commentCountText;

    public final SpannableTextView tvDetail;

    public final TextView tvSpeaker;

    public final ConstraintLayout vBlockQuote;

    public final LinearLayout vCommentCountLayout;

    public final TeaserReactionsView vTeaserReactions;

    private ViewNormeBexQuoteBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, TextView textView, SpannableTextView spannableTextView, TextView textView2, ConstraintLayout constraintLayout, LinearLayout linearLayout3, TeaserReactionsView teaserReactionsView) {
        this.rootView = linearLayout;
        this.quoteContainer = linearLayout2;
        this.quoteBackImage = imageView;
        this.quoteFrontImage = imageView2;
        this.commentCountText = textView;
        this.tvDetail = spannableTextView;
        this.tvSpeaker = textView2;
        this.vBlockQuote = constraintLayout;
        this.vCommentCountLayout = linearLayout3;
        this.vTeaserReactions = teaserReactionsView;
    }

    public static ViewNormeBexQuoteBinding bind(View view) {
        // Unlike the lookups below, the cast to LinearLayout comes first, so a root of another
        // type throws ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // i is moved ahead of each lookup so the exception names the first missing id. E.g. if
        // everything through vBlockQuote is found but vCommentCountLayout is not, the message
        // names vCommentCountLayout and vTeaserReactions is not sought.
        int i = R.id.ivQuoteBack;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivQuoteBack);
        if (imageView != null) {
            i = R.id.ivQuoteFront;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivQuoteFront);
            if (imageView2 != null) {
                i = R.id.tvCommentCount;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCommentCount);
                if (textView != null) {
                    i = R.id.tvDetail;
                    SpannableTextView spannableTextView = (SpannableTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDetail);
                    if (spannableTextView != null) {
                        i = R.id.tvSpeaker;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSpeaker);
                        if (textView2 != null) {
                            i = R.id.vBlockQuote;
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vBlockQuote);
                            if (constraintLayout != null) {
                                i = R.id.vCommentCountLayout;
                                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vCommentCountLayout);
                                if (linearLayout2 != null) {
                                    i = R.id.vTeaserReactions;
                                    TeaserReactionsView teaserReactionsView = (TeaserReactionsView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vTeaserReactions);
                                    if (teaserReactionsView != null) {
                                        // linearLayout is passed twice, filling rootView and
                                        // quoteContainer, while linearLayout2 is the separate
                                        // vCommentCountLayout child.
                                        return new ViewNormeBexQuoteBinding(linearLayout, linearLayout, imageView, imageView2, textView, spannableTextView, textView2, constraintLayout, linearLayout2, teaserReactionsView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewNormeBexQuoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false so bind receives the layout root. When z
        // is true the caller's viewGroup must be non-null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.view_article_block_quote, viewGroup, false);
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
