package graphql

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FEED_ITEM_FRAGMENT_DEFINITIONS
import app.graphql3.FEED_SIZE_VARIABLES
import app.graphql3.FeedItemRange
import app.graphql3.FeedItemRangeAdapter
import app.schema.FieldKeys
import app.injection2.ApplicationHolder
import app.schema.PhotoSize
import r4.JsonReader
import r4.JsonWriter

/**
 * The invest institution's menu cards, paged by before and limit (the form
 * FeedRepositoryImpl.getInvestInstitutionMenus builds and reads: investInstitution.menus.items[].node,
 * each read through the feed item fragment, and menus.nextCursor).
 */
data class InvestInstitutionMenusQuery(
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
) : n4.a1_2<InvestInstitutionMenusQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        if (before is n4.y0_2.c_2<*>) Adapters.NullableStringAdapter.toJson(writer.name("before"), customScalarAdapters, before.a as String?)
        if (limit is n4.y0_2.c_2<*>) Adapters.NullableIntAdapter.toJson(writer.name("limit"), customScalarAdapters, limit.a as Int?)
        // FeedItemFragment's other photo sizes, read from the application as the ad row's query reads them, in the feed queries' order
        val sizes = ApplicationHolder.getApplication().photoSizeUtil
        listOf("sizeSeriesCoverM" to sizes.carouselSize, "sizeProfilePhotoS" to sizes.thumbnailSize, "sizeProfilePhotoM" to sizes.landscapeSize,
            "sizeProfileCoverS" to sizeProfileCoverS, "sizeProfileCoverM" to sizeProfileCoverM, "sizePhotoM" to sizes.avatarSize,
            "sizeCommentPhotoM" to sizes.bannerSize, "sizePostTeaserM" to sizes.badgeSize).forEach { (name, size) ->
            app.adapter2.KeyScalarAdapter.b(writer.name(name), customScalarAdapters, size)
        }
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "InvestInstitutionMenus"

    /** investInstitution is null when there is none. */
    data class Data(val investInstitution: InvestInstitution?) : n4.a1_2.a_2

    data class InvestInstitution(val id: String, val menus: FeedItemRange)

    companion object {
        const val OPERATION_ID: String = "InvestInstitutionMenus"

        const val DOCUMENT: String =
            "query InvestInstitutionMenus(\$before: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, $FEED_SIZE_VARIABLES) { investInstitution: invest_institution { id menus(before: \$before, limit: \$limit) { nextCursor: before items: data { __typename ...FeedItemFragment } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(DataAdapter, false)

        private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(emptyList<Any>()).c()
    }

    private object DataAdapter : Resolver<Data> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var investInstitution: InvestInstitution? = null
            while (true) {
                when (reader.selectName(listOf("investInstitution"))) {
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

    private object InvestInstitutionAdapter : Resolver<InvestInstitution> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestInstitution {
            var id: String? = null
            var menus: FeedItemRange? = null
            while (true) {
                when (reader.selectName(listOf("id", "menus"))) {
                    0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    1 -> menus = Adapters.obj(FeedItemRangeAdapter).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InvestInstitution(id ?: n4.f_2.a(reader, "id"), menus ?: n4.f_2.a(reader, "menus"))
        }

        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestInstitution) {
            writer.name("id")
            Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("menus")
            Adapters.obj(FeedItemRangeAdapter).accept(writer, customScalarAdapters, value.menus)
        }
    }
}
