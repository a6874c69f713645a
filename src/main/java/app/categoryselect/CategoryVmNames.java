/*
 * Holds one mutable static string, a fully qualified view-model class name.
 */
package app.categoryselect;

public abstract class CategoryVmNames {
    public static String vmClassName = "com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel";

}
