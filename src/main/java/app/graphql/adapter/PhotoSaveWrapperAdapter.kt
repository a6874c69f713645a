/*
 * Maps the PhotoSaveMutation result root, with a single optional photo_save object, to and from
 * JSON. resolve reads that key through PixelatedPhotoAdapter2 wrapped by obj and nullable. write,
 * reached through accept, sends the value back through the same wrapper under the same name.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.PhotoSaveMutation
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoSaveWrapperAdapter : Resolver<PhotoSaveMutation.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("photo_save")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PhotoSaveMutation.Data) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoSaveMutation.Data {
    var _photoSave: PhotoSaveMutation.PhotoSave? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key and a JSON null both leave photoSave null; nothing here is required.
        0 -> _photoSave = nullable(obj(PixelatedPhotoAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return PhotoSaveMutation.Data(
        photoSave = _photoSave
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoSaveMutation.Data) {
    // The key string must equal the RESPONSE_NAMES entry so that written output reads back through
    // resolve.
    writer.name("photo_save")
    nullable(obj(PixelatedPhotoAdapter2)).accept(writer, customScalarAdapters, value.photoSave)
  }
}
