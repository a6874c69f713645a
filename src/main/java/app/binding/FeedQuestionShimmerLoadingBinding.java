/*
 * Wraps a shimmer-style loading layout whose root is a LinearLayout holding twelve required
 * CardView children, so callers get typed fields instead of repeated id lookups. Callers either
 * call inflate, which inflates the layout and then delegates to bind, or call bind on a view that
 * was already inflated elsewhere. bind resolves every child by id in a fixed order and builds the
 * binding only once all twelve are found. The first missing id ends the chain with a
 * NullPointerException that names it. The fields are final and set once in the private
 * constructor, so a binding always reflects the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedQuestionShimmerLoadingBinding implements ViewBinding {
    /**
     * Placeholder cards resolved by bind. The ids are not a continuous run (there is no homeView3
     * or homeView12), so a card added to the layout needs its own field, constructor argument and
     * lookup in bind.
     */
    public final CardView homeView1;
    public final CardView homeView10;
    public final CardView homeView11;
    public final CardView homeView13;
    public final CardView homeView14;
    public final CardView homeView2;
    public final CardView homeView4;
    public final CardView homeView5;
    public final CardView homeView6;
    public final CardView homeView7;
    public final CardView homeView8;
    public final CardView homeView9;
    /**
     * Root of the inflated layout, returned by getRoot. Being private, it is only reachable
     * through the ViewBinding contract.
     */
    private final LinearLayout rootView;

    /**
     * Private, so instances only come from bind, which has already checked that none of the cards
     * is null. Every parameter has the same type, so the argument order in bind must match this
     * list exactly; a swap would compile and silently wire cards to the wrong fields.
     */
    private FeedQuestionShimmerLoadingBinding(LinearLayout rootView, CardView homeView1, CardView homeView10, CardView homeView11, CardView homeView13, CardView homeView14, CardView homeView2, CardView homeView4, CardView homeView5, CardView homeView6, CardView homeView7, CardView homeView8, CardView homeView9) {
        this.rootView = rootView;
        this.homeView1 = homeView1;
        this.homeView10 = homeView10;
        this.homeView11 = homeView11;
        this.homeView13 = homeView13;
        this.homeView14 = homeView14;
        this.homeView2 = homeView2;
        this.homeView4 = homeView4;
        this.homeView5 = homeView5;
        this.homeView6 = homeView6;
        this.homeView7 = homeView7;
        this.homeView8 = homeView8;
        this.homeView9 = homeView9;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against the parent with attachToParent false so the root gets layout parameters
     * generated by the parent, then adds it by hand only when asked. Passing attachToParent as
     * true requires a non-null parent.
     */
    public static FeedQuestionShimmerLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_feed_question_shimmer_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be this layout's LinearLayout root, because it is cast to
     * LinearLayout when the binding is constructed.
     */
    public static FeedQuestionShimmerLoadingBinding bind(View rootView) {
        // i always holds the id currently being looked up, so a null result falls through to the
        // error path with that id. For example, if homeView1 and homeView10 are found but
        // homeView11 is missing, i ends as R.id.homeView11 and the message names homeView11.
        int i = R.id.homeView1;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView1);
        if (cardView != null) {
            i = R.id.homeView10;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView10);
            if (cardView2 != null) {
                i = R.id.homeView11;
                CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView11);
                if (cardView3 != null) {
                    i = R.id.homeView13;
                    CardView cardView4 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView13);
                    if (cardView4 != null) {
                        i = R.id.homeView14;
                        CardView cardView5 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView14);
                        if (cardView5 != null) {
                            i = R.id.homeView2;
                            CardView cardView6 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView2);
                            if (cardView6 != null) {
                                i = R.id.homeView4;
                                CardView cardView7 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView4);
                                if (cardView7 != null) {
                                    i = R.id.homeView5;
                                    CardView cardView8 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView5);
                                    if (cardView8 != null) {
                                        i = R.id.homeView6;
                                        CardView cardView9 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView6);
                                        if (cardView9 != null) {
                                            i = R.id.homeView7;
                                            CardView cardView10 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView7);
                                            if (cardView10 != null) {
                                                i = R.id.homeView8;
                                                CardView cardView11 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView8);
                                                if (cardView11 != null) {
                                                    i = R.id.homeView9;
                                                    CardView cardView12 = (CardView) ViewBindings.findChildViewById(rootView, R.id.homeView9);
                                                    if (cardView12 != null) {
                                                        return new FeedQuestionShimmerLoadingBinding((LinearLayout) rootView, cardView, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw nullPointerException;
    }
}
