/*
 * Holds the same mutable view-model class-name string as CategoryVmNames.
 */
package app.categoryselect;

public abstract class CategoryVmNamesAlt {
    public static String vmClassName = "com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel";
}
