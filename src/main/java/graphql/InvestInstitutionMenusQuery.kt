/*
 * Describes the paged query for an invest institution's menu cards: the variables, the query text
 * with the HomeMenus fragments appended, and a response adapter built over DataAdapter. Reading
 * nests one adapter per level: DataAdapter reads the nullable institution,
 * InvestInstitutionAdapter its id and menus, MenusAdapter the cursor and item list, and
 * MenuAdapter hands each item to SearchStatItemAdapter. Each accept writes the same keys, so a
 * written response reads back through the same adapters.
 */
package graphql

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchStatItem
import app.feed12.SearchStatItemAdapter
import app.graphql3.HomeMenusQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import r4.JsonReader
import r4.JsonWriter

/**
 * The invest institution's menu cards, paged by before and limit (the form
 * FeedRepositoryImpl.getInvestInstitutionMenus builds and reads: investInstitution.menus.items[].node
 * and menus.nextCursor). Each node is an official account's search item, read through the fragment
 * the Home tab's menus read theirs with (its two profile photo sizes are the two the caller passes).
 */
data class InvestInstitutionMenusQuery(
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<InvestInstitutionMenusQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // before and limit are optional: each is written only when it is an n4.y0_2.c_2, and
        // otherwise the variable is left out of the request. The value it holds can still be null,
        // which is why the nullable adapters are used.
        if (before is n4.y0_2.c_2<*>) Adapters.NullableStringAdapter.toJson(writer.name("before"), customScalarAdapters, before.a as String?)
        if (limit is n4.y0_2.c_2<*>) Adapters.NullableIntAdapter.toJson(writer.name("limit"), customScalarAdapters, limit.a as Int?)
        // The two photo sizes are required and written on every call, after the optional
        // variables.
        app.adapter2.KeyScalarAdapter.b(writer.name("sizeProfilePhotoS"), customScalarAdapters, sizeProfilePhotoS)
        app.adapter2.KeyScalarAdapter.b(writer.name("sizeProfilePhotoM"), customScalarAdapters, sizeProfilePhotoM)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "InvestInstitutionMenus"

    /** investInstitution is null when there is none. */
    data class Data(val investInstitution: InvestInstitution?) : n4.a1_2.a_2

    data class InvestInstitution(val id: String, val menus: Menus)

    data class Menus(val nextCursor: String?, val items: List<Menu>)

    data class Menu(val node: SearchStatItem)

    companion object {
        const val OPERATION_ID: String = "InvestInstitutionMenus"

        /** The operation, then the fragments HomeMenus defines after its own (SearchItemHomeMenusFragment and those it spreads). */
        val DOCUMENT: String =
            "query InvestInstitutionMenus(\$before: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { investInstitution: invest_institution { id menus(before: \$before, limit: \$limit) { nextCursor: before items: data { __typename ...SearchItemHomeMenusFragment } } } }" +
                "  " + HomeMenusQuery.document().substringAfter("  ")

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(DataAdapter, false)

        private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(emptyList<Any>()).c()
    }

    private object DataAdapter : Resolver<Data> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var investInstitution: InvestInstitution? = null
            // Any selectName result other than 0 ends the loop, so keys outside the list stop the
            // reading of this object.
            while (true) {
                when (reader.selectName(listOf("investInstitution"))) {
                    // The nullable wrapper turns a JSON null into a null institution instead of
                    // passing it to InvestInstitutionAdapter.
                    0 -> investInstitution = Adapters.nullable(Adapters.obj(InvestInstitutionAdapter)).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(investInstitution)
        }

        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("investInstitution")
            Adapters.nullable(Adapters.obj(InvestInstitutionAdapter)).accept(writer, customScalarAdapters, value.investInstitution)
        }
    }

    private object MenusAdapter : Resolver<Menus> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Menus {
            var nextCursor: String? = null
            var items: List<Menu>? = null
            while (true) {
                when (reader.selectName(listOf("nextCursor", "items"))) {
                    // nextCursor is the menus' before field under its alias; a JSON null is kept
                    // as a null cursor.
                    0 -> nextCursor = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                    1 -> items = Adapters.list(Adapters.obj(MenuAdapter, true)).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike nextCursor, items is required: if it was never read, the value comes from
            // n4.f_2.a with the name "items".
            return Menus(nextCursor, items ?: n4.f_2.a(reader, "items"))
        }

        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Menus) {
            writer.name("nextCursor")
            Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.nextCursor)
            writer.name("items")
            Adapters.list(Adapters.obj(MenuAdapter, true)).accept(writer, customScalarAdapters, value.items)
        }
    }

    private object MenuAdapter : Resolver<Menu> {
        /**
         * A menu has no node key of its own: the whole item object is read as the SearchStatItem,
         * and accept writes it back flat, so in JSON a Menu is the item itself.
         */
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Menu =
            Menu(SearchStatItemAdapter.resolve(reader, customScalarAdapters))

        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Menu) =
            SearchStatItemAdapter.accept(writer, customScalarAdapters, value.node)
    }

    private object InvestInstitutionAdapter : Resolver<InvestInstitution> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestInstitution {
            var id: String? = null
            var menus: Menus? = null
            while (true) {
                // The index follows the list order: 0 for id, 1 for menus.
                when (reader.selectName(listOf("id", "menus"))) {
                    0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    1 -> menus = Adapters.obj(MenusAdapter).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required; a missing one is taken from n4.f_2.a with its name instead
            // of from the response.
            return InvestInstitution(id ?: n4.f_2.a(reader, "id"), menus ?: n4.f_2.a(reader, "menus"))
        }

        /**
         * Writes id before menus, matching the order and keys resolve reads.
         */
        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestInstitution) {
            writer.name("id")
            Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("menus")
            Adapters.obj(MenusAdapter).accept(writer, customScalarAdapters, value.menus)
        }
    }
}
