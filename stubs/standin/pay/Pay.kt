// Stand-in for the payments, vouchers and diamonds part of the app's GraphQL backend (the pay block of the stand-in
// server): vouchers on sale (by type and merchant), the signed-in user's voucher units (found by the Firebase uid in
// the Authorization header, as SignIn does), a wallet's payment methods and its payments, the in-app products by their
// type and a user's diamond balance, all read from the server's data (seed-pay.json). Nothing here takes a payment:
// no card token can be had (the gateway stand-in refuses), so no fund is saved and no payment passes.
package standin.pay

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer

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
                .dataFetcher("voucher_units", DataFetcher { env -> voucherUnits(env).let { mapOf("count" to it.size, "data" to it) } })
                .dataFetcher("voucher_unit", DataFetcher { env -> list("voucher_units").firstOrNull { u -> u["code"] == env.getArgument("code") && u["user"] == userId(env) } })
                .dataFetcher("fund_items", DataFetcher { env ->
                    mapOf("range" to mapOf("data" to list("fund_items").filter { f -> f["wallet"] == env.getArgument("wallet") }))
                })
                .dataFetcher("payments", DataFetcher { env ->
                    val payFor = env.getArgument<Map<String, Any?>>("pay_for")!!["for"]
                    mapOf("data" to list("payments").filter { p ->
                        (p["wallet"] as Map<String, Any?>)["id"] == env.getArgument("wallet") && p["for"] == payFor &&
                            (env.getArgument<String?>("status") == null || p["status"] == env.getArgument("status"))
                    })
                })
                .dataFetcher("payment", DataFetcher { env -> list("payments").firstOrNull { p -> p["id"] == env.getArgument("id") } })
                .dataFetcher("qualify_extend_subscriptions", DataFetcher { env ->
                    mapOf("data" to list("qualify_extend_subscriptions").filter { q -> (q["business"] as Map<String, Any?>)["id"] == env.getArgument("business") })
                })
                .dataFetcher("diamond_dead_owner_transactions", DataFetcher { env ->
                    mapOf("data" to list("diamond_transactions").filter { t -> t["user"] == env.getArgument("user") }.reversed())
                })
        }
        .type("VoucherList") { it.dataFetcher("range", range()) }
        .type("VoucherUnitList") { it.dataFetcher("range", range()) }
        .type("PaymentList") { it.dataFetcher("range", range()) }
        .type("VoucherMerchantList") { it.dataFetcher("range", range()) }
        .type("DiamondDeadOwnerTransactionList") { it.dataFetcher("range", range()) }
        .type("SponsorInvoiceItemList") { it.dataFetcher("range", range()) }
        .type("MeldeTraSubscriptionList") { it.dataFetcher("range", range()) }
        .type("VoucherUnit") { it.dataFetcher("voucher", DataFetcher { env -> voucher(env.getSource<Map<String, Any?>>()!!["voucher"] as String) }) }
        .type("VoucherCartItem") { it.dataFetcher("voucher", DataFetcher { env -> voucher(env.getSource<Map<String, Any?>>()!!["voucher"] as String) }) }
        .type("FundItem") { it.typeResolver(TypeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String) }) }
        .type("IapProduct") {
            it.typeResolver(TypeResolver { env -> env.schema.getObjectType(IAP_TYPES.getValue(env.getObject<Map<String, Any?>>()["type"] as String)) })
        }

    private fun list(name: String): List<Map<String, Any?>> = (data[name] as List<Map<String, Any?>>?).orEmpty()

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

    /** The list's records after the one named by before (newest first), at most limit of them. */
    private fun range() = DataFetcher { env -> GraphqlStandInServer.range(env.getSource<Map<String, Any?>>()!!["data"] as List<Map<String, Any?>>, env) }

    /** The signed-in user that the request's Authorization header names by Firebase uid, or null. */
    private fun userId(env: DataFetchingEnvironment): Any? {
        val authorization = env.graphQlContext.get<String>("authorization") ?: ""
        val uid = authorization.removePrefix("Bearer ").removePrefix("USER:").substringAfter(':')
        return list("users").firstOrNull { it["firebase_uid"] == uid }?.get("id")
    }

    companion object {
        private val IAP_TYPES = mapOf(
            "diamond" to "IapProductDiamond",
            "qualify_extend_one_time" to "IapProductMeldeTraOneTime",
            "qualify_extend_subscription" to "IapProductMeldeTraSubscription",
            "invest_energy_subscription" to "IapProductInvestEnergySubscription",
        )
    }
}
