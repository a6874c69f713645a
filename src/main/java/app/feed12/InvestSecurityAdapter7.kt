/*
 * Converts one security object between a reader or writer and OtherInvestSecurityFragment. read
 * gathers the twenty named fields in whatever order they arrive. When __typename matches, it reads
 * the same object again for the ETF and Stock inline parts. It then reports each required field
 * that is still null by name and builds the result. accept writes the same keys in the same order
 * with the same adapter chains, then appends any inline parts, so the two methods must be changed
 * in step.
 */
package app.feed12

import app.schema.DateType
import app.schema.TzOffsetDescriptor
import java.util.Calendar

object InvestSecurityAdapter7 {
	/**
	 * read's when branches are numbered by position in this list, so "symbol" at index 11 lands in
	 * branch 11; reordering names without renumbering the branches sends values to the wrong
	 * fields.
	 */
	private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target",
			"slug", "auth", "chart", "currency", "factsheet",
			"page", "unlock_expire", "share", "symbol", "name", "follow",
			"follow_count", "sentiment", "is_adr",
			"financials_updated_time", "tz_offset", "stat")

	fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2,
				   typename: String): OtherInvestSecurityFragment {
		var typename: String? = typename
		var id: String? = null
		var stat_target: String? = null
		var slug: String? = null
		var auth: Security.Auth? = null
		var chart: Security.Chart? = null
		var currency: String? = null
		var factsheet: Security.Factsheet? = null
		var page: Security.Page? = null
		var unlock_expire: Calendar? = null
		var share: Security.Share? = null
		var symbol: String? = null
		var name: String? = null
		var follow: Security.Follow? = null
		var followCount: Int? = null
		var sentiment: Security.Sentiment? = null
		var is_adr: Boolean? = null
		var financials_updated_time: Calendar? = null
		var tz_offset: String? = null
		var stat: Security.Stat? = null

		var onInvestSecurityETF: Security.OnInvestSecurityETF? = null
		var onInvestSecurityStock: Security.OnInvestSecurityStock? = null

		while (true) {
			// Any result outside 0 to 19 ends the loop.
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
				1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
				2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
				3 -> slug = n4.b_2.a.a(reader, customScalarAdapters)
				// The fields read through a call to n4.b_2.b(...) are exactly the ones with no
				// null check after the loop; every field read without that call is checked.
				4 -> auth = n4.b_2.b(n4.b_2.d(AuthAdapter, false)).a(reader, customScalarAdapters)
				5 -> chart = n4.b_2.b(n4.b_2.d(UrlAdapter2, false)).a(reader, customScalarAdapters)
				6 -> currency = n4.b_2.a.a(reader, customScalarAdapters)
				7 -> factsheet = n4.b_2.b(n4.b_2.d(UrlAdapter5, false)).a(reader, customScalarAdapters)
				8 -> page = n4.b_2.b(n4.b_2.d(ProfileAdapter3, false)).a(reader, customScalarAdapters)
				// This uses the same Calendar adapter as financials_updated_time, but only this
				// one goes through the n4.b_2.b(...) call, and it is not checked afterwards.
				9 -> unlock_expire = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
				10 -> share = n4.b_2.b(n4.b_2.d(UrlAdapter11, false)).a(reader, customScalarAdapters)
				11 -> symbol = n4.b_2.a.a(reader, customScalarAdapters)
				12 -> name = n4.b_2.a.a(reader, customScalarAdapters)
				13 -> follow = n4.b_2.b(n4.b_2.d(NotificationActionAdapter, false)).a(reader, customScalarAdapters)
				14 -> followCount = n4.b_2.b.a(reader, customScalarAdapters)
				15 -> sentiment = n4.b_2.d(BearishToBullishAdapter, false).a(reader, customScalarAdapters)
				16 -> is_adr = n4.b_2.f.a(reader, customScalarAdapters)
				17 -> financials_updated_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
				// tz_offset is a String, yet it is read through the custom scalar adapter
				// registered for TzOffsetDescriptor.descriptor rather than n4.b_2.a, and accept
				// uses the same lookup.
				18 -> tz_offset = customScalarAdapters.f<String>(TzOffsetDescriptor.descriptor).a(reader, customScalarAdapters)
				19 -> stat = n4.b_2.b(n4.b_2.d(ImpressionClickAdapter3, false)).a(reader, customScalarAdapters)

				else -> break
			}
		}

		// Kotlin's check throws IllegalStateException with this message; because typename starts
		// from the non-null parameter, that happens only if branch 0 assigned null.
		check(typename != null) {
			"__typename was not found"
		}
		// Inline fragments are read from the start of the same object when the typename matches.
		if (n4.l_2.b(n4.l_2.e("InvestSecurityETF"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onInvestSecurityETF = MarketInfoAdapter.a(reader, customScalarAdapters)
		}
		if (n4.l_2.b(n4.l_2.e("InvestSecurityStock"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onInvestSecurityStock = MarketSummaryAdapter.a(reader, customScalarAdapters)
		}

		// Fields are reported by response key, so followCount is reported as "follow_count".
		if (id == null) {
			n4.f_2.a(reader, "id")
		}
		if (stat_target == null) {
			n4.f_2.a(reader, "stat_target")
		}
		if (slug == null) {
			n4.f_2.a(reader, "slug")
		}
		if (currency == null) {
			n4.f_2.a(reader, "currency")
		}
		if (symbol == null) {
			n4.f_2.a(reader, "symbol")
		}
		if (name == null) {
			n4.f_2.a(reader, "name")
		}
		if (followCount == null) {
			n4.f_2.a(reader, "follow_count")
		}
		if (sentiment == null) {
			n4.f_2.a(reader, "sentiment")
		}
		if (is_adr == null) {
			n4.f_2.a(reader, "is_adr")
		}
		if (financials_updated_time == null) {
			n4.f_2.a(reader, "financials_updated_time")
		}
		if (tz_offset == null) {
			n4.f_2.a(reader, "tz_offset")
		}
		// Arguments are positional, in RESPONSE_NAMES order followed by the ETF and Stock parts;
		// swapping two same-typed ones such as symbol and name would still compile.
		return OtherInvestSecurityFragment(
				typename,
				id,
				stat_target,
				slug,
				auth,
				chart,
				currency,
				factsheet,
				page,
				unlock_expire,
				share,
				symbol,
				name,
				follow,
				followCount,
				sentiment,
				is_adr,
				financials_updated_time,
				tz_offset,
				stat,
				onInvestSecurityETF,
				onInvestSecurityStock)
	}

	/**
	 * Writes all twenty keys unconditionally, each through writer.p0 followed by the same adapter
	 * chain read uses for that key.
	 */
	fun accept(writer: r4.h_2, customScalarAdapters: n4.a0_2,
						value: OtherInvestSecurityFragment) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
		writer.p0("id")
		n4.b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("stat_target")
		n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
		writer.p0("slug")
		n4.b_2.a.b(writer, customScalarAdapters, value.slug)
		writer.p0("auth")
		n4.b_2.b(n4.b_2.d(AuthAdapter, false)).b(writer, customScalarAdapters, value.auth)
		writer.p0("chart")
		n4.b_2.b(n4.b_2.d(UrlAdapter2, false)).b(writer, customScalarAdapters, value.chart)
		writer.p0("currency")
		n4.b_2.a.b(writer, customScalarAdapters, value.currency)
		writer.p0("factsheet")
		n4.b_2.b(n4.b_2.d(UrlAdapter5, false)).b(writer, customScalarAdapters, value.factsheet)
		writer.p0("page")
		n4.b_2.b(n4.b_2.d(ProfileAdapter3, false)).b(writer, customScalarAdapters, value.page)
		writer.p0("unlock_expire")
		n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.unlock_expire)
		writer.p0("share")
		n4.b_2.b(n4.b_2.d(UrlAdapter11, false)).b(writer, customScalarAdapters, value.share)
		writer.p0("symbol")
		n4.b_2.a.b(writer, customScalarAdapters, value.symbol)
		writer.p0("name")
		n4.b_2.a.b(writer, customScalarAdapters, value.name)
		writer.p0("follow")
		n4.b_2.b(n4.b_2.d(NotificationActionAdapter, false)).b(writer, customScalarAdapters, value.follow)
		writer.p0("follow_count")
		n4.b_2.b.b(writer, customScalarAdapters, value.impressionCount)
		writer.p0("sentiment")
		n4.b_2.d(BearishToBullishAdapter, false).b(writer, customScalarAdapters, value.sentiment)
		writer.p0("is_adr")
		n4.b_2.f.b(writer, customScalarAdapters, value.is_adr)
		writer.p0("financials_updated_time")
		customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.financials_updated_time)
		writer.p0("tz_offset")
		customScalarAdapters.f<String>(TzOffsetDescriptor.descriptor).b(writer, customScalarAdapters, value.tz_offset)
		writer.p0("stat")
		n4.b_2.b(n4.b_2.d(ImpressionClickAdapter3, false)).b(writer, customScalarAdapters, value.stat)

		// Inline parts append their fields to the same object after stat, ETF before Stock, and
		// both are written when both are set, matching read, which can fill both.
		if (value.onInvestSecurityETF != null) {
			MarketInfoAdapter.accept(writer, customScalarAdapters, value.onInvestSecurityETF)
		}
		if (value.onInvestSecurityStock != null) {
			MarketSummaryAdapter.write(writer, customScalarAdapters, value.onInvestSecurityStock)
		}
	}
}
