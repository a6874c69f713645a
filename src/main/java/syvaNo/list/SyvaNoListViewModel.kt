package syvaNo.list

import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import voucherlist.ListExtra

/**
 * The attached-vouchers view model as its list adapter holds it: the listener each voucher ticket
 * row is given (SyvaNoFragment hands the view model to VoucherListAdapter).
 */
interface SyvaNoListViewModel : ListExtra, VoucherTicketView.VoucherTicketListener
