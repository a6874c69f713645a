/*
 * Chooses how to read or write an AccountData by its concrete type. resolve reads __typename first
 * and hands the reader and that name to one of three delegates, and every typename not listed goes
 * to PageOrUserAdapter. accept picks the delegate by the Kotlin subtype of the value.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object ArticleAttachmentAdapter : Resolver<AccountData> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountData {
    // The typename has to be read before any other field so that the delegate can be picked, and
    // it is passed on together with the reader.
    val __typename = reader.readTypename()
    when (__typename) {
      "Page" -> return UserAdapter2.read(reader, customScalarAdapters, __typename)
      "User" -> return PageDataAdapter.readNode(reader, customScalarAdapters, __typename)
      else -> return PageOrUserAdapter.read(reader, customScalarAdapters, __typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: AccountData) {
    when (value) {
      is PageAccountFragment -> UserAdapter2.write(writer, customScalarAdapters,
          value)
      is UserAccountFragment -> PageDataAdapter.writeNode(writer, customScalarAdapters, value)
      is OtherAccountFragment -> PageOrUserAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
