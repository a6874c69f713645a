/*
 * Builds a flat set of o_2 values, each from one literal string such as "id" or "date_before",
 * plus one u0_2 value from "Query", all held as companion properties. Every value comes from the
 * same two-call chain: a_2 with the literal, then a on its result. Many property names share one
 * string, so they differ only in name, not in the literal passed to a_2. All of them are created
 * together, in declaration order, the first time the companion is touched.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

/**
 * The class is abstract and has no members of its own, so it can't be instantiated directly;
 * callers read the companion's properties, as in FieldKeys.version.
 */
abstract class FieldKeys {
    /**
     * Kotlin initializes companion properties in declaration order during class initialization, so
     * the first read of any key runs every a_2/a chain below, more than a hundred of them.
     */
    companion object {
        @JvmField val companion = this
        val version: o_2 = o_2.a_2("version").a()
        val wallet: o_2 = o_2.a_2("wallet").a()
        /**
         * itemId and ID both come from "id", as do many later names such as accountId and orderId;
         * each name makes its own call rather than reusing an earlier property.
         */
        val itemId: o_2 = o_2.a_2("id").a()
        val ID: o_2 = o_2.a_2("id").a()
        val items: o_2 = o_2.a_2("items").a()
        val code: o_2 = o_2.a_2("code").a()
        val status: o_2 = o_2.a_2("status").a()
        val redeemed: o_2 = o_2.a_2("redeemed").a()
        val slug: o_2 = o_2.a_2("slug").a()
        val merchant: o_2 = o_2.a_2("merchant").a()
        /**
         * The property name is only a label: merchantType passes "type", not "merchantType", and
         * subType below does the same.
         */
        val merchantType: o_2 = o_2.a_2("type").a()
        val accountId: o_2 = o_2.a_2("id").a()
        val tel: o_2 = o_2.a_2("tel").a()
        val contactTel: o_2 = o_2.a_2("tel").a()
        val sponsorId: o_2 = o_2.a_2("id").a()
        val subType: o_2 = o_2.a_2("type").a()
        /**
         * targetId and targetRef both pass "target".
         */
        val targetId: o_2 = o_2.a_2("target").a()
        val sourceId: o_2 = o_2.a_2("source").a()
        val unit: o_2 = o_2.a_2("unit").a()
        val business: o_2 = o_2.a_2("business").a()
        val page: o_2 = o_2.a_2("page").a()
        val orderId: o_2 = o_2.a_2("id").a()
        val dealId: o_2 = o_2.a_2("id").a()
        val format: o_2 = o_2.a_2("format").a()
        val slots: o_2 = o_2.a_2("slots").a()
        val targetRef: o_2 = o_2.a_2("target").a()
        val origin: o_2 = o_2.a_2("origin").a()
        val originAlt: o_2 = o_2.a_2("origin").a()
        val originUrl: o_2 = o_2.a_2("origin").a()
        val originSite: o_2 = o_2.a_2("origin").a()
        val originApp: o_2 = o_2.a_2("origin").a()
        val pageRef: o_2 = o_2.a_2("page").a()
        val statusCode: o_2 = o_2.a_2("status").a()
        val shareId: o_2 = o_2.a_2("id").a()
        val alias: o_2 = o_2.a_2("alias").a()
        val mode: o_2 = o_2.a_2("mode").a()
        val keyword: o_2 = o_2.a_2("keyword").a()
        /**
         * Underscored literals such as "date_after" are passed to a_2 exactly as written, with no
         * conversion from the camelCase property name.
         */
        val dateAfter: o_2 = o_2.a_2("date_after").a()
        val order: o_2 = o_2.a_2("order").a()
        val keywordFilter: o_2 = o_2.a_2("keyword").a()
        val scope: o_2 = o_2.a_2("scope").a()
        val keywordTag: o_2 = o_2.a_2("keyword").a()
        val center: o_2 = o_2.a_2("center").a()
        val radius: o_2 = o_2.a_2("radius").a()
        val poi: o_2 = o_2.a_2("poi").a()
        val radiusMeters: o_2 = o_2.a_2("radius").a()
        val modeFilter: o_2 = o_2.a_2("mode").a()
        val keywordList: o_2 = o_2.a_2("keyword").a()
        val modeType: o_2 = o_2.a_2("mode").a()
        val keywordSearch: o_2 = o_2.a_2("keyword").a()
        val recordId: o_2 = o_2.a_2("id").a()
        val creator: o_2 = o_2.a_2("creator").a()
        val dateBefore: o_2 = o_2.a_2("date_before").a()
        val pageNumber: o_2 = o_2.a_2("page").a()
        /**
         * businessId passes "business", not "id", and so does businessFilter.
         */
        val businessId: o_2 = o_2.a_2("business").a()
        val itemKey: o_2 = o_2.a_2("id").a()
        val rowId: o_2 = o_2.a_2("id").a()
        /**
         * walletId passes "wallet", the same literal as wallet above.
         */
        val walletId: o_2 = o_2.a_2("wallet").a()
        val statusFilter: o_2 = o_2.a_2("status").a()
        /**
         * The literal is "pay_for", kept with its underscore.
         */
        val payFor: o_2 = o_2.a_2("pay_for").a()
        val idRef: o_2 = o_2.a_2("id").a()
        val permission: o_2 = o_2.a_2("permission").a()
        val statusValue: o_2 = o_2.a_2("status").a()
        val roles: o_2 = o_2.a_2("roles").a()
        val memberId: o_2 = o_2.a_2("id").a()
        val parentKeyId: o_2 = o_2.a_2("id").a()
        val parent: o_2 = o_2.a_2("parent").a()
        /**
         * The literal is "is_leaf", kept with its underscore.
         */
        val isLeaf: o_2 = o_2.a_2("is_leaf").a()
        val slugValue: o_2 = o_2.a_2("slug").a()
        val location: o_2 = o_2.a_2("location").a()
        val idValue: o_2 = o_2.a_2("id").a()
        val slugKey: o_2 = o_2.a_2("slug").a()
        val idKey: o_2 = o_2.a_2("id").a()
        val originKey: o_2 = o_2.a_2("origin").a()
        val statusKey: o_2 = o_2.a_2("status").a()
        val typeValue: o_2 = o_2.a_2("type").a()
        val platform: o_2 = o_2.a_2("platform").a()
        val modeValue: o_2 = o_2.a_2("mode").a()
        val article: o_2 = o_2.a_2("article").a()
        val articleRef: o_2 = o_2.a_2("article").a()
        val slugRef: o_2 = o_2.a_2("slug").a()
        val slugAlt: o_2 = o_2.a_2("slug").a()
        val modeAlt: o_2 = o_2.a_2("mode").a()
        val centerPoint: o_2 = o_2.a_2("center").a()
        val radiusValue: o_2 = o_2.a_2("radius").a()
        val modeField: o_2 = o_2.a_2("mode").a()
        /**
         * userId passes "user", not "id", and so does userRef below.
         */
        val userId: o_2 = o_2.a_2("user").a()
        val from: o_2 = o_2.a_2("from").a()
        val userRef: o_2 = o_2.a_2("user").a()
        val statusAlt: o_2 = o_2.a_2("status").a()
        val idNumber: o_2 = o_2.a_2("id").a()
        val statusLabel: o_2 = o_2.a_2("status").a()
        val idSelector: o_2 = o_2.a_2("id").a()
        val typeSelector: o_2 = o_2.a_2("type").a()
        val idField: o_2 = o_2.a_2("id").a()
        /**
         * "ids" is a separate literal from "id", so this value is built from a different string
         * than idField.
         */
        val ids: o_2 = o_2.a_2("ids").a()
        /**
         * creatorId passes "creator", the same literal as creator above.
         */
        val creatorId: o_2 = o_2.a_2("creator").a()
        val statusCheck: o_2 = o_2.a_2("status").a()
        val typeFilter: o_2 = o_2.a_2("type").a()
        val dateBeforeFilter: o_2 = o_2.a_2("date_before").a()
        val pageFilter: o_2 = o_2.a_2("page").a()
        val businessFilter: o_2 = o_2.a_2("business").a()
        val permissionFilter: o_2 = o_2.a_2("permission").a()
        /**
         * This is the only u0_2 value here; every other property is an o_2, though it is built by
         * the same a_2 then a chain.
         */
        val queryType: u0_2 = u0_2.a_2("Query").a()
    }
}
