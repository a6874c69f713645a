/*
 * Converts the Target field of BanAccountSaveMutation between JSON and Kotlin by dispatch. resolve
 * picks a concrete adapter from the __typename string, and accept picks one from the value's
 * runtime subtype, so both methods must map each case to the same adapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BanAccountSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object ActorAdapter2 : Resolver<BanAccountSaveMutation.Target> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanAccountSaveMutation.Target {
        // readTypename reads __typename first. User and Page each get their own adapter, and any
        // other typename falls to UserOrPageAdapter4, so unknown types still parse.
        return  when (val typename = reader.readTypename()) {
            "User" -> PageAdapter.read(reader, customScalarAdapters, typename) 
            "Page" -> NodeAdapter2.read(reader, customScalarAdapters, typename) 
            else -> (UserOrPageAdapter4.read(reader, customScalarAdapters, typename) ) 
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BanAccountSaveMutation.Target) {
        // Writing goes by the Kotlin subtype, not by a stored typename. UserTarget goes to
        // PageAdapter, PageTarget to NodeAdapter2 and OtherTarget to UserOrPageAdapter4, which are
        // the same adapters resolve uses for User, Page and any other typename.
        when (value) {
            is BanAccountSaveMutation.UserTarget -> PageAdapter.write(writer, customScalarAdapters, value)
            is BanAccountSaveMutation.PageTarget -> NodeAdapter2.write(writer, customScalarAdapters, value)
            is BanAccountSaveMutation.OtherTarget -> UserOrPageAdapter4.write(writer, customScalarAdapters, value)
        }
    }
}
