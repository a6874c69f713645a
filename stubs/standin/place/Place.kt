// Stand-in for the places part of the app's GraphQL backend (the place block of the stand-in server): the locations
// the server keeps (seed-place.json), found by id, by a word of their name or within a radius (km) of a point; a
// location saved (made or edited), prepared or put on the user's recent list; the location categories, and the feed of
// the places near a point (of a category, by its slug); the vouchers sold at a location; a location the user bookmarks or
// no longer does (kept with the saved items the feed part lists); the reviews of a location, one a user, written and
// rewritten by the signed-in user; the country states a profile names as its place, found by a word of the
// state or country; and the account (user or page) that an alias names. The user is the one
// whose Firebase uid the request's Authorization header names, as in SignIn.
package standin.place

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import standin.GraphqlStandInServer

@Suppress("UNCHECKED_CAST")
class Place(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("location", DataFetcher { env -> location(env.getArgument("id")) })
                .dataFetcher("recent_locations", DataFetcher { env ->
                    recent()[userId(env)].orEmptyList().mapNotNull { id -> location(id as String) }
                })
                .dataFetcher("search_location", DataFetcher { env -> searchItems(search(env)) })
                .dataFetcher("search_country_state", DataFetcher { env ->
                    val keyword = env.getArgument<String>("keyword")!!.trim()
                    list("location_states").filter { s -> listOf(s["state"], s["country"]).any { (it as String).contains(keyword, ignoreCase = true) } }
                        .map { s -> mapOf("__typename" to "SearchItemLocationState", "id" to "search:${s["id"]}", "stat_target" to "location_state:${s["id"]}", "state" to s) }
                })
                .dataFetcher("search_location_poi", DataFetcher { env ->
                    val poi = location(env.getArgument("poi")) ?: throw IllegalArgumentException("location-not-found")
                    searchItems(within(poi["coordinate"] as Map<String, Any?>, env.getArgument<Double>("radius")!!).filter { it !== poi })
                })
                .dataFetcher("location_categories", DataFetcher { env -> mapOf("range" to mapOf("before" to null, "data" to categories(env))) })
                .dataFetcher("feed_location", DataFetcher { env -> feed(nearby(env)) })
                .dataFetcher("location_category", DataFetcher { env ->
                    val category = list("location_categories").firstOrNull { c -> c["slug"] == env.getArgument("slug") }
                        ?: throw IllegalArgumentException("location-category-not-found")
                    category + ("feed" to feed(nearby(env).filter { l -> l["categories"].orEmptyList().any { c -> (c as Map<*, *>)["id"] == category["id"] } }))
                })
                // the hotels a booking partner lists near a location: no partner is reached here, so none
                .dataFetcher("affiliate_hotels", DataFetcher { mapOf("range" to mapOf("data" to emptyList<Any>()), "see_more" to null) })
                .dataFetcher("account", DataFetcher { env ->
                    val alias = env.getArgument<String>("alias")
                    (list("users") + list("pages")).firstOrNull { it["alias"] == alias }
                })
        }
        .type("Mutation") {
            it.dataFetcher("location_save", DataFetcher { env -> saveLocation(env) })
                .dataFetcher("location_prepare", DataFetcher { env ->
                    location(env.getArgument("id")) ?: throw IllegalArgumentException("location-not-found")
                })
                .dataFetcher("recent_location_save", DataFetcher { env ->
                    val id = env.getArgument<String>("id")!!
                    location(id) ?: throw IllegalArgumentException("location-not-found")
                    val mine = recent().getOrPut(userId(env) ?: throw IllegalStateException("auth-not-registered")) { mutableListOf<Any?>() } as MutableList<Any?>
                    mine.remove(id)
                    mine.add(0, id)
                    true
                })
                .dataFetcher("review_location_save", DataFetcher { env -> saveReview(env) })
                .dataFetcher("bookmark_location_save", DataFetcher { env ->
                    val me = userId(env) ?: throw IllegalStateException("auth-not-registered")
                    val bookmark = env.getArgument<Map<String, Any?>>("bookmark")!!
                    val location = location(bookmark["target"] as String?) ?: throw IllegalArgumentException("location-not-found")
                    val saved = mapOf("user" to me, "kind" to "location", "target" to location["id"])
                    list("bookmarks").removeAll { b -> b == saved }
                    if (bookmark["action"] == "bookmark") list("bookmarks").add(saved.toMutableMap())
                    mapOf("action" to bookmark["action"], "location" to location)
                })
        }
        .type("LocationList") {
            // a list the place part made, or a record's own list as the data holds it (a voucher's locations)
            it.dataFetcher("range", DataFetcher { env ->
                (env.getSource<Any>() as? Map<*, *>)?.get("range") ?: GraphqlStandInServer.range(env.getSource<List<Map<String, Any?>>>()!!, env)
            })
        }
        .type("SearchItemList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .type("ReviewLocationList") {
            it.dataFetcher("count", DataFetcher { env -> env.getSource<List<Any?>>()!!.size })
                .dataFetcher("range", GraphqlStandInServer.range())
        }
        .type("Location") {
            it.dataFetcher("categories", DataFetcher { env -> mapOf("range" to mapOf("data" to source(env)["categories"].orEmptyList())) })
                .dataFetcher("photos", DataFetcher { env -> (source(env)["photos"].orEmptyList()).let { p -> mapOf("count" to p.size, "data" to p) } })
                .dataFetcher("reviews", DataFetcher { env -> reviewsOf(source(env)) })
                .dataFetcher("review", DataFetcher { env -> userId(env)?.let { me -> reviewsOf(source(env)).firstOrNull { r -> r["creator"] == me } } })
                .dataFetcher("review_summary", DataFetcher { env ->
                    mapOf("rating_mean" to reviewsOf(source(env)).map { r -> (r["rating"] as Number).toDouble() }.average().takeUnless { m -> m.isNaN() }.let { m -> m ?: 0.0 })
                })
                .dataFetcher("auth", DataFetcher { env ->
                    val signedIn = userId(env) != null
                    mapOf("can_feedback" to signedIn, "can_engage" to signedIn, "can_edit" to (signedIn && source(env)["is_local"] == true),
                        "can_claim" to (source(env)["page"] == null && adminPages(env).isNotEmpty()), "can_unclaim" to (source(env)["page"] in adminPages(env)))
                })
                .dataFetcher("bookmark", DataFetcher { env ->
                    val saved = mapOf("user" to userId(env), "kind" to "location", "target" to source(env)["id"])
                    mapOf("action" to if (list("bookmarks").any { b -> b == saved }) "bookmark" else "none", "location" to source(env))
                })
                .dataFetcher("share", DataFetcher { env -> mapOf("url" to "https://www.exampleapp.example/location/${source(env)["id"]}") })
                .dataFetcher("page", DataFetcher { env -> list("pages").firstOrNull { p -> p["id"] == source(env)["page"] } })
                .dataFetcher("vouchers", DataFetcher { env ->
                    mapOf("data" to list("vouchers").filter { v ->
                        ((v["locations"] as Map<String, Any?>?)?.get("range") as Map<String, Any?>?)?.get("data").orEmptyList().any { l -> (l as Map<*, *>)["id"] == source(env)["id"] }
                    })
                })
        }
        .type("PhotoSetList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .also { postsClaimsAndReports(it) }
        .type("ReviewLocation") {
            it.dataFetcher("creator", DataFetcher { env -> list("users").firstOrNull { u -> u["id"] == source(env)["creator"] } })
                .dataFetcher("location", DataFetcher { env -> location(source(env)["location"] as String) })
                .dataFetcher("stat_target", DataFetcher { env -> "review_location:${source(env)["id"]}" })
                .dataFetcher("auth", DataFetcher { env ->
                    val mine = userId(env) != null && userId(env) == source(env)["creator"]
                    mapOf("can_feedback" to (userId(env) != null && !mine), "can_delete" to mine, "can_edit" to mine)
                })
        }

    /**
     * A location's posts (those filed at it, newest first), its feed (the same posts, the most reacted first) and its
     * questions; a signed-in user's report of a location or of a review, kept as a record ("feedbacks"); a page (whose
     * token the request carries) claims a location no page holds, or gives up its own; a user deletes the user's own review.
     */
    private fun postsClaimsAndReports(wiring: RuntimeWiring.Builder) = wiring
        .type("Location") {
            it.dataFetcher("articles", DataFetcher { env -> postsAt(source(env)).sortedByDescending { a -> a["published_time"] as String } })
                .dataFetcher("feed", DataFetcher { env ->
                    mapOf("items" to postsAt(source(env)).sortedByDescending { a -> list("reactions").count { r -> r["article"] == a["id"] } }.map { a ->
                        mapOf("__typename" to "FeedItemArticle", "id" to "FeedItemArticle:${a["id"]}", "stat_target" to "feed:${a["stat_target"]}", "article" to a, "time" to a["published_time"])
                    })
                })
                .dataFetcher("questions", DataFetcher { env ->
                    list("questions").filter { q -> q["status"] == "published" && idOf(q["location"]) == source(env)["id"] }.sortedByDescending { q -> q["created_time"] as String }
                })
        }
        .type("Mutation") {
            it.dataFetcher("feedback_location_save", DataFetcher { env ->
                feedback(env, "location", location(env.getArgument("location"))?.get("id") ?: throw IllegalArgumentException("location-not-found"))
            })
                .dataFetcher("feedback_review_location_save", DataFetcher { env ->
                    feedback(env, "review_location", list("location_reviews").firstOrNull { r -> r["id"] == env.getArgument("review") }?.get("id")
                        ?: throw IllegalArgumentException("review-not-found"))
                })
                .dataFetcher("currentpage_save_location", DataFetcher { env ->
                    val page = GraphqlStandInServer.actingPage(data, env) ?: throw IllegalStateException("auth-page-required")
                    val location = location(env.getArgument("location")) ?: throw IllegalArgumentException("location-not-found")
                    if (location["page"] != null) throw IllegalStateException("location-claimed")
                    location.apply { put("page", page) }
                })
                .dataFetcher("currentpage_delete_location", DataFetcher { env ->
                    val page = GraphqlStandInServer.actingPage(data, env) ?: throw IllegalStateException("auth-page-required")
                    val location = location(env.getArgument("location")) ?: throw IllegalArgumentException("location-not-found")
                    if (location["page"] != page) throw IllegalStateException("location-not-claimed")
                    location.apply { put("page", null) }
                })
                .dataFetcher("review_location_delete", DataFetcher { env ->
                    val me = userId(env) ?: throw IllegalStateException("auth-not-registered")
                    list("location_reviews").firstOrNull { r -> r["id"] == env.getArgument("id") && r["creator"] == me && r["status"] == "published" }
                        ?.apply { put("status", "removed") } ?: throw IllegalArgumentException("review-not-found")
                })
        }

    /** The published posts filed at the location (a post keeps its location, or its id). */
    private fun postsAt(location: Map<String, Any?>): List<Map<String, Any?>> =
        list("articles").filter { a -> a["status"] == "published" && idOf(a["location"]) == location["id"] }

    private fun idOf(record: Any?): Any? = (record as? Map<*, *>)?.get("id") ?: record

    /** The ids of the pages the signed-in user administers. */
    private fun adminPages(env: DataFetchingEnvironment): List<Any?> = userId(env)?.let { me ->
        list("pages").filter { p -> p["admins"].orEmptyList().any { a -> (a as Map<*, *>)["user"] == me } }.map { p -> p["id"] }
    }.orEmpty()

    /** The signed-in user's report of the [kind] record [target], for the request's reason: kept in "feedbacks"; true. */
    private fun feedback(env: DataFetchingEnvironment, kind: String, target: Any?): Boolean {
        val me = userId(env) ?: throw IllegalStateException("auth-not-registered")
        list("feedbacks").add(mutableMapOf("kind" to kind, "target" to target, "reason" to env.getArgument<String>("reason"), "user" to me, "created_time" to Instant.now().toString()))
        return true
    }

    private fun list(name: String) = GraphqlStandInServer.records(data, name)

    private fun recent(): MutableMap<String, Any?> =
        data.getOrPut("recent_locations") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

    private fun source(env: DataFetchingEnvironment): Map<String, Any?> = env.getSource<Map<String, Any?>>()!!

    private fun Any?.orEmptyList(): List<Any?> = (this as List<Any?>?).orEmpty()

    private fun location(id: String?): MutableMap<String, Any?>? = list("locations").firstOrNull { it["id"] == id }

    private fun reviewsOf(location: Map<String, Any?>): List<MutableMap<String, Any?>> =
        list("location_reviews").filter { it["location"] == location["id"] && it["status"] == "published" }.sortedByDescending { it["created_time"] as String }

    /** The id of the registered user whose Firebase uid the request names (as SignIn reads it), or null. */
    private fun userId(env: DataFetchingEnvironment): String? = GraphqlStandInServer.signedInUser(data, env)?.get("id") as String?

    /** The locations a keyword names (a word of the name, any case), or those within the radius of the center. */
    private fun search(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        val keyword = env.getArgument<String?>("keyword")
        val center = env.getArgument<Map<String, Any?>?>("center")
        return when {
            keyword != null -> list("locations").filter { (it["name"] as String).contains(keyword.trim(), ignoreCase = true) }
            center != null -> within(center, env.getArgument<Double?>("radius") ?: 0.0)
            else -> emptyList()
        }.filter { it["status"] == "published" && (env.getArgument<String>("scope") != "local" || it["is_local"] == true) }
    }

    private fun within(center: Map<String, Any?>, radiusKm: Double): List<Map<String, Any?>> =
        list("locations").filter { distanceKm(center, it["coordinate"] as Map<String, Any?>) <= radiusKm }
            .sortedBy { distanceKm(center, it["coordinate"] as Map<String, Any?>) }

    private fun distanceKm(a: Map<String, Any?>, b: Map<String, Any?>): Double {
        val (lat1, lng1) = Math.toRadians((a["latitude"] as Number).toDouble()) to Math.toRadians((a["longitude"] as Number).toDouble())
        val (lat2, lng2) = Math.toRadians((b["latitude"] as Number).toDouble()) to Math.toRadians((b["longitude"] as Number).toDouble())
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun searchItems(locations: List<Map<String, Any?>>): List<Map<String, Any?>> =
        locations.map { mapOf("__typename" to "SearchItemLocationPOI", "id" to "search:${it["id"]}", "stat_target" to it["stat_target"], "location" to it) }

    /** The categories under the given parent (null: the top ones), or those with no categories under them. */
    private fun categories(env: DataFetchingEnvironment): List<Map<String, Any?>> = list("location_categories").filter { c ->
        (!env.containsArgument("parent") || c["parent"] == env.getArgument("parent")) &&
            (env.getArgument<Boolean?>("is_leaf") != true || list("location_categories").none { it["parent"] == c["id"] })
    }

    /** The published locations within the radius (km) of the center, nearest first. */
    private fun nearby(env: DataFetchingEnvironment): List<Map<String, Any?>> =
        within(env.getArgument<Map<String, Any?>>("center")!!, env.getArgument<Double>("radius")!!).filter { it["status"] == "published" }

    /** A feed (FeedItemList, as the feed part pages it) of these locations, each as the feed item that shows a location. */
    private fun feed(locations: List<Map<String, Any?>>): Map<String, Any?> = mapOf("items" to locations.map {
        mapOf("__typename" to "FeedItemLocation", "id" to "FeedItemLocation:${it["id"]}", "stat_target" to "feed:${it["stat_target"]}", "location" to it)
    })

    /** Makes a location (no id) or changes the one of the id: only the fields the input gives. */
    private fun saveLocation(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        userId(env) ?: throw IllegalStateException("auth-not-registered")
        val input = env.getArgument<Map<String, Any?>>("location")!!
        val id = env.getArgument<String?>("id")
        val location = if (id != null) location(id) ?: throw IllegalArgumentException("location-not-found") else {
            val newId = "location-${list("locations").size + 1}"
            mutableMapOf<String, Any?>("id" to newId, "stat_target" to "location:$newId", "status" to "published", "is_local" to true)
                .also { list("locations").add(it) }
        }
        input["name"]?.let { location["name"] = it }
        if (input["latitude"] != null && input["longitude"] != null) {
            location["coordinate"] = mapOf("latitude" to input["latitude"], "longitude" to input["longitude"])
        }
        if (input.containsKey("tel")) location["tel"] = input["tel"]
        if (input.containsKey("website")) location["website"] = input["website"]
        (input["categories"] as List<String>?)?.let { ids ->
            location["categories"] = ids.map { c -> list("location_categories").firstOrNull { it["id"] == c } ?: throw IllegalArgumentException("category-not-found") }
        }
        if (location["name"] == null || location["coordinate"] == null) throw IllegalArgumentException("location-name-and-pin-required")
        return location
    }

    /** Writes the user's review of a location (its rating, text and photo), or rewrites the review of the id (the user's own). */
    private fun saveReview(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val me = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val input = env.getArgument<Map<String, Any?>>("review")!!
        val rating = input["rating"] as Int
        if (rating !in 1..5) throw IllegalArgumentException("review-rating-invalid")
        val id = env.getArgument<String?>("id")
        val review = if (id != null) {
            list("location_reviews").firstOrNull { it["id"] == id && it["creator"] == me } ?: throw IllegalArgumentException("review-not-found")
        } else {
            val location = location(input["location"] as String?) ?: throw IllegalArgumentException("location-not-found")
            list("location_reviews").firstOrNull { it["location"] == location["id"] && it["creator"] == me && it["status"] == "published" }
                ?: mutableMapOf<String, Any?>("id" to "review-${list("location_reviews").size + 1}", "location" to location["id"],
                    "creator" to me, "status" to "published", "created_time" to Instant.now().toString()).also { list("location_reviews").add(it) }
        }
        review["rating"] = rating
        review["content"] = input["content"]
        // its photo: one that was uploaded (photo_save), or none
        review["photo"] = input["photo"]?.let { photo -> list("photos").first { it["id"] == photo } }
        return review
    }
}
