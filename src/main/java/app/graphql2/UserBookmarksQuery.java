/*
 * Builds a three-root selection: a user looked up by the id variable, that user's bookmarks with a
 * count and the first seven entries, and a count of articles created by the same user. Bookmark
 * entries are read through one fragment whose type list covers BookmarkArticle, BookmarkLocation
 * and BookmarkSeries. Inner lists are built before the fields that embed them, and getSelections
 * returns the three root fields in g, in the order user, bookmarks, articles.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BookmarkSelections;
import app.graphql.selections.ProfileFields;
import kotlin.TuplesKt;
import app.schema.ArticleListType;
import app.schema.BookmarkListType;
import app.schema.BookmarkRangeKeys;
import app.schema.BookmarkType2;
import app.schema.UserType;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;

import java.util.List;

public final class UserBookmarksQuery {
    public static final UserBookmarksQuery INSTANCE = new UserBookmarksQuery();
    private static final List<Selection> b;
    private static final List<Selection> c;
    private static final List<ResponseField> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;
    private static final List<ResponseField> g;

    static {
        List<Selection> listOf;
        List<Selection> listOf2;
        List<ResponseField> of;
        List<ResponseField> listOf3;
        List<ResponseField> of2;
        List<ResponseField> listOf4;
        // The user is read through a User fragment over ProfileFields, so only a User result fills
        // those fields.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.of("User")).selections(ProfileFields.INSTANCE.getProfileSelections()).build()});
        b = listOf;
        // The Bookmark fragment lists three possible types, so the one fragment body from
        // BookmarkSelections applies to any of them.
        listOf2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Bookmark", AbstractQueueBase.listOf(new String[]{"BookmarkArticle", "BookmarkLocation", "BookmarkSeries"})).selections(BookmarkSelections.instance.getSelections()).build()});
        c = listOf2;
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(BookmarkType2.companion.getBookmarkType())))).selections(listOf2).build());
        d = of;
        // range is passed the literal limit 7 rather than a variable, so callers cannot change the
        // page size; count is read beside it.
        listOf3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(BookmarkRangeKeys.Companion.getKey())).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(BookmarkListType.Companion.getLimit()).value(7).build())).selections(of).build()});
        e = listOf3;
        of2 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        f = of2;
        // bookmarks carries a BooleanDirective naming loadPagesAndBookmarksList with the value
        // false. articles passes the creatorId key a map whose id is the same id variable used for
        // user and whose type is the literal user, so the user lookup and the article count are
        // both tied to that one variable.
        listOf4 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("user", UserType.INSTANCE.getType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getAccountId()).value(new VariableArgument("id")).build())).selections(listOf).build(), new ResponseField.ResponseFieldBuilder("bookmarks", GraphqlTypes.nonNull(BookmarkListType.Companion.getType())).directives(AbstractQueueBase.of(new BooleanDirective("loadPagesAndBookmarksList", false))).selections(listOf3).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getType())).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getCreatorId()).value(AbstractSortedMap.mapOf(TuplesKt.to("id", new VariableArgument("id")), TuplesKt.to("type", "user"))).build())).selections(of2).build()});
        g = listOf4;
    }

    private UserBookmarksQuery() {
    }

    /**
     * Returns g, the list of the three root fields.
     */
    public final List<ResponseField> getSelections() {
        return g;
    }
}
