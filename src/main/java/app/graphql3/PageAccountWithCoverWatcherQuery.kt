/*
 * Describes a GraphQL query that loads a page by id with its account details and cover photo,
 * exposed to an operation runner through TerminalOutcome. The runner takes the text from
 * message(), the fixed identifier from code() and the name from name(). It writes the five
 * variables through serialize and decodes the response with the resolver and field tree from
 * options() and responseFields(). Those two values are assigned once in the companion's init block
 * and shared by every instance.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.PageAccountWithCoverFragment
import app.graphql.adapter.PageProfilePhotosAdapter
import app.graphql.adapter.PageWrapperAdapter3
import app.graphql2.PageSelections
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * sizeProfilePhotoS and sizeProfilePhotoM pick the two profile photo sizes in
 * PageOnAccountFragment, and the two cover sizes pick the cover's sizeS and sizeM. The fullscreen
 * cover size is written into the text as s1200x0, so no constructor value controls it.
 */
data class PageAccountWithCoverWatcherQuery(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
) : TerminalOutcome {
    override fun options(): Resolver<*> {
        return Companion.options
    }

    override fun code(): String {
        return "16307c777459fb76792c29b53ba3f15ea71ad3c9364ca33c1734bd99bae7a6ae"
    }

    override fun message(): String {
        return Companion.document()
    }

    override fun responseFields(): ResponseField {
        return responseFields
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Passes this instance and the withDefaults flag to the adapter that writes the variables.
        // The JSON names it writes have to match $pageId and the four size variables declared in
        // document().
        PageProfilePhotosAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        return "PageAccountWithCoverWatcher"
    }

    data class Data(
        val page: Page?,
    ) : TerminalOutcome.TerminalOutcomeKey

    data class Page(
        val __typename: String,
        val pageAccountWithCoverFragment: PageAccountWithCoverFragment,
    )

    companion object {
        /**
         * Declared without initializers. The init block below assigns both, and as vals they
         * cannot change afterwards.
         */
        private val options: Resolver<*>
        private val responseFields: ResponseField

        fun document(): String {
            return "query PageAccountWithCoverWatcher(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { page(id: \$pageId) { __typename ...PageAccountWithCoverFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageAccountWithCoverFragment on Page { __typename ...PageOnAccountFragment profile { about cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }"
        }

        /**
         * Runs when the companion is first loaded, before any instance method can read options or
         * responseFields.
         */
        init {
            options = PageWrapperAdapter3.obj()
            val queryType = FieldKeys.companion.queryType

            responseFields = ResponseField.ResponseFieldBuilder("data", queryType)
                .selections(PageSelections.INSTANCE.querySelections)
                .build()
            
        }
    }
}
