/*
 * Describes a GraphQL mutation that saves a photo by key and returns its id, its pixelate value
 * and one size of it chosen by the caller. The short-named overrides return the companion's shared
 * adapter, a fixed identifier, the operation text and the response field tree. d writes the two
 * variables. The adapter and field tree are built once in the companion and reused by every
 * instance.
 */
package app.graphql3

import app.coroutine.context.obj
import app.feed12.PhotoFragment
import app.graphql.adapter.KeyPreferredSizeWriter
import app.graphql.adapter.PhotoSaveWrapperAdapter
import app.graphql2.PhotoSaveSelections
import app.schema.MutationType
import app.schema.PhotoSize

data class PhotoSaveMutation(
    val key: String,
    val preferredSize: PhotoSize,
) : n4.r0_2<PhotoSaveMutation.Data> {
    override fun a(): n4.a_2<Data> = options

    override fun b(): String = "b501e89c4b9a4cec326ff82e1ea0b538d0b4526575d27418bb9b69dd8a067113"

    override fun c(): String = document()

    override fun e(): n4.r_2 = responseFields

    /**
     * Delegates to the writer adapter, passing this instance and the withDefaults flag unchanged;
     * the written names must match $key and $preferredSize in document().
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        KeyPreferredSizeWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        return "PhotoSave"
    }

    data class Data(
        val photoSave: PhotoSave?,
    ) : n4.r0_2.a_2

    data class PhotoSave(
        val id: String,
        val pixelate: String,
        val preferredSize: PreferredSize,
    )

    data class PreferredSize(
        val __typename: String,
        val photoFragment: PhotoFragment,
    )

    companion object {
        private val options: n4.a_2<Data> = PhotoSaveWrapperAdapter.obj()
        /**
         * The response root is named data and typed as the mutation type, with the photo_save
         * selections beneath it.
         */
        private val responseFields: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
            .e(PhotoSaveSelections.selections)
            .c()

        fun document(): String {
            return "mutation PhotoSave(\$key: String!, \$preferredSize: PhotoSize!) { photo_save(key: \$key) { id pixelate preferredSize: size(size: \$preferredSize) { __typename ...PhotoFragment } } }  fragment PhotoFragment on Photo { src width height }"
        }
    }
}
