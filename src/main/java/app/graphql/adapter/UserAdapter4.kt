/*
 * Converts the UserAccountBansQuery Data, with one nullable "user" key whose contents BansAdapter
 * handles, to and from JSON. Unlike the other single-key wrappers here, resolve does not check the
 * field after the loop, so a missing or null user gives Data with user null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserAccountBansQuery.Data
import app.graphql3.UserAccountBansQuery.User
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter4: Resolver<Data>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data
	{
		var user: User? = null
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					user = Adapters.nullable(Adapters.obj(BansAdapter)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		return Data(user)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data)
	{
		// The user name is written on every call, even when value.user is null; the nullable
		// wrapper then receives that null.
		writer.name("user")
		Adapters.nullable(Adapters.obj(BansAdapter)).accept(writer, customScalarAdapters, value.user)
	}

	private val responseNames = listOf("user")
}
