package app.graphql3

import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.obj
import app.feed12.PhotoFragment
import app.graphql.adapter.KeyPreferredSizeWriter
import app.graphql.adapter.PhotoSaveWrapperAdapter
import app.graphql2.PhotoSaveSelections
import app.schema.Columns
import app.schema.PhotoSize
import json.JsonWriter

/**
 * Mutation variables. key and preferredSize are both non-null in document().
 */
data class PhotoSaveMutation(
    val key: String,
    val preferredSize: PhotoSize,
) : ContextState {
    override fun options(): Resolver<*> {
        return options
    }

    override fun code(): String {
        return "b501e89c4b9a4cec326ff82e1ea0b538d0b4526575d27418bb9b69dd8a067113"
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
        KeyPreferredSizeWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        return "PhotoSave"
    }

    data class Data(
        val photo_save: Photo_save?,
    ) : ContextState.ContextStateKey

    /**
     * Properties follow response keys. preferredSize is an alias of size(size:), so the key is
     * preferredSize, not size.
     */
    data class Photo_save(
        val id: String,
        val pixelate: String,
        val preferredSize: PreferredSize,
    )

    data class PreferredSize(
        val __typename: String,
        val photoFragment: PhotoFragment,
    )

    companion object {
        private val options: Resolver<*> = PhotoSaveWrapperAdapter.obj()
        private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder(
            "data",
            Columns.accessors.mutationType
        ).selections(PhotoSaveSelections.INSTANCE.selections).build()

        fun document(): String {
            return "mutation PhotoSave(\$key: String!, \$preferredSize: PhotoSize!) { photo_save(key: \$key) { id pixelate preferredSize: size(size: \$preferredSize) { __typename ...PhotoFragment } } }  fragment PhotoFragment on Photo { src width height }"
        }
    }
}
