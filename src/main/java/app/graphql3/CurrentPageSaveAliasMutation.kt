/*
 * Describes a GraphQL mutation that saves an alias for the current page and reads back the updated
 * page through PageOnAccountFragment. Three constructor values feed the request: alias goes to the
 * root field, while the two PhotoSize values only choose profile photo sizes inside the fragment.
 * d serializes them through AliasVariablesAdapter. a and e return the adapter and response fields
 * built once in the companion.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.PageOnAccountFragment
import app.graphql.adapter.AliasVariablesAdapter
import app.graphql.adapter.CurrentPageSaveAliasAdapter
import app.graphql2.CurrentPageSaveAliasSelections
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

class CurrentPageSaveAliasMutation(
    val alias: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : n4.r0_2<CurrentPageSaveAliasMutation.Data> {
    companion object {
        private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentPageSaveAliasAdapter, false)

        private val responseFields: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(CurrentPageSaveAliasSelections.INSTANCE.selections).c()
    }

    data class PageOnAccount(val __typename: kotlin.String, val pageOnAccountFragment: PageOnAccountFragment)
    /**
     * currentpageSaveAlias is nullable, so a response in which the mutation returns no page still
     * yields a Data.
     */
    data class Data(val currentpageSaveAlias: PageOnAccount?) : n4.r0_2.a_2

    override fun a(): n4.a_2<Data> = adapter

    override fun b(): String =
        "319170d131986968ed4c05eacd5f5a3aa269e664aed94cca16d20948b9a05258"

    override fun c(): String = QueryText.text

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        AliasVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = responseFields

    object QueryText {
        val text: String
            get() =
                "mutation CurrentPageSaveAlias(${'$'}alias: String!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { currentpage_save_alias(alias: ${'$'}alias) { __typename ...PageOnAccountFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
    }

    /**
     * All three constructor values are compared, so two calls that differ only in a photo size are
     * distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentPageSaveAliasMutation) return false
        if (alias != other.alias) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        return true
    }

    /**
     * Each step multiplies by 31 before adding, giving 961*alias + 31*S + M, wrapping on Int
     * overflow. Swapping the two sizes therefore generally changes the hash.
     */
    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    override fun name(): String = "CurrentPageSaveAlias"

    override fun toString(): String =
        "CurrentPageSaveAliasMutation(alias=$alias, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

}
