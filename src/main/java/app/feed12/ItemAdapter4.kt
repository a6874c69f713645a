package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.json.readTypename

/**
 * Dispatches on __typename before reading the other fields. Typenames other than "Page" and "User"
 * go to the generic adapter and are not rejected here.
 */
object ItemAdapter4 : Resolver<ItemData_Listven> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemData_Listven {
    val __typename = reader.readTypename()
    return  when (__typename) {
      "Page" -> UserInfoAdapter3.fromJson(reader, customScalarAdapters, __typename)
      "User" -> PageFragmentAdapter.fromJson(reader, customScalarAdapters, __typename)
      else -> PageOrUserAdapter4.read(reader, customScalarAdapters, __typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemData_Listven) =
      write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemData_Listven) {
    // The else branch is reached only by an ItemData_Listven subtype that none of the three
    // branches names.
    when (value) {
      is PageItemData -> UserInfoAdapter3.toJson(writer, customScalarAdapters, value)
      is UserItemData -> PageFragmentAdapter.toJson(writer, customScalarAdapters, value)
      is GenericItemData -> PageOrUserAdapter4.write(writer, customScalarAdapters, value)
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
