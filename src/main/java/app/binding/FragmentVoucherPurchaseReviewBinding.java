/*
 * Binds the fragment_voucher_purchase_review layout: a ConstraintLayout root holding a barrier, a
 * continue button, a terms check box, an included progress bar, a list with pull-to-refresh, an
 * inner container and four term text views. bind resolves the ten required children one after
 * another in a fixed order and builds the binding only when every one is found. On the first
 * absent child it stops and throws a NullPointerException with that id's resource name. inflate
 * builds the layout unattached, optionally adds it to the parent, and returns bind's result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class FragmentVoucherPurchaseReviewBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Field names here differ from the layout ids: termsBarrier is R.id.bTermsAndCondition,
     * termCheckBox is R.id.cbTerm, containerLayout is R.id.vContainerLayout, and termAndCondition1
     * to 4 are R.id.vTermAndCondition1 to 4.
     */
    public final Barrier termsBarrier;

    public final MaterialButton buttonContinue;

    public final AppCompatCheckBox termCheckBox;

    /**
     * Holds the binding of the included progress bar, not the include's view itself. The include
     * is found by R.id.includeProgressBar and wrapped by ProgressBarBinding.bind.
     */
    public final ProgressBarBinding progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ConstraintLayout containerLayout;

    public final TextView termAndCondition1;

    public final TextView termAndCondition2;

    public final TextView termAndCondition3;

    public final TextView termAndCondition4;

    private FragmentVoucherPurchaseReviewBinding(ConstraintLayout constraintLayout, Barrier barrier, MaterialButton materialButton, AppCompatCheckBox appCompatCheckBox, ProgressBarBinding progressBarBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.termsBarrier = barrier;
        this.buttonContinue = materialButton;
        this.termCheckBox = appCompatCheckBox;
        this.progressBar = progressBarBinding;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.containerLayout = constraintLayout2;
        this.termAndCondition1 = textView;
        this.termAndCondition2 = textView2;
        this.termAndCondition3 = textView3;
        this.termAndCondition4 = textView4;
    }

    public static FragmentVoucherPurchaseReviewBinding bind(View view) {
        // i is set before each lookup so the failure message names the id being sought. E.g. if
        // the first four children are found and recyclerView is missing, i is R.id.recyclerView
        // and none of the later six lookups run.
        int i = R.id.bTermsAndCondition;
        Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bTermsAndCondition);
        if (barrier != null) {
            i = R.id.buttonContinue;
            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonContinue);
            if (materialButton != null) {
                i = R.id.cbTerm;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cbTerm);
                if (appCompatCheckBox != null) {
                    i = R.id.includeProgressBar;
                    View progressBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.includeProgressBar);
                    if (progressBarView != null) {
                        // ProgressBarBinding.bind runs as soon as the include is found, before the
                        // remaining lookups. So it runs even if a later child turns out to be
                        // missing and bind throws.
                        ProgressBarBinding bind = ProgressBarBinding.bind(progressBarView);
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                            if (swipeRefreshLayout != null) {
                                i = R.id.vContainerLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vContainerLayout);
                                if (constraintLayout != null) {
                                    i = R.id.vTermAndCondition1;
                                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vTermAndCondition1);
                                    if (textView != null) {
                                        i = R.id.vTermAndCondition2;
                                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vTermAndCondition2);
                                        if (textView2 != null) {
                                            i = R.id.vTermAndCondition3;
                                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vTermAndCondition3);
                                            if (textView3 != null) {
                                                i = R.id.vTermAndCondition4;
                                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vTermAndCondition4);
                                                if (textView4 != null) {
                                                    // The root is cast here, at the end, so a root of
                                                    // the wrong type is only noticed after all ten
                                                    // children have been found; containerLayout is a
                                                    // separate child, not the root.
                                                    return new FragmentVoucherPurchaseReviewBinding((ConstraintLayout) view, barrier, materialButton, appCompatCheckBox, bind, recyclerView, swipeRefreshLayout, constraintLayout, textView, textView2, textView3, textView4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentVoucherPurchaseReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. With z
        // true the view is added to the parent by hand, so the parent must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_voucher_purchase_review, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
