/*
 * Builds the selection for one series looked up by the seriesId variable: its id, bookmark state,
 * a profile with title, introduction and cover, the owning page, an article count and counts per
 * article type. The static block builds each nested list before the field that embeds it. The
 * bookmark action comes first, then the photo sizes feed into the cover and the cover into the
 * profile, then the page, count and type counts follow. All of these are joined in the series
 * field list, and getSelections returns the root in j. Besides seriesId, the only value left to
 * the caller is the cover image size, through sizeSeriesCoverM.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.AccountFragment;
import app.graphql.selections.PhotoSizeSelections;
import app.schema.ArticleListType;
import app.schema.BookmarkAction;
import app.schema.BookmarkSeriesType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.SeriesArticleTypesType;
import app.schema.SeriesProfileKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class SeriesQuery2 {
    public static final SeriesQuery2 INSTANCE = new SeriesQuery2();
    private static final List<ResponseField> b;
    private static final List<Selection> c;
    private static final List<ResponseField> d;
    private static final List<ResponseField> e;
    private static final List<Selection> f;
    private static final List<ResponseField> g;
    private static final List<ResponseField> h;
    private static final List<ResponseField> i;
    private static final List<ResponseField> j;

    static {
        List<ResponseField> of;
        List<Selection> listOf;
        List<ResponseField> listOf2;
        List<ResponseField> listOf3;
        List<Selection> listOf4;
        List<ResponseField> of2;
        List<ResponseField> listOf5;
        List<ResponseField> listOf6;
        List<ResponseField> of3;
        // bookmark asks only for its non-null action.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(BookmarkAction.Companion.getType())).build());
        b = of;
        // Photo items carry __typename so PhotoSizeSelections applies through the Photo fragment.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.of("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
        c = listOf;
        // size is aliased sizeM and its size argument comes from the sizeSeriesCoverM variable, so
        // the result key is sizeM rather than size; another size could be added beside it under a
        // different alias.
        listOf2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.INSTANCE.getType())).alias("sizeM").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizeSeriesCoverM")).build())).selections(listOf).build()});
        d = listOf2;
        // cover is nullable while title is required, and introduction may also be null.
        listOf3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("introduction", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("cover", PhotoSetType.Companion.getType()).selections(listOf2).build()});
        e = listOf3;
        // The page is read through a Page fragment whose fields come from
        // AccountFragment.getAccountFields.
        listOf4 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.of("Page")).selections(AccountFragment.instance.getAccountFields()).build()});
        f = listOf4;
        // articles yields only its count here, not the article items.
        of2 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        g = of2;
        // article_types returns three required integers named read, video and audio.
        listOf5 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("read", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("video", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("audio", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build()});
        h = listOf5;
        // bookmark is the only field in the series list not wrapped in nonNull; id, profile, page,
        // articles and article_types are all required.
        listOf6 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("bookmark", BookmarkSeriesType.Companion.getType()).selections(of).build(), new ResponseField.ResponseFieldBuilder("profile", GraphqlTypes.nonNull(SeriesProfileKeys.Companion.getKey())).selections(listOf3).build(), new ResponseField.ResponseFieldBuilder("page", GraphqlTypes.nonNull(PageQuery.Companion.getKey())).selections(listOf4).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getType())).selections(of2).build(), new ResponseField.ResponseFieldBuilder("article_types", GraphqlTypes.nonNull(SeriesArticleTypesType.Companion.getType())).selections(listOf5).build()});
        i = listOf6;
        // The lookup uses the shareId argument key with the seriesId variable, and the series
        // itself is not wrapped in nonNull.
        of3 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("series", SeriesType.Companion.getType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getShareId()).value(new VariableArgument("seriesId")).build())).selections(listOf6).build());
        j = of3;
    }

    private SeriesQuery2() {
    }

    public final List<ResponseField> getSelections() {
        return j;
    }
}
