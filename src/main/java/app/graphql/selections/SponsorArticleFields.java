/*
 * Builds, once when the class is initialized, selections for a sponsor purchase: its id, a
 * nullable sponsor and a nullable call to action. Under sponsor, __typename and id are requested
 * for any sponsor type. The SponsorArticle fragment adds the article's id and its creator, whose
 * own Page fragment reads the page id. The nesting is built innermost first, from idSelections
 * through sponsorArticleSelections, before the top-level list.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import app.schema.AccountType;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.SponsorPurchaseCtaAction;
import app.schema.SponsorPurchaseCtaType;
import app.schema.SponsorType;
import app.schema.StringType;
import java.util.List;

/*
 * Selections for a sponsored item with its sponsor and call to action.
 */
public final class SponsorArticleFields {

    /**
     * The constructor is empty, so this object only serves calls to getSelections.
     */
    public static final SponsorArticleFields INSTANCE = new SponsorArticleFields();

    private SponsorArticleFields() {}

    /**
     * Used only inside the Page fragment of pageSelections.
     */
    private static final List idSelections;
    /**
     * Under creator. The Page fragment reads the id only when __typename is Page; for any other
     * account type, only __typename is read.
     */
    private static final List pageSelections;
    /**
     * Contents of the article field: the article's own id and its non-null creator.
     */
    private static final List creatorSelections;
    /**
     * Wraps creatorSelections in a non-null article field for the SponsorArticle fragment.
     */
    private static final List articleSelections;
    /**
     * Under sponsor, __typename and id sit outside the fragment, so they are read whatever the
     * sponsor's type. The article is read only when __typename is SponsorArticle.
     */
    private static final List sponsorArticleSelections;
    /**
     * The action field is non-null, while content is a nullable string.
     */
    private static final List ctaSelections;
    /**
     * Top-level list, assigned last. Both sponsor and cta are nullable, so a purchase may return
     * only its id.
     */
    private static final List fields;

    /**
     * Returns the list built once in the static block.
     */
    public final List getSelections() {
        return fields;
    }

    static {
        // id selections
        idSelections = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build()
        );

        // page selections
        pageSelections = listOf(
            new CompiledField.Builder(
              "__typename",
              notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
              "Page",
              listOf("Page")
            ).selections(
              idSelections
            ).build()
        );

        // creator selections
        creatorSelections = listOf(
            new CompiledField.Builder(
              "id",
              notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
              "creator",
              notNull(AccountType.Companion.getType())
            ).selections(
              pageSelections
            ).build()
        );

        // article selections
        articleSelections = listOf(
            new CompiledField.Builder(
              "article",
              notNull(ArticleType2.Companion.getType())
            ).selections(
              creatorSelections
            ).build()
        );

        // sponsor article selections
        sponsorArticleSelections = listOf(
            new CompiledField.Builder(
                "__typename", 
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
              "id",
              notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledFragment.Builder(
              "SponsorArticle",
              listOf("SponsorArticle")
            ).selections(
              articleSelections
            ).build()
        );

        // sponsor cta selections
        ctaSelections = listOf(
            new CompiledField.Builder(
              "action",
              notNull(SponsorPurchaseCtaAction.Companion.getType())
            ).build(),
            new CompiledField.Builder(
              "content",
              StringType.Companion.getType()
            ).build()
        );

        // sponsor purchase fields
        fields = listOf(
            new CompiledField.Builder(
              "id",
              notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
              "sponsor",
              SponsorType.Companion.getType()
            ).selections(
              sponsorArticleSelections
            ).build(),
            new CompiledField.Builder(
              "cta",
              SponsorPurchaseCtaType.Companion.getType()
            ).selections(
              ctaSelections
            ).build()
        );
    }
}
