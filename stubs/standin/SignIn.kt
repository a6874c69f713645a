// Stand-in for the sign-in and registration part of the app's GraphQL backend (the login block of the stand-in
// server): the current user is the one whose Firebase uid the request's Authorization header names ("USER:<uid>" from
// the app's GraphqlClient, or the Firebase token "Bearer <provider>:<uid>"); a uid with no user yet is not registered
// (currentuser is null) until currentuser_register makes one; a phone user's uid carries the number ("phone-<digits>",
// as the firebase-auth stand-in signs one in), which the user's phone authentication keeps. Users and registered
// devices (and their push tokens) live in the server's data. A deleted user is pre-closing (the app offers to recover it
// at the next sign-in, which opens it again). A username (alias) is one account's, of the form the server's alias rule gives.
package standin

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.time.ZoneOffset

class SignIn(private val data: MutableMap<String, Any?>) {

    /** A number the server can send a code to: international form, country code first. */
    private val PHONE = Regex("\\+[1-9][0-9]{7,14}")

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("currentuser", DataFetcher { env -> currentUser(env) })
                .dataFetcher("currentuser_pages", DataFetcher { env -> pages(env) })
                .dataFetcher("check_phone_validity", DataFetcher { env -> env.getArgument<String>("tel")!!.matches(PHONE) })
                .dataFetcher("ab_testing", DataFetcher { data["ab_testing"] })
                .dataFetcher("currentuser_config", DataFetcher { env -> currentUser(env)?.get("config") ?: data["currentuser_config"] })
                .dataFetcher("currentuser_businesses", DataFetcher { env ->
                    mapOf("data" to if (env.getArgument<String?>("status") == "invited") standin.pay.Pay.invitedBusinesses(data, currentUser(env)) else businesses(env))
                })
        }
        .type("User") { it.dataFetcher("auth", DataFetcher { env -> userAuth(env) }) }
        .type("Businesses") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .type("Mutation") {
            it.dataFetcher("currentuser_register", DataFetcher { env -> register(env) })
                .dataFetcher("currentuser_save_name", DataFetcher { env -> registered(env).apply { put("name", env.getArgument("name")) } })
                .dataFetcher("currentuser_save_profile", DataFetcher { env -> saveProfile(env) })
                .dataFetcher("currentuser_sync", DataFetcher { env -> registered(env).also { standin.account.Account.syncLinks(it, env) } })
                .dataFetcher("currentuser_heartbeat_save", DataFetcher { env -> heartbeat(env) })
                .dataFetcher("device_register", DataFetcher { env -> registerDevice(env) })
                .dataFetcher("currentuser_delete", DataFetcher { env -> registered(env).apply { put("status", "preclosing") } })
                .dataFetcher("notification_register", DataFetcher { env -> registerPushToken(env) })
                .dataFetcher("notification_deregister", DataFetcher { env -> pushTokens.removeAll { t -> t["token"] == env.getArgument("token") } })
                .dataFetcher("currentuser_recover", DataFetcher { env -> recover(env) })
                .dataFetcher("currentuser_save_alias", DataFetcher { env -> registered(env).apply { put("alias", freeAlias(data, env.getArgument("alias")!!, this)) } })
        }

    private val users: MutableList<MutableMap<String, Any?>>
        get() = GraphqlStandInServer.records(data, "users")

    private fun firebaseUid(env: DataFetchingEnvironment): String? = GraphqlStandInServer.firebaseUid(env)

    private fun currentUser(env: DataFetchingEnvironment): MutableMap<String, Any?>? = GraphqlStandInServer.signedInUser(data, env)

    private fun registered(env: DataFetchingEnvironment): MutableMap<String, Any?> =
        currentUser(env) ?: throw IllegalStateException("auth-not-registered")

    @Suppress("UNCHECKED_CAST")
    private fun pages(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUser(env)
        val permission = env.getArgument<String>("permission")
        val pages = GraphqlStandInServer.records(data, "pages")
        val mine = pages.filter { page ->
            val admins = (page["admins"] as List<Map<String, Any?>>?).orEmpty()
            admins.any { it["user"] == user?.get("id") && (permission == null || permission in (it["permissions"] as List<*>? ?: emptyList<Any>())) }
        }
        return mapOf("count" to if (user == null) 0 else mine.size, "pages" to if (user == null) emptyList() else mine)
    }

    /** The businesses the user administers that aren't deleted: the user's own (personal) one first, then the others the server keeps. */
    private fun businesses(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        val user = currentUser(env) ?: return emptyList()
        val personal = standin.pay.Pay.personalBusiness(data, user)
        return listOf(personal) + GraphqlStandInServer.records(data, "businesses")
            .filter { it !== personal && user["id"] in it["admins"] as List<*> && it["status"] != "deleted" }
    }

    /** Registers the signed-in Firebase user under the given name, or renames the user it already is. */
    private fun register(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val uid = firebaseUid(env) ?: throw IllegalStateException("auth-not-signed-in")
        val name = env.getArgument<String>("name")
        currentUser(env)?.let { return it.apply { put("name", name) } }
        val id = "user-${users.size + 1}"
        val user = mutableMapOf<String, Any?>(
            "id" to id,
            "firebase_uid" to uid,
            "name" to name,
            "stat_target" to "user:$id",
            "status" to "registered",
            "profile" to mutableMapOf<String, Any?>(),
            "followers" to mapOf("count" to 0),
            "articles" to mapOf("count" to 0),
            "user_followings" to mapOf("count" to 0),
            "page_followings" to mapOf("count" to 0),
            "topic_followings" to mapOf("count" to 0),
            "inbox_subscription_unread_count" to 0,
            "authentications" to mapOf("phone" to uid.takeIf { it.startsWith("phone-") }?.let { mapOf("tel" to "+" + it.removePrefix("phone-")) }),
        )
        users.add(user)
        return user
    }

    /** The user's rights as the reader has them: the user's own over its account, another signed-in user's to follow it. */
    private fun userAuth(env: DataFetchingEnvironment): Map<String, Boolean> {
        val reader = currentUser(env)?.get("id")
        val self = reader != null && reader == env.getSource<Map<String, Any?>>()!!["id"]
        return listOf("can_edit", "can_analyze", "can_inbox_read", "can_topic", "can_location_create", "can_create").associateWith { self } +
            ("can_follow" to (reader != null && !self))
    }

    /** Sets the profile fields given; an age sets an estimated birth time that many years back. */
    @Suppress("UNCHECKED_CAST")
    private fun saveProfile(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val user = registered(env)
        val input = env.getArgument<Map<String, Any?>>("profile").orEmpty()
        val profile = user.getOrPut("profile") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        for (key in listOf("gender", "about", "work", "education")) {
            if (input[key] != null) profile[key] = input[key]
        }
        // the profile photo and cover: photos that were uploaded (photo_save)
        for (key in listOf("photo", "cover")) {
            input[key]?.let { id -> profile[key] = GraphqlStandInServer.records(data, "photos").first { it["id"] == id } }
        }
        // a country state the place part keeps
        input["location"]?.let { id -> profile["location"] = GraphqlStandInServer.records(data, "location_states").firstOrNull { it["id"] == id } }
        when {
            input["birth_time"] != null -> {
                profile["birth_time"] = input["birth_time"]
                profile["birth_time_estimated"] = false
            }
            input["age"] != null -> {
                profile["birth_time"] = Instant.now().atOffset(ZoneOffset.UTC).minusYears((input["age"] as Int).toLong()).toInstant().toString()
                profile["birth_time_estimated"] = true
            }
        }
        return user
    }

    private fun heartbeat(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = registered(env)
        user["heartbeat_time"] = Instant.now().toString()
        return mapOf("id" to user["id"])
    }

    private val pushTokens: MutableList<MutableMap<String, Any?>>
        get() = GraphqlStandInServer.records(data, "push_tokens")

    /** The device's push token, for the signed-in user's notifications (a token is one device's: it leaves its former user). */
    private fun registerPushToken(env: DataFetchingEnvironment): Boolean {
        val user = registered(env)
        val token = env.getArgument<String>("token")
        pushTokens.removeAll { it["token"] == token }
        pushTokens.add(mutableMapOf("token" to token, "platform" to env.getArgument<String?>("platform"), "user" to user["id"]))
        return true
    }

    /** A deleted (pre-closing) account, opened again by its user before it closes. */
    private fun recover(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val user = registered(env)
        check(user["status"] == "preclosing" || user["status"] == "registered") { "auth-not-recoverable" }
        return user.apply { put("status", "registered") }
    }

    companion object {
        /** An alias for [owner], a user or page: of the form and length the server's alias rule (config_validation) gives, taken by no other account. */
        @Suppress("UNCHECKED_CAST")
        fun freeAlias(data: MutableMap<String, Any?>, alias: String, owner: Map<String, Any?>): String {
            val rule = (data["config_validation"] as Map<String, Any?>)["text_alias"] as Map<String, Any?>
            check(alias.length <= rule["max"] as Int && alias.matches(Regex((rule["regex"] as Map<String, Any?>)["expression"] as String))) { "alias-invalid" }
            val taken = (GraphqlStandInServer.records(data, "users") + GraphqlStandInServer.records(data, "pages"))
                .any { it !== owner && (it["alias"] as String?).equals(alias, ignoreCase = true) }
            check(!taken) { "alias-taken" }
            return alias
        }
    }

    private fun registerDevice(env: DataFetchingEnvironment): Boolean {
        GraphqlStandInServer.records(data, "devices").add(mutableMapOf("id" to env.getArgument<String>("id"), "user" to currentUser(env)?.get("id")))
        return true
    }
}
