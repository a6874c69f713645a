// Stand-in for the payments, vouchers and diamonds part of the app's GraphQL backend (the pay block of the stand-in
// server): vouchers on sale (by type and merchant, and those attached to an article), the signed-in user's voucher
// units (found by the Firebase uid in the Authorization header, as SignIn does) and their redeeming, a wallet's payment
// methods (one made its primary, or removed) and its payments, the in-app products by their type, a user's diamond
// balance, the diamonds sent to articles and the user's diamond history, the user's wallet, the businesses the user
// administers (acting as one through its token: its name, tax-invoice profile, photo and deletion), their coupons and their
// boosts (sponsor purchases of an article or a page: listed, read, made and changed through the business's token; the
// reach per budget by format; the business's open sponsor invoice), a page's StarTime subscription and its extension by
// a product, all kept in the server's data (seed-pay.json; what only a payment gives, a paid payment, a subscription, a
// bought voucher, diamonds bought or sent, is set by the tests that need it). Nothing here takes a payment: no card
// token can be had (the gateway stand-in refuses), so no fund is saved, and a card's charge fails (the payment gateway
// can't be had), so no payment passes.
package standin.pay

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer
import standin.GraphqlStandInServer.Companion.range

@Suppress("UNCHECKED_CAST")
class Pay(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("voucher", DataFetcher { env -> voucher(env.getArgument<String>("id")) })
                .dataFetcher("vouchers", DataFetcher { env ->
                    mapOf("data" to list("vouchers").filter { v ->
                        v["type"] == env.getArgument<String>("type") &&
                            (env.getArgument<String?>("merchant") == null || merchant(v)["id"] == env.getArgument<String>("merchant"))
                    })
                })
                .dataFetcher("voucher_type", DataFetcher { env -> voucherType(env.getArgument<String>("slug")!!) })
                .dataFetcher("voucher_types", DataFetcher { mapOf("data" to list("voucher_types").map { type -> voucherType(type["slug"] as String) }) })
                .dataFetcher("voucher_units", DataFetcher { env -> voucherUnits(env).let { mapOf("count" to it.size, "data" to it) } })
                .dataFetcher("voucher_unit", DataFetcher { env -> list("voucher_units").firstOrNull { u -> u["code"] == env.getArgument("code") && u["user"] == userId(env) } })
                .dataFetcher("fund_items", DataFetcher { env ->
                    mapOf("range" to mapOf("data" to list("fund_items").filter { f -> f["wallet"] == env.getArgument("wallet") }))
                })
                .dataFetcher("payments", DataFetcher { env ->
                    val payFor = env.getArgument<Map<String, Any?>?>("pay_for")?.get("for")
                    mapOf("data" to list("payments").filter { p ->
                        (p["wallet"] as Map<String, Any?>)["id"] == env.getArgument("wallet") && (payFor == null || p["for"] == payFor) &&
                            (env.getArgument<String?>("status") == null || p["status"] == env.getArgument("status"))
                    })
                })
                .dataFetcher("payment", DataFetcher { env -> list("payments").firstOrNull { p -> p["id"] == env.getArgument("id") } })
                .dataFetcher("qualify_extend_subscriptions", DataFetcher { env ->
                    mapOf("data" to list("qualify_extend_subscriptions").filter { q -> q["business"] == env.getArgument("business") })
                })
                .dataFetcher("diamond_transfers", DataFetcher { env ->
                    val from = env.getArgument<Map<String, Any?>>("from")!!
                    mapOf("data" to list("diamond_transfers").filter { t -> from["user"]?.let { it == t["user"] && t["page"] == null } ?: (t["page"] == from["page"]) }.reversed().map(::transfer))
                })
                .dataFetcher("diamond_purchases", DataFetcher { env ->
                    mapOf("data" to list("diamond_purchases").filter { p -> p["user"] == env.getArgument("user") }.reversed())
                })
                .dataFetcher("voucher_invoice_preview", DataFetcher { env -> mapOf("cart" to cart(env)) })
                .dataFetcher("business", DataFetcher { env -> business(env, env.getArgument<String>("id")!!) })
                .dataFetcher("coupon_products", DataFetcher { env ->
                    list("coupon_products").filter { p -> env.getArgument<String?>("status")?.let { it == p["status"] } ?: true }
                })
                .dataFetcher("sponsor_purchases", DataFetcher { env ->
                    val business = business(env, env.getArgument<String>("business")!!) ?: throw IllegalStateException("business-not-authorized")
                    mapOf("data" to list("sponsor_purchases").filter { p ->
                        p["business"] == business["id"] && env.getArgument<String?>("page").let { page -> page == null || sponsoredPage(p) == page }
                    }.reversed())
                })
                .dataFetcher("sponsor_purchase", DataFetcher { env ->
                    list("sponsor_purchases").firstOrNull { p -> p["id"] == env.getArgument("id") && business(env, p["business"] as String) != null }
                })
                .dataFetcher("sponsor_cpm", DataFetcher { env -> (data["sponsor_cpm"] as Map<String, Any?>)[env.getArgument("format")] })
                .dataFetcher("diamond_dead_owner_transactions", DataFetcher { env ->
                    mapOf("data" to list("diamond_transactions").filter { t -> t["user"] == env.getArgument("user") }.reversed())
                })
        }
        .type("Mutation") {
            it.dataFetcher("voucher_unit_redeem", DataFetcher { env -> redeem(env) })
                .dataFetcher("diamond_transfer_prototype", DataFetcher { env ->
                    article(transferInput(env)) ?: throw IllegalArgumentException("article-not-found")
                    mapOf("id" to "diamond-transfer-${list("diamond_transfers").size + 1}")
                })
                .dataFetcher("diamond_transfer_save", DataFetcher { env -> sendDiamonds(env) })
                .dataFetcher("fund_item_default", DataFetcher { env ->
                    val fund = fund(env)
                    list("fund_items").filter { f -> f["wallet"] == fund["wallet"] }.forEach { f -> (f as MutableMap<String, Any?>)["default"] = f === fund }
                    fund
                })
                .dataFetcher("fund_item_delete", DataFetcher { env -> fund(env).also { (list("fund_items") as MutableList<Map<String, Any?>>).remove(it) } })
                .dataFetcher("voucher_invoice_create", DataFetcher { env ->
                    val invoices = list("voucher_invoices") as MutableList<Map<String, Any?>>
                    val id = "voucher-invoice-${invoices.size + 1}"
                    mutableMapOf("id" to id, "user" to userId(env), "cart" to cart(env) + mapOf("id" to "cart-$id", "note" to env.getArgument("note")), "payment" to null)
                        .also { invoices += it }
                })
                .dataFetcher("payment_create", DataFetcher { env -> createPayment(env) })
                .dataFetcher("coupon_save", DataFetcher { env ->
                    val business = currentBusiness(env)
                    val product = list("coupon_products").firstOrNull { (it["pricing"] as Map<String, Any?>)["id"] == env.getArgument("coupon_product_pricing") }
                        ?: throw IllegalArgumentException("coupon-product-not-found")
                    val coupons = list("coupons") as MutableList<Map<String, Any?>>
                    mutableMapOf(
                        "id" to "coupon-${coupons.size + 1}", "business" to business["id"], "status" to "available", "amount" to product["amount"],
                        "coupon_product_pricing" to product["pricing"],
                    ).also { coupons += it }
                })
                .dataFetcher("p_sponsor_invoice_create", DataFetcher { env ->
                    val business = currentBusiness(env)
                    val invoices = list("sponsor_invoices") as MutableList<Map<String, Any?>>
                    invoices.firstOrNull { it["business"] == business["id"] && it["payment"] == null }
                        ?: mutableMapOf("id" to "sponsor-invoice-${invoices.size + 1}", "business" to business["id"], "payment" to null, "items" to mapOf("data" to emptyList<Any>()), "created_time" to java.time.Instant.now().toString())
                            .also { invoices += it }
                })
                .dataFetcher("sponsor_purchase_create", DataFetcher { env ->
                    val business = currentBusiness(env)
                    val target = env.getArgument<Map<String, Any?>>("target")!!
                    val purchases = list("sponsor_purchases") as MutableList<Map<String, Any?>>
                    val id = "sponsor-purchase-${purchases.size + 1}"
                    val sponsor = when (target["format"]) {
                        "page" -> mapOf("__typename" to "SponsorPage", "page" to target["id"], "review_page" to mapOf("status" to "pending", "description" to null))
                        else -> mapOf("__typename" to "SponsorArticle", "article" to target["id"], "review_article" to mapOf("status" to "pending", "description" to null))
                    } + mapOf("id" to "sponsor-$id", "status" to "active", "format" to target["format"], "slots" to listOf("feed"))
                    mutableMapOf<String, Any?>(
                        "id" to id, "business" to business["id"], "title" to "", "status" to "pending_payment", "status_user" to "active",
                        "created_time" to java.time.Instant.now().toString(), "sponsor" to sponsor, "summary" to mapOf("status" to "in_review", "delivered_amount" to 0.0),
                    ).apply { edit(this, env.getArgument("purchase")!!) }.also { purchases += it }
                })
                .dataFetcher("sponsor_purchase_edit", DataFetcher { env ->
                    val business = currentBusiness(env)
                    val purchase = list("sponsor_purchases").firstOrNull { it["id"] == env.getArgument("id") && it["business"] == business["id"] }
                        ?: throw IllegalArgumentException("sponsor-purchase-not-found")
                    (purchase as MutableMap<String, Any?>).apply { edit(this, env.getArgument("purchase")!!) }
                })
                .dataFetcher("wallet_register", DataFetcher { env ->
                    val user = list("users").firstOrNull { it["id"] == userId(env) } as MutableMap<String, Any?>? ?: throw IllegalStateException("auth-required")
                    val wallet = user.getOrPut("wallet") { mapOf("id" to "wallet-${user["id"]}") } as Map<String, Any?>
                    wallet + ("user" to user)
                })
                .dataFetcher("currentbusiness_save_name", DataFetcher { env -> currentBusiness(env).apply { put("name", env.getArgument("name")) } })
                .dataFetcher("currentbusiness_save_profile", DataFetcher { env ->
                    currentBusiness(env).apply {
                        val profile = (get("profile") as Map<String, Any?>? ?: emptyMap()).toMutableMap()
                        // the business's photo: a photo that was uploaded (photo_save)
                        env.getArgument<Map<String, Any?>>("profile")!!.forEach { (key, value) ->
                            profile[key] = if (key == "photo") value?.let { id -> list("photos").first { it["id"] == id } } else value
                        }
                        put("profile", profile)
                    }
                })
                .dataFetcher("currentbusiness_delete", DataFetcher { env ->
                    currentBusiness(env).apply {
                        require(get("type") == "public") { "business-cannot-delete" }
                        put("status", "deleted")
                    }
                })
                .dataFetcher("payment_cancel", DataFetcher { env -> payment(env).apply { put("status", "cancelled") } })
                .dataFetcher("payment_pay", DataFetcher { env -> charge(payment(env)) })
        }
        .type("Article") {
            it.dataFetcher("vouchers", DataFetcher { env ->
                mapOf("data" to list("vouchers").filter { v -> env.getSource<Map<String, Any?>>()!!["id"] in (v["articles"] as List<*>? ?: emptyList<Any>()) })
            })
                .dataFetcher("diamonds", DataFetcher { env -> sentTo(env.getSource<Map<String, Any?>>()!!["id"]).sumOf { t -> t["quantity"] as Int } })
                .dataFetcher("diamond_transfers", DataFetcher { env -> mapOf("data" to sentTo(env.getSource<Map<String, Any?>>()!!["id"]).reversed().map(::transfer)) })
        }
        .type("DiamondTransferList") { it.dataFetcher("range", range()) }
        .type("DiamondPurchaseList") { it.dataFetcher("range", range()) }
        .type("SponsorPurchaseList") { it.dataFetcher("range", range()) }
        .type("SponsorPurchase") {
            it.dataFetcher("business", DataFetcher { env -> business(env, env.getSource<Map<String, Any?>>()!!["business"] as String) })
                // the reader analyzes and edits a boost of a business the reader administers
                .dataFetcher("auth", DataFetcher { env ->
                    (business(env, env.getSource<Map<String, Any?>>()!!["business"] as String) != null).let { admin -> mapOf("can_analyze" to admin, "can_edit" to admin) }
                })
                .dataFetcher("stat_sponsor", DataFetcher { env ->
                    (env.getSource<Map<String, Any?>>()!!["stat_sponsor"] as Map<String, Any?>?)?.get(env.getArgument("period")) ?: NO_STAT
                })
        }
        .type("SponsorArticle") { it.dataFetcher("article", DataFetcher { env -> list("articles").firstOrNull { a -> a["id"] == env.getSource<Map<String, Any?>>()!!["article"] } }) }
        .type("SponsorPage") { it.dataFetcher("page", DataFetcher { env -> list("pages").firstOrNull { p -> p["id"] == env.getSource<Map<String, Any?>>()!!["page"] } }) }
        .type("Premium") { it.typeResolver(TypeResolver { env -> env.schema.getObjectType("PremiumArticle") }) }
        .type("Business") {
            it.dataFetcher("token", DataFetcher { env -> "${env.getSource<Map<String, Any?>>()!!["id"]}:${firebaseUid(env)}" })
                // its admins manage it, and delete it unless it is a user's own (personal) business
                .dataFetcher("auth", DataFetcher { env ->
                    val business = env.getSource<Map<String, Any?>>()!!
                    val admin = userId(env).let { it != null && it in business["admins"] as List<*> }
                    mapOf("can_manage" to admin, "can_delete" to (admin && business["type"] == "public"))
                })
        }
        // A business a user makes: a prototype token the signed-in user asks for first, then the business registered
        // under that token (a public one, its maker its admin, which may be deleted).
        .type("Mutation") {
            it.dataFetcher("currentuser_business_prototype", DataFetcher { env ->
                val user = userId(env) ?: throw IllegalStateException("auth-not-registered")
                val prototypes = list("business_prototypes") as MutableList<Map<String, Any?>>
                mapOf("id" to "business-prototype-${prototypes.size + 1}", "token" to "business-prototype-${prototypes.size + 1}", "user" to user).also { p -> prototypes += p }
            })
                .dataFetcher("currentbusiness_register", DataFetcher { env ->
                    val token = (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ")
                    val user = list("business_prototypes").firstOrNull { p -> p["token"] == token }?.get("user") ?: throw IllegalStateException("business-prototype-not-found")
                    val businesses = list("businesses") as MutableList<MutableMap<String, Any?>>
                    val id = "business-${businesses.size + 1}"
                    mutableMapOf(
                        "id" to id, "type" to "public", "name" to null, "profile" to null, "wallet" to mapOf("id" to "wallet-$id"),
                        "config" to data["business_config"], "admins" to listOf(user),
                        "finance" to mapOf("payable_balance" to 0.0, "credit_max" to 0.0), "coupon_remaining" to 0.0,
                    ).also { b -> businesses += b }
                })
        }
        // The businesses the signed-in user administers that a page has as its agency with the permission asked for
        // (agency_admins: a page, a business and what the agency may do on the page), or the pages a business is such an agency of.
        .type("Query") {
            it.dataFetcher("currentuser_agency_admins", DataFetcher { env ->
                list("agency_admins").filter { a ->
                    listOf("page", "business").all { key -> env.getArgument<String?>(key).let { it == null || it == a[key] } } && env.getArgument<String>("permission") in a["permissions"] as List<*>
                }
                    .mapNotNull { a -> business(env, a["business"] as String)?.let { b -> mapOf("id" to b["id"], "business" to b, "page" to a["page"]) } }
            })
        }
        .type("AgencyAdminList") { it.dataFetcher("range", range()) }
        // How many diamond transfers an article's list holds (a post's insights count them).
        .type("DiamondTransferList") { it.dataFetcher("count", DataFetcher { env -> (env.getSource<Map<String, Any?>>()!!["data"] as List<*>).size }) }
        .type("VoucherList") { it.dataFetcher("range", range()) }
        .type("VoucherUnitList") { it.dataFetcher("range", range()) }
        .type("PaymentList") { it.dataFetcher("range", range()) }
        .type("VoucherMerchantList") { it.dataFetcher("range", range()) }
        .type("VoucherTypeList") { it.dataFetcher("range", range()) }
        .type("DiamondDeadOwnerTransactionList") { it.dataFetcher("range", range()) }
        .type("SponsorInvoiceItemList") { it.dataFetcher("range", range()) }
        .type("MeldeTraSubscriptionList") { it.dataFetcher("range", range()) }
        .type("VoucherUnit") { it.dataFetcher("voucher", DataFetcher { env -> voucher(env.getSource<Map<String, Any?>>()!!["voucher"] as String) }) }
        .type("VoucherCartItem") { it.dataFetcher("voucher", DataFetcher { env -> voucher(env.getSource<Map<String, Any?>>()!!["voucher"] as String) }) }
        .type("FundItem") { it.typeResolver(TypeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String) }) }
        // StarTime for a page: its subscription (qualify_extend_subscriptions: a business, a page and products by id) and
        // what the signed-in user may do on the page as one of its admins (one in a role), and an extension of a page by a
        // product (qualify_extend_create, made by the business whose token the request carries, kept in qualify_extends
        // until its payment).
        .type("Page") {
            it.dataFetcher("qualify_extend_subscription", DataFetcher { env ->
                list("qualify_extend_subscriptions").firstOrNull { q -> q["page"] == env.getSource<Map<String, Any?>>()!!["id"] }
            })
                .dataFetcher("admin", DataFetcher { env ->
                    (env.getSource<Map<String, Any?>>()!!["admins"] as List<Map<String, Any?>>?).orEmpty()
                        .firstOrNull { a -> a["user"] == userId(env) && a["role"] != null }
                        ?.let { a -> mapOf("id" to a["user"], "role" to a["role"], "permissions" to a["permissions"], "status" to "active") }
                        // or the role the reader is invited to and has not answered (the account part's invitations)
                        ?: list("page_admin_invitations").firstOrNull { i -> i["page"] == env.getSource<Map<String, Any?>>()!!["id"] && i["user"] == userId(env) && i["status"] == "invited" }
                            ?.let { i -> mapOf("id" to i["user"], "role" to i["role"], "status" to "invited") }
                })
        }
        .type("Mutation") {
            it.dataFetcher("qualify_extend_create", DataFetcher { env ->
                val business = currentBusiness(env)
                val product = iapProduct(env.getArgument("iap_product")) ?: throw IllegalArgumentException("iap-product-not-found")
                val page = page(env.getArgument("page")) ?: throw IllegalArgumentException("page-not-found")
                val extends = list("qualify_extends") as MutableList<Map<String, Any?>>
                mapOf("id" to "qualify-extend-${extends.size + 1}", "business" to business["id"], "page" to page["id"], "iap_product" to product["id"])
                    .also { q -> extends += q }
            })
        }
        .type("MeldeTra") {
            it.dataFetcher("business", DataFetcher { env -> (env.getSource<Map<String, Any?>>()!!["business"] as String?)?.let { b -> business(env, b) } })
                .dataFetcher("page", DataFetcher { env -> page(env.getSource<Map<String, Any?>>()!!["page"]) })
                .dataFetcher("iap_product", DataFetcher { env -> iapProduct(env.getSource<Map<String, Any?>>()!!["iap_product"]) })
        }
        .type("MeldeTraSubscription") {
            it.dataFetcher("business", DataFetcher { env -> business(env, env.getSource<Map<String, Any?>>()!!["business"] as String) })
                .dataFetcher("page", DataFetcher { env -> page(env.getSource<Map<String, Any?>>()!!["page"]) })
                .dataFetcher("renew_iap_product", DataFetcher { env -> iapProduct(env.getSource<Map<String, Any?>>()!!["renew_iap_product"]) })
        }
        .type("IapProduct") {
            it.typeResolver(TypeResolver { env -> env.schema.getObjectType(IAP_TYPES.getValue(env.getObject<Map<String, Any?>>()["type"] as String)) })
        }
        // A business's invitations to the signed-in user to be one of its admins (business_admin_invitations), which the user
        // takes (becoming its admin) or declines; the pages a business is the agency of (agency_admins), and those the
        // user's business may act for with a permission.
        .type("Mutation") {
            it.dataFetcher("currentuser_accept_business", DataFetcher { env -> answerBusinessInvitation(env, accept = true) })
                .dataFetcher("currentuser_reject_business", DataFetcher { env -> answerBusinessInvitation(env, accept = false) })
        }
        .type("Business") {
            it.dataFetcher("agencies", DataFetcher { env ->
                mapOf("data" to list("agency_admins").filter { a -> a["business"] == env.getSource<Map<String, Any?>>()!!["id"] }
                    .map { a -> mapOf("id" to "agency-${a["business"]}-${a["page"]}", "page" to page(a["page"])) })
            })
        }
        .type("AgencyList") { it.dataFetcher("range", range()) }
        .type("AgencyAdmin") { it.dataFetcher("page", DataFetcher { env -> page(env.getSource<Map<String, Any?>>()!!["page"]) }) }
        // StarTime: the page's subscription of the business whose token the request carries, cancelled (it runs to the
        // end of its period), renewed again on its period's plan, or moved to a smaller plan from its next period; and the
        // page's published posts, which a one-time extension is for, to the page's admins.
        .type("Mutation") {
            it.dataFetcher("qualify_extend_subscription_cancel", DataFetcher { env -> pageSubscription(env).apply { put("status", "cancelled") } })
                .dataFetcher("qualify_extend_subscription_renew", DataFetcher { env ->
                    pageSubscription(env).apply {
                        put("status", "active")
                        put("renew_iap_product", ((get("period") as Map<String, Any?>)["qualify_extend"] as Map<String, Any?>)["iap_product"])
                    }
                })
                .dataFetcher("qualify_extend_subscription_downgrade", DataFetcher { env ->
                    pageSubscription(env).apply {
                        val plan = iapProduct(((get("period") as Map<String, Any?>)["qualify_extend"] as Map<String, Any?>)["iap_product"])!!
                        val smaller = iapProduct(env.getArgument("iap_product"))
                            ?.takeIf { p -> p["type"] == "qualify_extend_subscription" && (p["qualify_extend"] as Int) < plan["qualify_extend"] as Int }
                            ?: throw IllegalArgumentException("iap-product-not-downgrade")
                        put("status", "downgraded")
                        put("renew_iap_product", smaller["id"])
                    }
                })
        }
        .type("Query") {
            it.dataFetcher("qualify_extend_articles", DataFetcher { env ->
                val page = page(env.getArgument("page"))?.takeIf { p -> (p["admins"] as List<Map<String, Any?>>?).orEmpty().any { a -> a["user"] == userId(env) } }
                    ?: throw IllegalStateException("page-not-authorized")
                list("articles").filter { a -> a["creator"] == page["id"] && a["status"] == "published" }
            })
        }
        // A sponsor invoice of a business the reader administers: its amount is its items', it is paid once its payment
        // is; and a payment by transfer (its PromptPay transaction) as it stands, to the wallet's owner.
        .type("Query") {
            it.dataFetcher("sponsor_invoice", DataFetcher { env ->
                list("sponsor_invoices").firstOrNull { i -> i["id"] == env.getArgument("id") && business(env, i["business"] as String) != null }
            })
        }
        .type("SponsorInvoice") {
            it.dataFetcher("amount", DataFetcher { env ->
                ((env.getSource<Map<String, Any?>>()!!["items"] as Map<String, Any?>)["data"] as List<Map<String, Any?>>).sumOf { i -> i["amount"] as Double }
            })
                .dataFetcher("status", DataFetcher { env ->
                    if ((env.getSource<Map<String, Any?>>()!!["payment"] as Map<String, Any?>?)?.get("status") == "paid") "paid" else "pending_payment"
                })
        }
        .type("Mutation") {
            it.dataFetcher("payment_check", DataFetcher { env ->
                list("payments").firstOrNull { p ->
                    ((p["receive_from"] as Map<String, Any?>?)?.get("promptpay") as Map<String, Any?>?)?.get("txnId") == env.getArgument("txnId") && ownsWallet(env, p)
                }
            })
        }

    /** The page a boost promotes: the page itself, or the article's creator. */
    private fun sponsoredPage(purchase: Map<String, Any?>): Any? = (purchase["sponsor"] as Map<String, Any?>).let { sponsor ->
        sponsor["page"] ?: list("articles").firstOrNull { it["id"] == sponsor["article"] }?.get("creator")
    }

    /** A boost's values that the input gives (its name, budget, schedule, pausing, audience and call to action). */
    private fun edit(purchase: MutableMap<String, Any?>, input: Map<String, Any?>) {
        listOf("title", "budget_lifetime", "budget_daily", "start_time", "end_time", "status_user", "cta").forEach { key ->
            if (input.containsKey(key) && (input[key] != null || key != "title")) purchase[key] = input[key]
        }
        (input["target"] as Map<String, Any?>?)?.let { target ->
            val categories = (target["article_categories"] as List<*>?).orEmpty().mapNotNull { id -> list("article_categories").firstOrNull { it["id"] == id } }
            purchase["target"] = target + ("article_categories" to mapOf("range" to mapOf("data" to categories)))
        }
    }

    private fun fund(env: DataFetchingEnvironment): Map<String, Any?> =
        list("fund_items").firstOrNull { f -> f["id"] == env.getArgument("id") } ?: throw IllegalArgumentException("fund-not-found")

    private fun list(name: String): List<Map<String, Any?>> = GraphqlStandInServer.records(data, name)

    private fun voucher(id: String?): Map<String, Any?>? = list("vouchers").firstOrNull { it["id"] == id }

    private fun merchant(voucher: Map<String, Any?>): Map<String, Any?> = (voucher["properties"] as Map<String, Any?>)["merchant"] as Map<String, Any?>

    /** A voucher type with the merchants of its vouchers, each once. */
    private fun voucherType(slug: String): Map<String, Any?>? = list("voucher_types").firstOrNull { it["slug"] == slug }?.let { type ->
        type + ("merchants" to mapOf("data" to list("vouchers").filter { it["type"] == slug }.map { merchant(it) }.distinctBy { it["id"] }))
    }

    private fun voucherUnits(env: DataFetchingEnvironment): List<Map<String, Any?>> = list("voucher_units").filter { u ->
        u["user"] == userId(env) &&
            (env.getArgument<Boolean?>("redeemed") == null || (u["redeemed_time"] != null) == env.getArgument<Boolean>("redeemed")) &&
            (env.getArgument<String?>("status") == null || u["status"] == env.getArgument("status"))
    }

    /** The signed-in user's unit of that code, redeemed now (once: a redeemed unit is refused). */
    private fun redeem(env: DataFetchingEnvironment): Map<String, Any?> {
        val unit = list("voucher_units").firstOrNull { u -> u["code"] == env.getArgument("code") && u["user"] == userId(env) }
            ?: throw IllegalArgumentException("voucher-unit-not-found")
        require(unit["redeemed_time"] == null) { "voucher-unit-redeemed" }
        (unit as MutableMap<String, Any?>)["redeemed_time"] = java.time.Instant.now().toString()
        return unit
    }

    private fun transferInput(env: DataFetchingEnvironment): Map<String, Any?> = env.getArgument<Map<String, Any?>>("diamond_transfer")!!

    private fun article(input: Map<String, Any?>): Map<String, Any?>? =
        list("articles").firstOrNull { it["id"] == (input["target"] as Map<String, Any?>)["article"] }

    private fun sentTo(articleId: Any?) = list("diamond_transfers").filter { it["article"] == articleId }

    /** A kept transfer as the schema reads it: its sender (a user or page), the article's page if a page wrote it, the article. */
    private fun transfer(t: Map<String, Any?>): Map<String, Any?> {
        val article = list("articles").firstOrNull { it["id"] == t["article"] }
        val pages = list("pages")
        return t + mapOf(
            "from" to mapOf("user" to list("users").firstOrNull { it["id"] == t["user"] }, "page" to pages.firstOrNull { it["id"] == t["page"] }),
            "to" to mapOf("page" to pages.firstOrNull { it["id"] == article?.get("creator") }),
            "target" to mapOf("article" to article),
        )
    }

    /**
     * The signed-in user sends the quantity to the article under the prototype's id, paid from the user's diamond
     * balance (the latest of the user's diamond transactions), which then falls by that much, and the article's
     * creator's rises by it; a balance short of it is refused.
     */
    private fun sendDiamonds(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = transferInput(env)
        val user = userId(env) ?: throw IllegalArgumentException("auth-required")
        val article = article(input) ?: throw IllegalArgumentException("article-not-found")
        val quantity = input["quantity"] as Int
        val balance = list("diamond_transactions").lastOrNull { it["user"] == user }?.get("total") as Int? ?: 0
        require(quantity in 1..balance) { "diamond-not-enough" }
        val transactions = list("diamond_transactions") as MutableList<Map<String, Any?>>
        transactions += mapOf("id" to "diamond-transaction-${transactions.size + 1}", "user" to user, "total" to balance - quantity)
        val received = transactions.lastOrNull { it["user"] == article["creator"] }?.get("total") as Int? ?: 0
        transactions += mapOf("id" to "diamond-transaction-${transactions.size + 1}", "user" to article["creator"], "total" to received + quantity)
        val sent = mapOf(
            "id" to env.getArgument<String>("id"), "user" to user, "article" to article["id"], "quantity" to quantity,
            "anonymous" to (input["anonymous"] ?: false), "created_time" to java.time.Instant.now().toString(),
        )
        (list("diamond_transfers") as MutableList<Map<String, Any?>>) += sent
        return transfer(sent)
    }

    /** The vouchers asked for, each at its price. */
    private fun cart(env: DataFetchingEnvironment): Map<String, Any?> {
        val items = env.getArgument<List<Map<String, Any?>>>("items")!!.map { item ->
            val voucher = voucher(item["voucher"] as String) ?: throw IllegalArgumentException("voucher-not-found")
            val price = ((voucher["properties"] as Map<String, Any?>)["pricing"] as Map<String, Any?>)["price"] as Double
            mapOf("voucher" to voucher["id"], "quantity" to item["quantity"], "price" to price)
        }
        return mapOf("amount" to items.sumOf { it["price"] as Double * it["quantity"] as Int }, "items" to items)
    }

    private fun payment(env: DataFetchingEnvironment): MutableMap<String, Any?> =
        list("payments").firstOrNull { it["id"] == env.getArgument("id") } as MutableMap<String, Any?>? ?: throw IllegalArgumentException("payment-not-found")

    /**
     * A payment, from one of the wallet's funds, of what it pays for (the signed-in user's voucher invoice, or a coupon,
     * StarTime order or sponsor invoice of a business the user administers), charged as it is made.
     */
    private fun createPayment(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val input = env.getArgument<Map<String, Any?>>("payment")!!
        val fund = list("fund_items").firstOrNull { it["id"] == env.getArgument("fund") } ?: throw IllegalArgumentException("fund-not-found")
        val (amount, payFor) = when (input["for"]) {
            "voucher_invoice" -> {
                val invoice = list("voucher_invoices").firstOrNull { it["id"] == input["id"] && it["user"] == userId(env) } as MutableMap<String, Any?>?
                    ?: throw IllegalArgumentException("invoice-not-found")
                (invoice["cart"] as Map<String, Any?>)["amount"] to invoice
            }
            "coupon" -> {
                val coupon = list("coupons").firstOrNull { it["id"] == input["id"] }?.takeIf { business(env, it["business"] as String) != null }
                    ?: throw IllegalArgumentException("coupon-not-found")
                (coupon["coupon_product_pricing"] as Map<String, Any?>)["price"] to coupon
            }
            "qualify_extend" -> qualifyExtend(env, input["id"])
            "sponsor_invoice" -> {
                val invoice = list("sponsor_invoices").firstOrNull { it["id"] == input["id"] && business(env, it["business"] as String) != null } as MutableMap<String, Any?>?
                    ?: throw IllegalArgumentException("invoice-not-found")
                ((invoice["items"] as Map<String, Any?>)["data"] as List<Map<String, Any?>>).sumOf { it["amount"] as Double } to invoice
            }
            else -> throw IllegalArgumentException("payment-for-not-supported")
        }
        val payments = list("payments") as MutableList<Map<String, Any?>>
        val payment = mutableMapOf(
            "id" to "payment-${payments.size + 1}", "wallet" to mapOf("id" to fund["wallet"]), "for" to input["for"], "fund" to fund["id"],
            "amount" to amount, "net_balance" to amount, "status" to "pending_payment",
            "pay_for" to mapOf(input["for"] as String to payFor), "deduct_from" to null,
            "receive_from" to mapOf("solvilix" to mapOf("charge" to mapOf("card" to fund["card"])), "promptpay" to null),
        )
        payments += payment
        if (input["for"] == "voucher_invoice" || input["for"] == "sponsor_invoice") (payFor as MutableMap<String, Any?>)["payment"] = payment
        return charge(payment)
    }

    /** A page's extension that a business the user administers made, at its product's price. */
    private fun qualifyExtend(env: DataFetchingEnvironment, id: Any?): Pair<Any?, Map<String, Any?>> {
        val extend = list("qualify_extends").firstOrNull { it["id"] == id }?.takeIf { business(env, it["business"] as String) != null }
            ?: throw IllegalArgumentException("qualify-extend-not-found")
        return (iapProduct(extend["iap_product"])!!["pricing"] as Map<String, Any?>)["price"] to extend
    }

    private fun iapProduct(id: Any?): Map<String, Any?>? = list("iap_products").firstOrNull { it["id"] == id }

    private fun page(id: Any?): Map<String, Any?>? = list("pages").firstOrNull { it["id"] == id }

    /** A card's payment is charged through the payment gateway, which can't be had: the charge fails. */
    private fun charge(payment: MutableMap<String, Any?>): MutableMap<String, Any?> = payment.apply {
        if (list("fund_items").firstOrNull { it["id"] == get("fund") }?.get("__typename") == "FundItemCard") put("status", "failed")
        put("modified_time", java.time.Instant.now().toString())
    }

    private fun firebaseUid(env: DataFetchingEnvironment): String = GraphqlStandInServer.firebaseUid(env).orEmpty()

    /**
     * A business the signed-in user administers, by id; the user's own personal business (business-<user id>, as the
     * session's list of businesses names it) is kept from its first read on.
     */
    private fun business(env: DataFetchingEnvironment, id: String): MutableMap<String, Any?>? {
        val user = userId(env) ?: return null
        val businesses = list("businesses") as MutableList<MutableMap<String, Any?>>
        val business = businesses.firstOrNull { it["id"] == id }
            ?: if (id != "business-$user") return null else personalBusiness(data, list("users").first { it["id"] == user })
        return business.takeIf { user in it["admins"] as List<*> && it["status"] != "deleted" }
    }

    /** The business whose token the request carries (the token names the business, then the Firebase uid). */
    private fun currentBusiness(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val token = (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ")
        return business(env, token.substringBefore(':')) ?: throw IllegalStateException("business-not-authorized")
    }

    /** The signed-in user's answer to the business's invitation: accepted, the user becomes one of its admins; declined, it is closed. */
    private fun answerBusinessInvitation(env: DataFetchingEnvironment, accept: Boolean): Map<String, Any?> {
        val user = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val invitation = list("business_admin_invitations").firstOrNull { it["business"] == env.getArgument("id") && it["user"] == user && it["status"] == "invited" }
            as MutableMap<String, Any?>? ?: throw IllegalStateException("business-invitation-not-found")
        val business = list("businesses").first { it["id"] == invitation["business"] } as MutableMap<String, Any?>
        invitation["status"] = if (accept) "active" else "inactive"
        if (accept) business["admins"] = business["admins"] as List<*> + user
        return business
    }

    /** The page's StarTime subscription that the business whose token the request carries pays for. */
    private fun pageSubscription(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val business = currentBusiness(env)
        return list("qualify_extend_subscriptions").firstOrNull { it["page"] == env.getArgument("page") && it["business"] == business["id"] }
            as MutableMap<String, Any?>? ?: throw IllegalArgumentException("qualify-extend-subscription-not-found")
    }

    /** Whether the payment's wallet is the signed-in user's own or a business's that the user administers. */
    private fun ownsWallet(env: DataFetchingEnvironment, payment: Map<String, Any?>): Boolean {
        val wallet = (payment["wallet"] as Map<String, Any?>)["id"]
        return wallet == "wallet-${userId(env)}" ||
            list("businesses").any { b -> (b["wallet"] as Map<String, Any?>?)?.get("id") == wallet && business(env, b["id"] as String) != null }
    }

    /** The signed-in user that the request's Authorization header names by Firebase uid, or null. */
    private fun userId(env: DataFetchingEnvironment): Any? = GraphqlStandInServer.signedInUser(data, env)?.get("id")

    companion object {
        /** What a boost has delivered in a period it did not run in. */
        private val NO_STAT = mapOf(
            "amount" to 0.0, "impression" to 0,
            "click" to listOf("bookmark", "comment", "diamond", "follow", "link", "others", "photo", "profile", "reaction", "share").associateWith { 0 },
        )

        private val IAP_TYPES = mapOf(
            "diamond" to "IapProductDiamond",
            "qualify_extend_one_time" to "IapProductMeldeTraOneTime",
            "qualify_extend_subscription" to "IapProductMeldeTraSubscription",
            "invest_energy_subscription" to "IapProductInvestEnergySubscription",
        )

        /** The user's own (personal) business, kept from its first read with the user's name, profile and a wallet of its own. */
        fun personalBusiness(data: MutableMap<String, Any?>, owner: Map<String, Any?>): MutableMap<String, Any?> {
            val businesses = GraphqlStandInServer.records(data, "businesses")
            val user = owner["id"]
            return businesses.firstOrNull { it["id"] == "business-$user" } ?: mutableMapOf(
                "id" to "business-$user", "type" to "personal", "name" to owner["name"], "profile" to owner["profile"], "wallet" to mapOf("id" to "wallet-$user"),
                "config" to data["business_config"], "admins" to listOf(user),
                "finance" to mapOf("payable_balance" to 0.0, "credit_max" to 0.0), "coupon_remaining" to 0.0,
            ).also { businesses += it }
        }

        /** The businesses that invite the user to be one of their admins, each with the user's invitation as its admin. */
        fun invitedBusinesses(data: MutableMap<String, Any?>, user: Map<String, Any?>?): List<Map<String, Any?>> =
            GraphqlStandInServer.records(data, "business_admin_invitations").filter { it["user"] == user?.get("id") && it["status"] == "invited" }
                .mapNotNull { i -> GraphqlStandInServer.records(data, "businesses").firstOrNull { it["id"] == i["business"] }?.let { it + ("admin" to i) } }
    }
}
