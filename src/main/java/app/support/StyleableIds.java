/*
 * Attribute id tables with index constants into them. INDEX_0 to INDEX_4 address the five entries
 * of ATTRS. The other two indexes point at the single entry of EXTRA_ATTRS and of OTHER_ATTRS.
 */
package app.support;

public abstract class StyleableIds {

    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int EXTRA_ATTRS_INDEX = 0;
    public static final int OTHER_ATTRS_INDEX = 0;
    public static final int[] ATTRS = {16842755, 2130968578, 2130969101, 2130969102, 2130970105};
    public static final int[] EXTRA_ATTRS = {2130969764};
    public static final int[] OTHER_ATTRS = {2130969323};
}
