/*
 * Reads and writes the Page object of a people query: a type name, three optional nested objects
 * (adm_owner, adm_editors, adm_analysts) and a fragment handled by UserInfoAdapter2. resolve first
 * collects the four listed fields, then rewinds the reader so UserInfoAdapter2 can read the same
 * object again for the fragment. accept writes the four fields and lets UserInfoAdapter2 add the
 * fragment's fields into the same JSON object, with no name of its own. Only __typename is
 * required.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdmFieldsAdapter : Resolver<app.graphql3.PageWithPeopleQuery.Page> {
   /**
    * Positions match the when branches below, from 0 for __typename to 3 for adm_analysts.
    */
   private val RESPONSE_NAMES = listOf("__typename","adm_owner","adm_editors","adm_analysts")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.PageWithPeopleQuery.Page {
      var typename: String? = null
      var adminOwner: app.graphql3.PageWithPeopleQuery.AdminOwner? = null
      var adminEditors: app.graphql3.PageWithPeopleQuery.AdminEditors? = null
      var adminAnalysts: app.graphql3.PageWithPeopleQuery.AdminAnalysts? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader,customScalarAdapters)
            // Each nested object is wrapped in nullable to match its nullable local, and one
            // absent from the input simply leaves that local null.
            1 -> adminOwner = Adapters.nullable(Adapters.obj(CountOnlyAdapter)).resolve(reader,customScalarAdapters)
            2 -> adminEditors = Adapters.nullable(Adapters.obj(CountAdapter18)).resolve(reader,customScalarAdapters)
            3 -> adminAnalysts = Adapters.nullable(Adapters.obj(CountAdapter14)).resolve(reader,customScalarAdapters)
            else -> {
               // rewind must come before the fragment read, because the loop has already consumed
               // every field and UserInfoAdapter2 has to start from the top of the same object to
               // find the fields it reads.
               reader.rewind()
               val pageFragment = UserInfoAdapter2.resolve(reader,customScalarAdapters)
               // The fragment is parsed before this check, so a missing __typename is reported
               // only after UserInfoAdapter2 has read the object.
               if(typename == null) {
                  CoroutineFailures.fail(reader,"__typename")
               }

               return app.graphql3.PageWithPeopleQuery.Page(typename = typename, adminOwner = adminOwner,
                  adminEditors = adminEditors, adminAnalysts = adminAnalysts, pageFragment = pageFragment)
            }
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.PageWithPeopleQuery.Page) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.typename)
      writer.name("adm_owner")
      Adapters.nullable(Adapters.obj(CountOnlyAdapter)).accept(writer,customScalarAdapters,value.adminOwner)
      writer.name("adm_editors")
      Adapters.nullable(Adapters.obj(CountAdapter18)).accept(writer,customScalarAdapters,value.adminEditors)
      writer.name("adm_analysts")
      Adapters.nullable(Adapters.obj(CountAdapter14)).accept(writer,customScalarAdapters,value.adminAnalysts)
      // The fragment fields follow adm_analysts inside the same object, mirroring how resolve
      // reads them from the shared object.
      UserInfoAdapter2.toJson(writer,customScalarAdapters,value.pageFragment)
   }
}
