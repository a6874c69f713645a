/*
 * Parses and writes the common fields of an investment security search result as
 * OtherInvestSecuritySearchFragmentImpl. fromJson first reads the seven shared keys, then reads
 * the same object again with QuoteAdapter when the typename matches InvestSecurityETF and with
 * QuoteAdapter2 when it matches InvestSecurityStock. toJson writes the shared keys and then hands
 * any present type-specific part to the same adapters. Both date fields use the Calendar adapter
 * that customScalarAdapters.f returns for DateType.type.
 */
package app.feed12

import app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf
import app.feed12.InvestSecuritySearchFragment.OnInvestSecurityStock
import app.schema.DateType
import java.util.Calendar

internal object SecurityDataAdapter {
    /**
     * Each name's position is the index matched by the when in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "stat_target",
        "unlock_expire",
        "symbol",
        "name",
        "financials_updated_time"
    )

    fun fromJson(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        typename: String
    ): OtherInvestSecuritySearchFragmentImpl {
        // The caller's typename is only a starting value; a __typename key in the object replaces
        // it.
        var typename = typename
        var id: String? = null
        var statTarget: String? = null
        var unlockExpire: Calendar? = null
        var symbol: String? = null
        var name: String? = null
        var financialsUpdatedTime: Calendar? = null
        var onInvestSecurityETF: OnInvestSecurityEtf? = null
        var onInvestSecurityStock: OnInvestSecurityStock? = null
        while (true) {
            // Any result outside 0 to 6 ends the loop, and a key seen twice keeps its last value.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
                // unlockExpire is cast to a nullable Calendar and never checked later, unlike
                // financials_updated_time, which is cast to a non-null Calendar.
                3 -> unlockExpire = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters) as Calendar?
                4 -> symbol = n4.b_2.a.a(reader, customScalarAdapters)
                5 -> name = n4.b_2.a.a(reader, customScalarAdapters)
                6 -> financialsUpdatedTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters) as Calendar
                else -> break
            }
        }
        // check throws IllegalStateException when typename is still null.
        check(typename != null) { "__typename was not found" }
        // Rewind so the type-specific adapter reads the same object again
        if (n4.l_2.b(n4.l_2.e("InvestSecurityETF"), customScalarAdapters.c, typename, customScalarAdapters.d,
                null)) {
            reader.m()
            onInvestSecurityETF = QuoteAdapter.fromJson(reader, customScalarAdapters)
        }
        // This check runs independently of the ETF one, and when neither matches, both
        // type-specific fields stay null.
        if (n4.l_2.b(n4.l_2.e("InvestSecurityStock"), customScalarAdapters.c, typename, customScalarAdapters.d,
                null)) {
            reader.m()
            onInvestSecurityStock = QuoteAdapter2.fromJson(reader, customScalarAdapters)
        }
        // The required fields are reported to n4.f_2.a in this order; unlock_expire and the
        // type-specific parts are optional and not checked.
        if (id == null) {
            n4.f_2.a(reader, "id")
        }
        if (statTarget == null) {
            n4.f_2.a(reader, "stat_target")
        }
        if (symbol == null) {
            n4.f_2.a(reader, "symbol")
        }
        if (name == null) {
            n4.f_2.a(reader, "name")
        }
        if (financialsUpdatedTime == null) {
            n4.f_2.a(reader, "financials_updated_time")
        }
        return OtherInvestSecuritySearchFragmentImpl(
            typename!!,
            id!!,
            statTarget!!,
            unlockExpire,
            symbol!!,
            name!!,
            financialsUpdatedTime!!,
            onInvestSecurityETF,
            onInvestSecurityStock
        )
    }

    fun toJson(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: OtherInvestSecuritySearchFragmentImpl
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.statTarget)
        writer.p0("unlock_expire")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.unlockExpire)
        writer.p0("symbol")
        n4.b_2.a.b(writer, customScalarAdapters, value.symbol)
        writer.p0("name")
        n4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.p0("financials_updated_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.financialsUpdatedTime)
        // A null type-specific part writes nothing.
        if (value.onInvestSecurityETF != null) {
            QuoteAdapter.toJson(writer, customScalarAdapters, value.onInvestSecurityETF)
        }
        if (value.onInvestSecurityStock != null) {
            QuoteAdapter2.toJson(writer, customScalarAdapters, value.onInvestSecurityStock)
        }
    }
}
