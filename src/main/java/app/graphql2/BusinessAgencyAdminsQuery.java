/*
 * Assembles one query with three root fields. The first is the current user's agency admins,
 * filtered by page and permission. The second is an optional personal business looked up by id,
 * and the third is a page with its admin entry and permissions. The admin branch nests root →
 * range (paged with beforeId and limit) → data list of admins → business → Business fragment, each
 * level a static list declared above the one that uses it. The pageId variable feeds both the page
 * filter on the admin list and the page lookup, so both branches always see the same page.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessSelections2;
import app.schema.AgencyAdminListType;
import app.schema.AgencyAdminRangeType;
import app.schema.AgencyAdminType;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageAdmin;
import app.schema.PageAdminPermission;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class BusinessAgencyAdminsQuery {
    public static final BusinessAgencyAdminsQuery INSTANCE = new BusinessAgencyAdminsQuery();

    /**
     * This list is used only inside each admin's business. businessInnerTypeSelections holds the
     * same content as a separate object, so editing one leaves the other unchanged.
     */
    private static final List<Selection> businessTypeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),

            new InlineFragment.InlineFragmentBuilder("Business", PlatformVersion.listOf(
                    "Business")).selections(BusinessSelections2.INSTANCE.getFields())
                    .build());

    /**
     * Each admin's business is non-null. Under GraphQL null propagation a missing business would
     * null the nearest nullable ancestor, and every level from here up to the root field is also
     * non-null, so the whole response data would be nulled.
     */
    private static final List<Selection> businessSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("business", GraphqlTypes.nonNull(Business.Companion.getBusiness()))
            .selections(businessTypeSelections)
            .build());

    /**
     * The before field is nullable and sits beside the data list. data is a non-null list of
     * non-null admins, so a page with no admins comes back as an empty list, not null.
     */
    private static final List<Selection> connectionSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType()).build(),
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(AgencyAdminType.Companion.getType()))))
            .selections(businessSelections)
            .build());

    /**
     * The range arguments read the beforeId and limit variables. Their keys come from
     * AgencyAdminListType, not from FieldKeys as the root arguments' keys do.
     */
    private static final List<Selection> rangeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(AgencyAdminRangeType.Companion.getType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(AgencyAdminListType.Companion.getBefore())
                                    .value(new VariableArgument("beforeId"))
                                    .build(),

                            new Argument.ArgumentBuilder(AgencyAdminListType.Companion.getLimit())
                                    .value(new VariableArgument("limit"))
                                    .build()))

                    .selections(connectionSelections)
                    .build());

    /**
     * This list backs the personal business root field. It carries the same __typename and
     * Business fragment as businessTypeSelections.
     */
    private static final List<Selection> businessInnerTypeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Business", PlatformVersion.listOf(
                    "Business")).selections(BusinessSelections2.INSTANCE.getFields())
                    .build());

    /**
     * The permissions field is a non-null list of non-null PageAdminPermission values, so an admin
     * with no permissions yields an empty list.
     */
    private static final List<Selection> adminIdSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),

            new ResponseField.ResponseFieldBuilder("permissions", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(PageAdminPermission.Companion.getType()))))
            .build());

    /**
     * The page's admin entry is nullable while its id and permissions are not. A page with no
     * admin entry therefore yields admin as null rather than an error.
     */
    private static final List<Selection> pageAdminSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),

            new ResponseField.ResponseFieldBuilder("admin", PageAdmin.Companion.getPageAdmin())
            .selections(adminIdSelections)
            .build());

    /**
     * The business root field takes its id from personalBusinessId and carries a BooleanDirective
     * on isLoadPersonalBusiness with flag false; how that flag gates the field is defined by
     * BooleanDirective. Here business is nullable, unlike the business nested in each admin. The
     * permission filter binds pageAdminPermission, while both page-keyed arguments bind pageId.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("currentuser_agency_admins", GraphqlTypes.nonNull(AgencyAdminListType.Companion.getAgencyAdminList()))
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getPageFilter())
                            .value(new VariableArgument("pageId"))
                            .build(),

                    new Argument.ArgumentBuilder(FieldKeys.Companion.getPermissionFilter())
                            .value(new VariableArgument("pageAdminPermission"))
                            .build()))

            .selections(rangeSelections)
            .build(),

            new ResponseField.ResponseFieldBuilder("business", Business.Companion.getBusiness())
            .directives(PlatformVersion.listOf(
                    new BooleanDirective("isLoadPersonalBusiness", false)))
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdSelector())
                            .value(new VariableArgument("personalBusinessId"))
                            .build()))

            .selections(businessInnerTypeSelections)
            .build(),

            new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdRef())
                            .value(new VariableArgument("pageId"))
                            .build()))

            .selections(pageAdminSelections)
            .build());

    private BusinessAgencyAdminsQuery() {}

    /**
     * Returns the shared root list built once at class load, so every call yields the same
     * instance.
     */
    public final List<Selection> getSelections() {
        return selections;
    }
}
