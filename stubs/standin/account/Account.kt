// Stand-in for the pages part of the app's GraphQL backend (the account block of the stand-in server): the pages a
// user administers (data "pages", each naming its admins by user id) as the user's page list reads them a part at a
// time; a new page, made under a prototype token the signed-in user asks for first (the token, not the user, stands
// in the Authorization header of the page's registration), either empty or carrying the user's own account over
// (name, profile, followers); a page's token, minted for its admins; a page's name, profile (about, phone, website) and
// categories (of "page_categories") and username, saved by the page itself (its token in the Authorization header), which
// its owner deletes; the invitations to be a page's admin ("page_admin_invitations"), which the user takes or declines; the user's
// linked Google and Facebook accounts, as the user's Firebase id token names them; and the signed-in user's notifications (data "notifications", each sent "to" a user
// and naming its article, user, page, series or question by id), newest first, which the user acknowledges.
package standin.account

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer
import java.net.URLDecoder
import java.time.Instant

class Account(private val data: MutableMap<String, Any?>) {

    companion object {
        /** The record each notification type names by id (an article, user, page, series or question). */
        private val NOTIFIED = listOf(
            "NotificationArticleComment" to "article", "NotificationArticleQuarantine" to "article", "NotificationArticleQualify" to "article",
            "NotificationArticleShare" to "article", "NotificationQuestionAnswer" to "article", "SysNotificationArticle" to "article",
            "NotificationPageShare" to "page", "NotificationPageAdmin" to "page", "NotificationUserShare" to "user",
            "NotificationSeriesQuarantine" to "series", "NotificationSeriesShare" to "series",
            "NotificationQuestionQuarantine" to "question", "NotificationQuestionShare" to "question",
        )
        private val PLURALS = mapOf("article" to "articles", "page" to "pages", "user" to "users", "series" to "series", "question" to "questions")

        /** A notification's own type, as its record names it. */
        private val byTypename = TypeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String) }

        private val PROVIDERS = mapOf("google.com" to "google", "facebook.com" to "facebook")

        /** The providers linked to the request's Firebase user, each with the user's id there, as its id token carries them. */
        fun identities(env: DataFetchingEnvironment): Map<String, String> = links(env).mapValues { it.value.substringBefore('/') }

        /** The user's name at each linked provider that gives one (after the id, URL-encoded). */
        private fun names(env: DataFetchingEnvironment): Map<String, String> =
            links(env).filterValues { '/' in it }.mapValues { URLDecoder.decode(it.value.substringAfter('/'), "UTF-8") }

        private fun links(env: DataFetchingEnvironment): Map<String, String> =
            (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ").substringBefore(':').split(',').drop(1)
                .associate { it.substringBefore('=') to it.substringAfter('=') }

        /**
         * The user's linked accounts as its Firebase user has them now (a sync): a provider linked since is added
         * under the user's id there, with the user's name there (a Facebook account's), one unlinked since is dropped.
         */
        @Suppress("UNCHECKED_CAST")
        fun syncLinks(user: MutableMap<String, Any?>, env: DataFetchingEnvironment) {
            val linked = identities(env)
            val names = names(env)
            val authentications = (user["authentications"] as Map<String, Any?>?).orEmpty().toMutableMap()
            for ((provider, name) in PROVIDERS) {
                val id = linked[provider]
                if (id == null) authentications.remove(name)
                else if ((authentications[name] as Map<String, Any?>?)?.get("id") != id) authentications[name] = mapOf("id" to id) + names[provider]?.let { mapOf("name" to it) }.orEmpty()
            }
            user["authentications"] = authentications
        }
    }

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("PageCategoryTypeList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .type("PageList") {
            it.dataFetcher("range", DataFetcher { env ->
                @Suppress("UNCHECKED_CAST")
                GraphqlStandInServer.range(env.getSource<Map<String, Any?>>()!!["pages"] as List<Map<String, Any?>>? ?: emptyList(), env)
            })
        }
        .type("Page") {
            it.dataFetcher("token", DataFetcher { env -> pageToken(env) })
                .dataFetcher("admins", DataFetcher { env -> admins(env) })
                .dataFetcher("auth", DataFetcher { env -> pageAuth(env) })
        }
        .type("Query") {
            it.dataFetcher("page_categories", DataFetcher { records("page_categories") })
                .dataFetcher("notifications", DataFetcher { env -> mapOf("items" to notifications(env)) })
                .dataFetcher("notification", DataFetcher { env -> notifications(env).firstOrNull { n -> n["id"] == env.getArgument("id") } })
                .dataFetcher("sys_notifications", DataFetcher { mapOf("items" to records("sys_notifications").sortedByDescending { n -> n["notified_time"] as String }) })
                .dataFetcher("currentuser_page_admins", DataFetcher { env -> pageAdmins(env) })
        }
        .type("PageAdminRoleList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .type("NotificationList") {
            it.dataFetcher("count_unacknowledged", DataFetcher { env -> items(env).count { n -> n["acknowledged_time"] == null } })
                .dataFetcher("range", DataFetcher { env -> GraphqlStandInServer.range(items(env), env) })
        }
        .type("SysNotificationList") { it.dataFetcher("range", DataFetcher { env -> GraphqlStandInServer.range(items(env), env) }) }
        .also { w -> listOf("Notification", "SysNotification").forEach { name -> w.type(name) { it.typeResolver(byTypename) } } }
        .also { w ->
            NOTIFIED.forEach { (type, field) ->
                w.type(type) { it.dataFetcher(field, DataFetcher { env -> records(PLURALS.getValue(field)).firstOrNull { r -> r["id"] == env.getSource<Map<String, Any?>>()!![field] } }) }
            }
        }
        .type("Mutation") {
            it.dataFetcher("notification_acknowledge", DataFetcher { env ->
                notifications(env).firstOrNull { n -> n["id"] == env.getArgument("id") }?.apply { if (this["acknowledged_time"] == null) this["acknowledged_time"] = Instant.now().toString() }
            })
                .dataFetcher("notification_acknowledge_all", DataFetcher { env ->
                    notifications(env).filter { n -> n["acknowledged_time"] == null }.forEach { n -> n["acknowledged_time"] = Instant.now().toString() }
                    true
                })
        }
        .type("Mutation") {
            it.dataFetcher("currentuser_page_prototype", DataFetcher { env -> prototype(env) })
                .dataFetcher("currentpage_register", DataFetcher { env -> register(env, carryAccount = false) })
                .dataFetcher("currentpage_migrate", DataFetcher { env -> register(env, carryAccount = true) })
                .dataFetcher("currentpage_save_name", DataFetcher { env -> actingPage(env).apply { put("name", env.getArgument("name")) } })
                .dataFetcher("currentpage_save_profile", DataFetcher { env -> saveProfile(env) })
                .dataFetcher("currentpage_save_categories", DataFetcher { env ->
                    val ids = env.getArgument<List<String>>("categories")!!
                    actingPage(env).apply { put("categories", mapOf("range" to mapOf("data" to ids.mapNotNull { id -> records("page_categories").firstOrNull { c -> c["id"] == id } }))) }
                })
                .dataFetcher("currentuser_save_google_email", DataFetcher { env -> saveGoogleEmail(env) })
                .dataFetcher("currentuser_accept_page", DataFetcher { env -> answerInvitation(env, accept = true) })
                .dataFetcher("currentuser_reject_page", DataFetcher { env -> answerInvitation(env, accept = false) })
                .dataFetcher("currentpage_save_alias", DataFetcher { env ->
                    actingPage(env).apply { put("alias", standin.SignIn.freeAlias(data, env.getArgument("alias")!!, this)) }
                })
                .dataFetcher("currentpage_delete", DataFetcher { env -> deletePage(env) })
        }

    private fun records(name: String) = GraphqlStandInServer.records(data, name)

    /**
     * Who the request is made by, from its Authorization header: a page by the token minted for it ("PAGE" and its id),
     * a prototype token ("TOKEN"), or a Firebase user ("USER" and its uid: the Firebase token "<provider>:<uid>", or
     * "USER:<uid>").
     */
    private fun authorization(env: DataFetchingEnvironment): Pair<String, String> {
        val header = env.graphQlContext.get<String>("authorization") ?: ""
        val bearer = header.removePrefix("Bearer ").takeIf { header.startsWith("Bearer ") } ?: return header.substringBefore(':') to header.substringAfter(':')
        records("page_tokens").firstOrNull { it["token"] == bearer }?.let { return "PAGE" to it["page"] as String }
        records("page_prototypes").firstOrNull { it["token"] == bearer }?.let { return "TOKEN" to bearer }
        return "USER" to bearer.substringAfter(':')
    }

    private fun signedInUser(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val (kind, uid) = authorization(env)
        return records("users").firstOrNull { kind == "USER" && it["firebase_uid"] == uid } ?: throw IllegalStateException("auth-not-registered")
    }

    /**
     * The page's rights as the reader has them: all of them for its admins and the page itself, following it for
     * another signed-in user; any signed-in reader sends it a message.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pageAuth(env: DataFetchingEnvironment): Map<String, Boolean> {
        val page = env.getSource<Map<String, Any?>>()!!
        val user = GraphqlStandInServer.signedInUser(data, env)?.get("id")
        val admin = authorization(env) == ("PAGE" to page["id"]) || (page["admins"] as List<Map<String, Any?>>?).orEmpty().any { user != null && it["user"] == user }
        return listOf("can_manage", "can_edit", "can_delete", "can_video", "can_audio", "can_analyze", "can_boost", "can_create", "can_inbox_read").associateWith { admin } +
            mapOf("can_inbox_send" to (admin || user != null), "can_follow" to (user != null && !admin))
    }

    /** A token for acting as the page, minted for one of its admins (none for anyone else). */
    @Suppress("UNCHECKED_CAST")
    private fun pageToken(env: DataFetchingEnvironment): String? {
        val page = env.getSource<Map<String, Any?>>()!!
        val user = signedInUser(env)["id"]
        if ((page["admins"] as List<Map<String, Any?>>?).orEmpty().none { it["user"] == user }) return null
        val tokens = records("page_tokens")
        return "page-token-${page["id"]}-${tokens.size + 1}".also { tokens.add(mutableMapOf("token" to it, "page" to page["id"], "user" to user)) }
    }

    /** The signed-in user's notifications (those sent to the user), newest first. */
    private fun notifications(env: DataFetchingEnvironment): List<MutableMap<String, Any?>> {
        val user = signedInUser(env)["id"]
        return records("notifications").filter { it["to"] == user }.sortedByDescending { it["notified_time"] as String }
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(env: DataFetchingEnvironment): List<Map<String, Any?>> = env.getSource<Map<String, Any?>>()!!["items"] as List<Map<String, Any?>>

    /** How many admins the page has in the asked role (all of them without one). */
    @Suppress("UNCHECKED_CAST")
    private fun admins(env: DataFetchingEnvironment): Map<String, Any?> {
        val role = env.getArgument<String?>("role")
        val admins = (env.getSource<Map<String, Any?>>()!!["admins"] as List<Map<String, Any?>>?).orEmpty()
        return mapOf("count" to admins.count { role == null || it["role"] == role })
    }

    /**
     * The pages the signed-in user is an admin of in one of the asked roles (in any without roles), each by its id; with
     * the status invited, the pages whose invitations ("page_admin_invitations") the user has not yet answered.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pageAdmins(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        val user = signedInUser(env)["id"]
        val roles = env.getArgument<List<String>?>("roles")
        if (env.getArgument<String?>("status") == "invited") return records("page_admin_invitations")
            .filter { it["user"] == user && it["status"] == "invited" && (roles == null || it["role"] in roles) }
            .mapNotNull { i -> records("pages").firstOrNull { it["id"] == i["page"] }?.let { mapOf("id" to i["id"], "page" to it) } }
        return records("pages").filter { page ->
            (page["admins"] as List<Map<String, Any?>>?).orEmpty().any { it["user"] == user && (roles == null || it["role"] in roles) }
        }.map { mapOf("id" to it["id"], "page" to it) }
    }

    /**
     * The signed-in user's answer to the page's invitation: accepted, the user becomes the page's admin in the invited
     * role with its permissions; declined, the invitation is closed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun answerInvitation(env: DataFetchingEnvironment, accept: Boolean): MutableMap<String, Any?> {
        val user = signedInUser(env)["id"]
        val invitation = records("page_admin_invitations").firstOrNull { it["page"] == env.getArgument("id") && it["user"] == user && it["status"] == "invited" }
            ?: throw IllegalStateException("page-invitation-not-found")
        val page = records("pages").first { it["id"] == invitation["page"] }
        invitation["status"] = if (accept) "active" else "inactive"
        if (accept) page["admins"] = (page["admins"] as List<Map<String, Any?>>?).orEmpty() +
            mapOf("user" to user, "role" to invitation["role"], "permissions" to invitation["permissions"])
        return page
    }

    /** The acting page deleted, by a token minted for its owner; it is no longer listed or read. */
    @Suppress("UNCHECKED_CAST")
    private fun deletePage(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val page = actingPage(env)
        val bearer = (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ")
        val user = records("page_tokens").first { it["token"] == bearer }["user"]
        check((page["admins"] as List<Map<String, Any?>>?).orEmpty().any { it["user"] == user && it["role"] == "owner" }) { "page-cannot-delete" }
        records("pages").remove(page)
        return page
    }

    /** The Google account's email, kept for the signed-in user once the user's Firebase account has Google linked. */
    @Suppress("UNCHECKED_CAST")
    private fun saveGoogleEmail(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val user = signedInUser(env)
        val google = identities(env)["google.com"] ?: throw IllegalStateException("auth-provider-not-linked")
        user["authentications"] = (user["authentications"] as Map<String, Any?>?).orEmpty() +
            ("google" to mapOf("id" to google, "email" to env.getArgument<String>("email")))
        return user
    }

    /** A one-time token under which the signed-in user registers a page. */
    private fun prototype(env: DataFetchingEnvironment): Map<String, Any?> {
        val prototypes = records("page_prototypes")
        val token = "page-prototype-${prototypes.size + 1}"
        prototypes.add(mutableMapOf("token" to token, "user" to signedInUser(env)["id"]))
        return mapOf("token" to token)
    }

    /** A page made under the request's prototype token, its maker its owner; a migration takes over the maker's account. */
    @Suppress("UNCHECKED_CAST")
    private fun register(env: DataFetchingEnvironment, carryAccount: Boolean): MutableMap<String, Any?> {
        val (kind, token) = authorization(env)
        val prototype = records("page_prototypes").firstOrNull { kind == "TOKEN" && it["token"] == token && it["used"] != true }
            ?: throw IllegalStateException("auth-invalid-token")
        prototype["used"] = true
        val user = records("users").first { it["id"] == prototype["user"] }
        val pages = records("pages")
        val id = "page-made-${pages.size + 1}"
        return mutableMapOf<String, Any?>(
            "id" to id, "stat_target" to "page:$id", "created_time" to Instant.now().toString(), "verified_time" to null,
            "name" to if (carryAccount) user["name"] else null, "alias" to null,
            "profile" to if (carryAccount) (user["profile"] as Map<String, Any?>?).orEmpty().toMutableMap() else mutableMapOf<String, Any?>(),
            "followers" to if (carryAccount) user["followers"] else mapOf("count" to 0),
            "articles" to mapOf("count" to 0), "categories" to mapOf("range" to mapOf("data" to emptyList<Any>())),
            "admin" to mapOf("id" to user["id"], "role" to "owner"),
            "admins" to listOf(mapOf("user" to user["id"], "role" to "owner", "permissions" to listOf("edit", "boost", "manage", "analyze"))),
            "share" to mapOf("url" to "https://longtunman.invalid/page/$id"), "inbox_subscription_unread_count" to 0,
            "options" to mapOf("show_monetize_ad" to false),
        ).also { pages.add(it) }
    }

    /** The page the request acts as ("PAGE:<id>"). */
    private fun actingPage(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val (kind, id) = authorization(env)
        return records("pages").firstOrNull { kind == "PAGE" && it["id"] == id } ?: throw IllegalStateException("auth-not-page")
    }

    /** The acting page's about text, phone number and website; the photo and cover name uploads this server doesn't keep. */
    @Suppress("UNCHECKED_CAST")
    private fun saveProfile(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val page = actingPage(env)
        val input = env.getArgument<Map<String, Any?>>("profile").orEmpty()
        val profile = (page["profile"] as Map<String, Any?>?).orEmpty().toMutableMap()
        for (key in listOf("about", "tel", "website")) if (key in input) profile[key] = input[key]
        // the page's photo and cover: photos that were uploaded (photo_save)
        for (key in listOf("photo", "cover")) input[key]?.let { id -> profile[key] = records("photos").first { it["id"] == id } }
        page["profile"] = profile
        return page
    }
}
