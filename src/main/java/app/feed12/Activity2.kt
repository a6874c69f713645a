/*
 * Models one feed activity as a read-only tree of immutable data classes. An Activity2 exposes an
 * id, a Calendar timestamp and six nullable branches: subscribe, bookmark, follow, comment,
 * reaction and review. Each branch is a nested data class that points to further nested records,
 * such as articles, series, comments, pages and creators. Many leaf wrappers pair a __typename
 * string with one fragment object, for example Owner or LocationFragment. The types do not require
 * exactly one branch to be set, so readers check each nullable property on its own.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ReactionActionEnum
import java.util.Calendar

/**
 * Extending ContextStatus.Key lets any Activity2 value be used wherever that key type is expected.
 */
interface Activity2 : ContextStatus.Key {

    val id: String
    val timestamp: Calendar
    /**
     * Each of the six branch properties from here down is nullable and independent of the others,
     * so any mix, including all null, is a valid value.
     */
    val subscribe: OnActivitySubscribe?
    val bookmark: OnActivityBookmark?
    val follow: OnActivityFollow?
    val comment: OnActivityComment?
    val reaction: OnActivityReaction?
    val review: OnActivityReview?

    data class Article(
        val id: String,
        val teaser: Teaser,
        val creator: Creator
    )

    /**
     * Article1 carries only an id and is the lightest article reference; Comment uses it instead
     * of a full Article.
     */
    data class Article1(
        val id: String
    )

    data class Article2(
        val id: String,
        val teaser: Teaser,
        val creator: Creator1
    )

    data class Article3(
        val id: String,
        val creator: Creator4
    )

    /**
     * Comment refers to its parent only by id through Parent, while Comment1 holds Parent1, which
     * also includes the parent's block and creator.
     */
    data class Comment(
        val id: String,
        val content: String?,
        val parent: Parent?,
        val article: Article1,
        val creator: Creator1
    )

    data class Comment1(
        val id: String,
        val block: String?,
        val content: String?,
        val creator: Creator3,
        val article: Article3,
        val parent: Parent1?
    )

    /**
     * Creator through Creator5 have identical fields but are distinct classes, so a Creator1
     * cannot be passed where a Creator is expected without copying its fields.
     */
    data class Creator(
        val __typename: String,
        val accountShortFragment: Owner
    )

    data class Creator1(
        val __typename: String,
        val accountShortFragment: Owner
    )

    data class Creator2(
        val __typename: String,
        val accountShortFragment: Owner
    )

    data class Creator3(
        val __typename: String,
        val accountShortFragment: Owner
    )

    data class Creator4(
        val __typename: String,
        val accountShortFragment: Owner
    )

    data class Creator5(
        val __typename: String,
        val accountShortFragment: Owner
    )

    data class Location(
        val __typename: String,
        val locationFragment: LocationFragment
    )

    data class Location1(
        val __typename: String,
        val locationFragment: LocationFragment
    )

    data class OnActivityBookmark(
        val article: Article2?,
        val series: Series1?,
        val location: Location?
    )

    data class OnActivityComment(
        val comment: Comment1?
    )

    data class OnActivityFollow(
        val page: Page?,
        val user: User?,
        val topic: Topic?
    )

    /**
     * reaction_action is the only non-null field here; the article, comment and series targets are
     * each optional.
     */
    data class OnActivityReaction(
        val reaction_action: ReactionActionEnum,
        val article: Article?,
        val comment: Comment?,
        val series: Series?
    )

    data class OnActivityReview(
        val review: Review?
    )

    data class OnActivitySubscribe(
        val question: Question?
    )

    data class Page(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount
    )

    data class Page1(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment
    )

    data class Page2(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment
    )

    data class Parent(
        val id: String
    )

    data class Parent1(
        val id: String,
        val block: String?,
        val creator: Creator5
    )

    data class Profile(
        val title: String
    )

    data class Profile1(
        val title: String
    )

    data class Question(
        val __typename: String,
        val questionFragment: QuestionFragment
    )

    /**
     * Unlike most targets in the branch classes, both the location wrapper and the review fragment
     * are non-null here.
     */
    data class Review(
        val __typename: String,
        val location: Location1,
        val reviewLocationFragment: ReviewLocationFragment
    )

    data class Series(
        val id: String,
        val profile: Profile,
        val page: Page1
    )

    data class Series1(
        val id: String,
        val profile: Profile1,
        val page: Page2
    )

    /**
     * title is nullable even though the enclosing article's id is not, so an article can be
     * present with no teaser title.
     */
    data class Teaser(
        val title: String?
    )

    data class Teaser1(
        val title: String?
    )

    data class Topic(
        val __typename: String,
        val topicShortFragment: TopicShortFragment
    )

    data class User(
        val __typename: String,
        val userOnAccountFragment: UserOnAccountFragment
    )
}
