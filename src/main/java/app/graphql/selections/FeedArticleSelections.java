/*
 * Declares the selection set for a feed item that is either an article or a sponsored article. The
 * common fields __typename, id and stat_target are asked of every item. One inline fragment per
 * concrete type, FeedItemArticle or FeedItemArticleSponsor, then selects a nonNull-wrapped article
 * whose own fields come from ArticleFields5 inside an Article fragment. The static block builds
 * the lists innermost first, since each outer field captures the list made just before it. The
 * result is returned by getSelections on either instance or its alias INSTANCE.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class FeedArticleSelections {
    public static final FeedArticleSelections instance = new FeedArticleSelections();
    /**
     * Both names refer to the one object, so callers may use either.
     */
    public static final FeedArticleSelections INSTANCE = instance;
    private static final List articleItemFields;
    private static final List articleTypeFields;
    private static final List articleFields;
    private static final List articleSponsorFields;
    private static final List selections;

    private FeedArticleSelections() {
    }

    static {
        ResponseField itemTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // Reading ArticleFields5.INSTANCE here starts that class's own static initialization, so
        // its list exists before it is embedded.
        InlineFragment itemArticleFragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build();
        articleItemFields = AbstractQueueBase.listOf(new Selection[]{itemTypenameField, itemArticleFragment});
        ResponseField itemArticleField = (new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleItemFields).build();
        articleTypeFields = AbstractQueueBase.singletonList(itemArticleField);
        // The sponsor branch rebuilds the same shape with fresh objects rather than sharing
        // articleItemFields; the two lists carry selections with the same names and types.
        ResponseField sponsorTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment sponsorArticleFragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build();
        articleFields = AbstractQueueBase.listOf(new Selection[]{sponsorTypenameField, sponsorArticleFragment});
        ResponseField sponsorArticleField = (new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleFields).build();
        articleSponsorFields = AbstractQueueBase.singletonList(sponsorArticleField);
        ResponseField typenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        ResponseField idField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField statTargetField = (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        // A feed item matches only the fragment whose type condition equals its concrete type, so
        // at most one of these two article branches applies to any one item.
        InlineFragment feedItemArticleFragment = (new InlineFragment.InlineFragmentBuilder("FeedItemArticle", AbstractQueueBase.singletonList("FeedItemArticle"))).selections(articleTypeFields).build();
        InlineFragment feedItemSponsorFragment = (new InlineFragment.InlineFragmentBuilder("FeedItemArticleSponsor", AbstractQueueBase.singletonList("FeedItemArticleSponsor"))).selections(articleSponsorFields).build();
        selections = AbstractQueueBase.listOf(new Selection[]{typenameField, idField, statTargetField, feedItemArticleFragment, feedItemSponsorFragment});
    }

    public final List getSelections() {
        return selections;
    }
}
