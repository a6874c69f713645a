// Stand-in for the series part of the app's GraphQL backend (the series block of the stand-in server): a page's series
// (data "serieses", each naming its page by id, as the create part keeps them) listed a part at a time, a series'
// episodes (the articles its "episodes" ids name, in that order, then the articles that name the series), a series saved
// by its page (its title, introduction, cover and episodes; the page is the one whose token the request carries, as in
// the account part), a series' stats by mode (its "stats" by mode), and the series a share post names as its origin.
// A reader saves a series among the saved items ("bookmarks" of kind series, as the feed part keeps them), reacts to it
// ("reactions" that name the series, as the create part reads a reader's own) and reports it ("feedbacks", kept as records).
package standin.series

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer
import java.time.Instant

class Series(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("serieses", DataFetcher { env -> records("serieses").filter { s -> s["page"] == env.getArgument<String?>("page") && env.getArgument<String?>("status") in listOf(null, s["status"]) }.reversed() })
        }
        .type("SeriesList") { it.dataFetcher("count", DataFetcher { env -> env.getSource<List<*>>()!!.size }) }
        .type("Series") {
            it.dataFetcher("articles", DataFetcher { env -> mapOf("items" to episodes(env.getSource<Map<String, Any?>>()!!)) })
                .dataFetcher("stat", DataFetcher { env -> stat(env) })
                .dataFetcher("bookmark", DataFetcher { env ->
                    mapOf("action" to if (bookmarked(env, env.getSource<Map<String, Any?>>()!!["id"])) "bookmark" else "none")
                })
                .dataFetcher("reactions", DataFetcher { env ->
                    val reactions = records("reactions").filter { r ->
                        r["series"] == env.getSource<Map<String, Any?>>()!!["id"] && env.getArgument<String?>("action") in listOf(null, r["action"])
                    }
                    mapOf("count" to reactions.size, "data" to reactions)
                })
        }
        .type("ReactionSeriesList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .type("ReactionSeries") { it.dataFetcher("creator", DataFetcher { env -> account(env.getSource<Map<String, Any?>>()!!["creator"]) }) }
        .type("Count") {
            it.dataFetcher("count", DataFetcher { env -> env.getSource<Map<String, Any?>>()!!.let { c -> c["count"] ?: (c["items"] as List<*>?)?.size } })
                .dataFetcher("range", DataFetcher { env ->
                    val count = env.getSource<Map<String, Any?>>()!!
                    @Suppress("UNCHECKED_CAST")
                    (count["items"] as List<Map<String, Any?>>?)?.let { items -> GraphqlStandInServer.range(items, env) } ?: count["range"]
                })
        }
        .type("NorroVexSeries") { it.dataFetcher("series", DataFetcher { env -> record("serieses", env.getSource<Map<String, Any?>>()!!["series"]) }) }
        .type("Mutation") {
            it.dataFetcher("series_save", DataFetcher { env -> save(env) })
                .dataFetcher("bookmark_series_save", DataFetcher { env -> bookmark(env) })
                .dataFetcher("reaction_series_save", DataFetcher { env -> react(env) })
                .dataFetcher("feedback_series_save", DataFetcher { env ->
                    val user = GraphqlStandInServer.signedInUser(data, env)?.get("id") ?: throw IllegalStateException("auth-required")
                    val series = record("serieses", env.getArgument("series")) ?: throw IllegalStateException("series-not-found")
                    records("feedbacks").add(mutableMapOf(
                        "kind" to "series", "target" to series["id"], "reason" to env.getArgument("reason"), "user" to user, "created_time" to Instant.now().toString(),
                    ))
                    true
                })
        }

    private fun records(name: String) = GraphqlStandInServer.records(data, name)

    private fun record(list: String, id: Any?): MutableMap<String, Any?>? = records(list).firstOrNull { it["id"] == id }

    /** A user or a page, by id. */
    private fun account(id: Any?): Map<String, Any?>? = record("users", id) ?: record("pages", id)

    private fun bookmarked(env: DataFetchingEnvironment, series: Any?): Boolean {
        val user = GraphqlStandInServer.signedInUser(data, env)?.get("id") ?: return false
        return records("bookmarks").any { it["user"] == user && it["kind"] == "series" && it["target"] == series }
    }

    /** The signed-in user saves the series (action bookmark) or takes it out (none); its bookmark count follows. */
    private fun bookmark(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = GraphqlStandInServer.signedInUser(data, env)?.get("id") ?: throw IllegalStateException("auth-required")
        val input = env.getArgument<Map<String, Any?>>("bookmark")!!
        val series = record("serieses", input["target"]) ?: throw IllegalStateException("series-not-found")
        val was = bookmarked(env, series["id"])
        records("bookmarks").removeAll { it["user"] == user && it["kind"] == "series" && it["target"] == series["id"] }
        if (input["action"] == "bookmark") records("bookmarks").add(mutableMapOf("user" to user, "kind" to "series", "target" to series["id"]))
        series["bookmark_count"] = ((series["bookmark_count"] as Int?) ?: 0) + (if (input["action"] == "bookmark") 1 else 0) - (if (was) 1 else 0)
        return mapOf("series" to series)
    }

    /** The reaction of the acting page or the signed-in user to the series: a new or changed one is kept, none takes it away. */
    private fun react(env: DataFetchingEnvironment): Map<String, Any?> {
        val actor = GraphqlStandInServer.actingPage(data, env) ?: GraphqlStandInServer.signedInUser(data, env)?.get("id") ?: throw IllegalStateException("auth-required")
        val input = env.getArgument<Map<String, Any?>>("reaction")!!
        val series = record("serieses", input["target"]) ?: throw IllegalStateException("series-not-found")
        records("reactions").removeAll { it["series"] == series["id"] && it["creator"] == actor }
        if (input["action"] != "none") records("reactions").add(mutableMapOf(
            "id" to "series-reaction-${series["id"]}-$actor", "series" to series["id"], "creator" to actor, "action" to input["action"], "created_time" to Instant.now().toString(),
        ))
        return mapOf("series" to series)
    }

    /** The series' episodes: those its "episodes" name, in order, then the other articles that name the series. */
    private fun episodes(series: Map<String, Any?>): List<Map<String, Any?>> {
        val named = (series["episodes"] as List<*>?).orEmpty().mapNotNull { record("articles", it) }
        return named + records("articles").filter { it["series"] == series["id"] && it !in named }
    }

    /** The series' stats of the asked mode (all by default). */
    private fun stat(env: DataFetchingEnvironment): Any? =
        (env.getSource<Map<String, Any?>>()!!["stats"] as Map<*, *>?)?.get(env.getArgument<String?>("mode") ?: "all")

    /** A new series of the acting page, or the page's series of that id changed: each field given is kept. */
    private fun save(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val page = GraphqlStandInServer.actingPage(data, env) ?: throw IllegalStateException("auth-page-required")
        val input = env.getArgument<Map<String, Any?>>("series").orEmpty()
        val series = env.getArgument<String?>("id")?.let { id ->
            record("serieses", id)?.takeIf { it["page"] == page } ?: throw IllegalStateException("series-not-found")
        } ?: newSeries(page)
        @Suppress("UNCHECKED_CAST")
        val profile = (series["profile"] as Map<String, Any?>).toMutableMap()
        input["title"]?.let { profile["title"] = it }
        if ("introduction" in input) profile["introduction"] = input["introduction"]
        if ("cover" in input) profile["cover"] = input["cover"]?.let { id -> record("photos", id) }
        series["profile"] = profile
        (input["articles"] as List<*>?)?.let { ids ->
            records("articles").filter { it["series"] == series["id"] && it["id"] !in ids }.forEach { it["series"] = null }
            ids.mapNotNull { id -> record("articles", id) }.forEach { it["series"] = series["id"] }
            series["episodes"] = ids
        }
        series["updated_time"] = Instant.now().toString()
        return series
    }

    private fun newSeries(page: Any?): MutableMap<String, Any?> {
        val id = "series-${records("serieses").size + 1}"
        return mutableMapOf<String, Any?>(
            "id" to id, "status" to "published", "stat_target" to "series:$id", "page" to page, "profile" to mapOf<String, Any?>(),
            "article_types" to mapOf("read" to 0, "video" to 0, "audio" to 0), "bookmark_count" to 0, "reactions" to mapOf("count" to 0),
            "share" to mapOf("url" to "https://example.invalid/series/$id"),
        ).also { records("serieses").add(it) }
    }
}
