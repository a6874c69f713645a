/*
 * Reads and writes SponsorPageSponsor. fromJson starts from a typename supplied by the caller and
 * reads five plain entries. It then reads an optional SponsorArticle fragment, and always reads
 * the page fragment. toJson follows the same order: it writes the plain entries under their keys,
 * the article fragment only when present, and the page fragment last. Unlike the other adapters
 * here, this object does not implement n4.a_2, so callers use fromJson and toJson directly.
 */
package app.feed12

import app.feed12.SponsorPurchaseDetailFragment.OnSponsorPage
import app.adapter2.ChannelEnumAdapter
import app.adapter2.MediaIdAdapter
import app.adapter2.TypeIdAdapter
import app.feed12.SponsorPurchaseDetailFragment.OnSponsorArticle
import app.feed12.SponsorPurchaseDetailFragment.SponsorPageSponsor
import app.schema.SponsorFormat
import app.schema.SponsorStatus

object SponsorSlotAdapter {

  fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2,
      __typename: String): SponsorPageSponsor {
		// The caller's typename is the default, and an "__typename" entry at index 0 replaces it.
		var _typename: String? = __typename
		var id: String? = null
		var status: SponsorStatus? = null
		var slots: List<app.schema.SponsorSlot>? = null
		var format: SponsorFormat? = null
		var onSponsorArticle: OnSponsorArticle? = null
		var onSponsorPage: OnSponsorPage? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0	-> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        1	-> id = n4.b_2.a.a(reader, customScalarAdapters)
        2	-> status =
						MediaIdAdapter.a(reader, customScalarAdapters)
        3	-> slots =
						n4.b_2.a(TypeIdAdapter).a(reader, customScalarAdapters)
        4	-> format = ChannelEnumAdapter.a(reader, customScalarAdapters)
        else	-> break
      }
    }

		if (_typename == null) {
			throw IllegalStateException("__typename was not found")
		}

		// The article fragment is only read for objects of type SponsorArticle
		if (n4.l_2.b(n4.l_2.e("SponsorArticle"),
				customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
			// reader.m() is called before each fragment read: here, and again before
			// ReviewPageAdapter.
			reader.m()
			onSponsorArticle = ReviewArticleAdapter.a(reader, customScalarAdapters)
		}

		reader.m()
		onSponsorPage = ReviewPageAdapter.a(reader, customScalarAdapters)

		// The required-field checks run only after both fragments have been read.
		if (id == null) {
			n4.f_2.a(reader, "id")
		}

		if (status == null) {
			n4.f_2.a(reader, "status")
		}

		if (slots == null) {
			n4.f_2.a(reader, "slots")
		}

		if (format == null) {
			n4.f_2.a(reader, "format")
		}

		return SponsorPageSponsor(
			_typename,
			id,
			status,
			slots,
			format,
			onSponsorArticle,
			onSponsorPage
			)
	}

	fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: SponsorPageSponsor) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("status")
    MediaIdAdapter.b(writer, customScalarAdapters, value.status)
    writer.p0("slots")
    n4.b_2.a(TypeIdAdapter).b(writer, customScalarAdapters, value.slots)
    writer.p0("format")
    ChannelEnumAdapter.b(writer, customScalarAdapters, value.format)

		// An object read with a non-SponsorArticle typename has onSponsorArticle null, so nothing
		// is written for it here.
		if (value.onSponsorArticle != null) {
      ReviewArticleAdapter.b(writer, customScalarAdapters, value.onSponsorArticle)
    }

		ReviewPageAdapter.b(writer, customScalarAdapters, value.onSponsorPage)
	}

	private val RESPONSE_NAMES = listOf(
		"__typename",
		"id",
		"status",
		"slots",
		"format"
	)
}
