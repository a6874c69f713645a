/*
 * Combines suggest-list, voucher card and empty-state action callbacks so one object can serve all
 * three views.
 */
package app.voucher3;

import app.suggest.adapter.SuggestAdapter;
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView;

public interface VoucherViewListener extends SuggestAdapter.SuggestListener, VoucherCardView.VoucherCardListener, EmptyUITemplateView.ActionListener {
}
