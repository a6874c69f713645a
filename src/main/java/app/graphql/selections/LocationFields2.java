/*
 * Builds a static GraphQL selection for a location. It covers a Location fragment taken from
 * PageDetailSelections, contact and flag fields, a mean rating, a review count, the id under
 * review, authorization flags and the linked page. Each nested field gets its own small list,
 * built earlier in the static block. The top-level array gathers them in response order, and
 * getFields returns that list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.BooleanType;
import app.schema.FollowAction;
import app.schema.FollowPageType;
import app.schema.IntScalarType;
import app.schema.IdScalarType;
import app.schema.LocationAuthorizationType;
import app.schema.PageAuthorizationType;
import app.schema.PageQuery;
import app.schema.FloatScalarType;
import app.schema.ReviewLocationListType;
import app.schema.ReviewLocationQuery;
import app.schema.ReviewLocationSummaryType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class LocationFields2 {
    public static final LocationFields2 INSTANCE;
    private static final List<Selection> RATING_FIELDS;
    private static final List<Selection> COUNT_FIELDS;
    private static final List<Selection> ID_FIELDS;
    private static final List<Selection> CAN_ENGAGE_FIELDS;
    private static final List<Selection> CAN_INBOX_FIELDS;
    private static final List<Selection> ACTION_FIELDS;
    private static final List<Selection> PAGE_FIELDS;
    private static final List<Selection> LOCATION_FIELDS;

    public final List<Selection> getFields() {
        return LOCATION_FIELDS;
    }

    private LocationFields2() {
    }

    static {
        LocationFields2 instance = new LocationFields2();
        INSTANCE = instance;
        // Single-field list for review_summary: only the mean rating, a non-null float.
        List rating = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("rating_mean", GraphqlTypes.notNull(FloatScalarType.Companion.getType())))
                .build());
        RATING_FIELDS = rating;
        // Single-field list for reviews: only how many there are, not the reviews themselves.
        List count = CollectionsKt
                .listOf((new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())))
                        .build());
        COUNT_FIELDS = count;
        // Single id field, used as the sub-selection of the nullable review field in the top-level
        // list.
        List review = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build());
        ID_FIELDS = review;
        // Three non-null booleans selected under the location's auth field. It is stored as
        // CAN_ENGAGE_FIELDS, although it also holds can_claim and can_unclaim.
        List locationAuth = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("can_engage", GraphqlTypes.notNull(BooleanType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("can_claim", GraphqlTypes.notNull(BooleanType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("can_unclaim", GraphqlTypes.notNull(BooleanType.Companion.getType())))
                        .build());
        CAN_ENGAGE_FIELDS = locationAuth;
        // Two non-null booleans selected under the page's auth field, so the page level and the
        // location level each carry their own auth selection.
        List pageAuth = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("can_inbox_read", GraphqlTypes.notNull(BooleanType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("can_follow", GraphqlTypes.notNull(BooleanType.Companion.getType())))
                        .build());
        CAN_INBOX_FIELDS = pageAuth;
        // The non-null follow action enum, nested under the page's follow field.
        List follow = CollectionsKt
                .listOf((new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(FollowAction.Companion.getType())))
                        .build());
        ACTION_FIELDS = follow;
        // Page sub-selection: every field except id is given its bare type, and auth and follow
        // reuse the two lists just built.
        List page = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType())).build(),
                (new ResponseField.ResponseFieldBuilder("auth", PageAuthorizationType.Companion.getType())).selections(pageAuth).build(),
                (new ResponseField.ResponseFieldBuilder("follow", FollowPageType.Companion.getType())).selections(follow).build());
        PAGE_FIELDS = page;
        // Top level. __typename is paired with the Location fragment, while the remaining fields
        // sit outside the fragment and are selected for any type this list is applied to. review
        // is typed by ReviewLocationQuery.Companion.getOperation() and page by
        // PageQuery.Companion.getKey(), rather than by getType() calls.
        Selection[] selections = new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Location", CollectionsKt.listOf("Location"))).selections(PageDetailSelections.INSTANCE.getSelections()).build(),
                (new ResponseField.ResponseFieldBuilder("address", StringType.Companion.getType())).build(),
                (new ResponseField.ResponseFieldBuilder("is_local", GraphqlTypes.notNull(BooleanType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("review_summary", GraphqlTypes.notNull(ReviewLocationSummaryType.Companion.getType()))).selections(rating).build(),
                (new ResponseField.ResponseFieldBuilder("reviews", GraphqlTypes.notNull(ReviewLocationListType.Companion.getReviewLocationListType()))).selections(count).build(),
                (new ResponseField.ResponseFieldBuilder("review", ReviewLocationQuery.Companion.getOperation())).selections(review).build(),
                (new ResponseField.ResponseFieldBuilder("tel", StringType.Companion.getType())).build(),
                (new ResponseField.ResponseFieldBuilder("website", StringType.Companion.getType())).build(),
                (new ResponseField.ResponseFieldBuilder("auth", LocationAuthorizationType.Companion.getType())).selections(locationAuth).build(),
                (new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())).selections(page).build()};
        // Stored as a List<Selection> through a raw cast, then returned as is by getFields on
        // every call.
        LOCATION_FIELDS = (List) CollectionsKt.listOf(selections);
    }
}
