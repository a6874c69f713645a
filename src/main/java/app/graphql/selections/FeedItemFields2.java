/*
 * Builds, once when the class is initialized, selections for a feed item whose __typename chooses
 * between two inline fragments. FeedItemArticle reads an article. FeedItemArticleSponsor reads an
 * article plus the id of the sponsor behind its sponsor_purchase. In both branches the article's
 * own Article fragment reuses ArticleTeaserSelections. The id and stat_target fields sit outside
 * the fragments, so they are read for every feed item type.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.SponsorPurchaseType;
import app.schema.SponsorType;
import app.schema.StringType;
import java.util.List;

/*
 * Selects all fields of the [FeedItem]
 * fragment.
 */
public final class FeedItemFields2 {

    /**
     * The constructor is empty, so this object only serves calls to getSelections.
     */
    public static final FeedItemFields2 INSTANCE = new FeedItemFields2();

    private FeedItemFields2() {}

    /**
     * Under FeedItemArticle's article field. The teaser selections apply only when the article's
     * __typename is Article.
     */
    private static final List articleTypenameSelections;
    /**
     * Wraps the list above in the non-null article field that the FeedItemArticle fragment
     * selects.
     */
    private static final List articleFieldSelections;
    /**
     * Same contents as articleTypenameSelections, but a separate list used by the sponsored
     * branch, so editing one leaves the other unchanged.
     */
    private static final List articleSelections;
    /**
     * Only the sponsor's non-null id is read.
     */
    private static final List sponsorIdSelections;
    /**
     * The sponsor field is nullable, so a sponsor_purchase may come back without one, and then no
     * id is read for it.
     */
    private static final List sponsorSelections;
    /**
     * Contents of the FeedItemArticleSponsor fragment: a non-null article and a non-null
     * sponsor_purchase.
     */
    private static final List sponsorPurchaseSelections;
    /**
     * Top-level list, assigned last because it nests the lists above. Each of those must already
     * be assigned when it is read here.
     */
    private static final List fields;

    /**
     * Returns the list built once in the static block.
     */
    public final List getSelections() {
        return fields;
    }

    static {
        // article fragment selections
        articleTypenameSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Article", 
                listOf("Article")
            ).selections(ArticleTeaserSelections.instance.getSelections()).build()
        );

        // article field selections
        articleFieldSelections = listOf(
            new CompiledField.Builder(
                "article", 
                notNull(ArticleType2.Companion.getType())
            ).selections(articleTypenameSelections).build()
        );
        
        // sponsored article fragment selections
        articleSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Article", 
                listOf("Article")
            ).selections(ArticleTeaserSelections.instance.getSelections()).build()
        );
        
        // sponsor id field
        sponsorIdSelections = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build()
        );

        // sponsor selections
        sponsorSelections = listOf(
            new CompiledField.Builder(
                "sponsor", 
                SponsorType.Companion.getType()
            ).selections(sponsorIdSelections).build()
        );

        // sponsor purchase selections
        sponsorPurchaseSelections = listOf(
            new CompiledField.Builder(
                "article", 
                notNull(ArticleType2.Companion.getType())
            ).selections(articleSelections).build(),
            new CompiledField.Builder(
                "sponsor_purchase", 
                notNull(SponsorPurchaseType.Companion.getSponsorPurchaseType())
            ).selections(sponsorSelections).build()
        );
        
        // feed fields
        fields = listOf(
            new CompiledField.Builder(
              "__typename",
              notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "stat_target", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledFragment.Builder(
                "FeedItemArticle",
                listOf("FeedItemArticle")
            ).selections(
                articleFieldSelections
            ).build(),
            new CompiledFragment.Builder(
                "FeedItemArticleSponsor",
                listOf("FeedItemArticleSponsor")
            ).selections(
                sponsorPurchaseSelections
            ).build()
        );
    }
}
