/*
 * Builds, once when the class is initialized, a selection tree with one non-null article field.
 * The article's __typename decides whether the Article inline fragment applies, and that fragment
 * reuses the post fields from PostFragment. getSelections on the shared INSTANCE returns the
 * finished tree.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import app.schema.ArticleType2;
import app.schema.StringType;
import java.util.List;

/*
 * Selects the article field with its inline fragment.
 */
public final class ArticleCardFields {

    /**
     * The constructor is empty, so this object serves only as a handle for calling getSelections.
     */
    public static final ArticleCardFields INSTANCE = new ArticleCardFields();

    private ArticleCardFields() {}

    /**
     * Nested under article. __typename comes first so the reader can check the Article type
     * condition before applying the fragment's selections.
     */
    private static final List articleSelections;
    /**
     * Assigned after articleSelections because it nests that list. Reading a blank static final by
     * simple name before it is assigned does not compile.
     */
    private static final List fields;

    /**
     * Returns the list built in the static block, so every caller gets the same list object.
     */
    public final List getSelections() {
        return fields;
    }

    static {
        // article selections
        articleSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Article",
                listOf("Article")
            ).selections(
                PostFragment.instance.getPostFields()
            ).build()
        );
        
        // article fields
        fields = listOf(
            new CompiledField.Builder(
                "article",
                notNull(ArticleType2.Companion.getType())
            ).selections(
                articleSelections
            ).build()
        );
    }
}
