/*
 * Combines the voucher ticket listener and the see-all click listener into one type and adds no
 * methods of its own.
 */
package app.reading.ui;

import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView;

public interface ReadingView extends VoucherTicketView.VoucherTicketListener, SeeAllView.ClickListener {
}
