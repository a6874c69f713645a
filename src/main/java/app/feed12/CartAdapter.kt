package app.feed12

import app.feed12.VoucherUnitFragment.VoucherInvoice
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.f_2

object CartAdapter : a_2<VoucherInvoice> {
	/**
	 * Each name's position in this list is the index the reader returns, which selects the branch
	 * below, so keep both in the same order.
	 */
	private val FIELD_NAMES = listOf("id", "cart", "payment")

	override fun a(reader: r4.f_2, customScalarAdapters: a0_2): VoucherInvoice {
		var id: String? = null
		var cart: VoucherUnitFragment.Cart? = null
		var payment: VoucherUnitFragment.Payment? = null
		while (true) {
			when (reader.a1(FIELD_NAMES)) {
				0 -> id = b_2.a.a(reader, customScalarAdapters)
				1 -> cart = b_2.d(ItemListAdapter).a(reader, customScalarAdapters)
				2 -> payment = b_2.b(b_2.d(IdAdapter8)).a(reader, customScalarAdapters)
				else -> {
					// no more known fields: check the required ones and build the result
					id ?: f_2.a(reader, "id")
					// PaymentFragment is not checked here, so a response without it still builds, with
					// payment left null.
					cart ?: f_2.a(reader, "cart")
					return VoucherInvoice(id, cart, payment)
				}
			}
		}
	}

	override fun b(writer: r4.h_2, customScalarAdapters: a0_2, value: VoucherInvoice) {
		writer.p0("id")
		b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("cart")
		b_2.d(ItemListAdapter).b(writer, customScalarAdapters, value.cart)
		writer.p0("payment")
		b_2.b(b_2.d(IdAdapter8)).b(writer, customScalarAdapters, value.payment)
	}
}
