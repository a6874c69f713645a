/*
 * Holds the field selections for a sponsor purchase's target audience as nested static lists,
 * built once when the class loads and shared by every caller of getAudienceFields. The lists are
 * built from the innermost level outward: the category fields feed the range, the range feeds
 * article_categories, and age, article_categories and gender form the root list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SponsorPurchaseTargetAgeQuery;
import app.schema.SponsorPurchaseTargetGender;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/**
 * The audience of a sponsor purchase (SponsorPurchaseTargetFragment): the age bounds, the article
 * categories (a non-null range of nullable categories) and the gender, each bound optional.
 */
public final class AudienceTargeting {
    public static final AudienceTargeting INSTANCE = new AudienceTargeting();
    /**
     * max and min are nullable Ints, so one bound can be absent while the other is set.
     */
    private static final List<ResponseField> ageFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("max", IntScalarType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("min", IntScalarType.Companion.getType()).build()});
    /**
     * id and name are required in each category, while icon may be null.
     */
    private static final List<ResponseField> categoryFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("icon", StringType.Companion.getType()).build()});
    /**
     * Java initializes these static fields top to bottom, and each list uses only the lists
     * declared above it, so the declarations must keep this order.
     */
    private static final List<ResponseField> rangeFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(ArticleCategoryType.Companion.getType()))).selections(categoryFields).build());
    private static final List<ResponseField> categoriesFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ArticleCategoryRangeType.Companion.getType())).selections(rangeFields).build());
    /**
     * age and gender may be null in a response, but article_categories is non-null. gender is
     * requested as a plain value with no sub-selections.
     */
    private static final List<ResponseField> audienceFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("age", SponsorPurchaseTargetAgeQuery.Companion.getOperation()).selections(ageFields).build(), new ResponseField.ResponseFieldBuilder("article_categories", GraphqlTypes.nonNull(ArticleCategoryListVariables.Companion.getType())).selections(categoriesFields).build(), new ResponseField.ResponseFieldBuilder("gender", SponsorPurchaseTargetGender.Companion.getType()).build()});

    private AudienceTargeting() {
    }

    /**
     * Returns the same list object on every call, so all callers share it.
     */
    public final List<ResponseField> getAudienceFields() {
        return audienceFields;
    }
}
