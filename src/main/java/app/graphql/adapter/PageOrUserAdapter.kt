/*
 * Reads and writes AccountByAliasQuery.Account2 by dispatching on its concrete kind. resolve reads
 * the __typename first and routes the reader to one of three adapters. writeTyped picks the
 * adapter from the Kotlin subclass of the value. Each subclass is paired with the same adapter
 * that reads the matching typename.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.AccountByAliasQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object PageOrUserAdapter: Resolver<AccountByAliasQuery.Account2> {
   override fun accept(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountByAliasQuery.Account2) {
      return writeTyped(jsonWriter, customScalarAdapters, value)
   }

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountByAliasQuery.Account2 {
      val typename = reader.readTypename()
      // Dispatch is by exact string comparison. For example, "User" goes to PageFieldAdapter2.read
      // and "Page" goes to UserTypenameAdapter.read, each receiving the typename already read.
      if(typename == "User") return PageFieldAdapter2.read(reader, customScalarAdapters, typename)
      if(typename == "Page") return UserTypenameAdapter.read(reader, customScalarAdapters, typename)
      // Any other typename, including one that differs only in case, falls through to
      // UserOrPageAdapter2.readFragment.
      return UserOrPageAdapter2.readFragment(reader, customScalarAdapters, typename)
   }

   fun writeTyped(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountByAliasQuery.Account2
   ) {
      // UserAccount, PageAccount and OtherAccount use the same adapters that resolve picks for
      // "User", "Page" and any other typename.
      when(value) {
         is AccountByAliasQuery.UserAccount -> PageFieldAdapter2.write(writer, customScalarAdapters, value)
         is AccountByAliasQuery.PageAccount -> UserTypenameAdapter.write(writer, customScalarAdapters, value)
         is AccountByAliasQuery.OtherAccount -> UserOrPageAdapter2.writeFragment(writer, customScalarAdapters, value)
      }
   }
}
