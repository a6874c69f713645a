/*
 * Merges voucher-click and empty-state action callbacks into one listener type for a view.
 */
package app.series.view2;

import app.voucher.ui2.TicketVoucherView;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;

public interface SeriesTemplateView extends TicketVoucherView.VoucherClickListener, EmptyUITemplateView.ActionListener {
}
