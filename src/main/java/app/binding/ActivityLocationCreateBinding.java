/*
 * Holds direct references to the views of the location-create activity layout: map, address,
 * phone, website, country and category views. inflate builds the tree from
 * R.layout.activity_location_create and hands it to bind. bind resolves every child by id, wraps
 * the two included layouts in BaseLoadingBinding and ToolbarBinding, and passes all of them to the
 * private constructor. Lookups run in id order rather than field order, and the first id not found
 * stops the process with a NullPointerException naming it. The root is held privately and exposed
 * only through getRoot, typed as LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.form.view.FormTextField;
import com.meltatra.longtunman.feature.locationCreate.view.LocationCategorySummaryView;
import com.meltatra.longtunman.feature.locationCreate.view.LocationPreviewShortView;
import com.meltatra.longtunman.view.CustomCountryPicker;
import com.meltatra.longtunman.view.PrintableEditText;
import com.meltatra.longtunman.view.map.PinLocationMapView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLocationCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Bound from R.id.vAdditionalLocationInfo. Like most fields here, the layout id and the
   * constructor parameter name differ, so match views by id, not by name.
   */
  @NonNull
  public final LinearLayoutCompat vAdditionalLocationInfo;

  @NonNull
  public final LocationCategorySummaryView categorySummary;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final CustomCountryPicker countryPicker;

  /**
   * A ConstraintLayout Guideline bound from R.id.glCenter; it positions sibling views and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final EmptyUITemplateView vEmptyMap;

  /**
   * phoneNumberInput and websiteInput come from R.id.edtPhoneNumber and R.id.edtWebsite.
   */
  @NonNull
  public final PrintableEditText phoneNumberInput;

  @NonNull
  public final PrintableEditText websiteInput;

  /**
   * A ConstraintLayout Group bound from R.id.gMap. Setting its visibility changes the visibility
   * of every view it references, and the layout defines which views those are.
   */
  @NonNull
  public final Group gMap;

  /**
   * Wraps the include at R.id.includeProgressBar, so its children are reached through this nested
   * binding.
   */
  @NonNull
  public final BaseLoadingBinding progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialButton buttonSelectLocation;

  /**
   * Bound from R.id.vInput; the constructor names it addressInput.
   */
  @NonNull
  public final FormTextField vInput;

  @NonNull
  public final PinLocationMapView vMap;

  /**
   * mapContainer and pinIcon come from R.id.vMapContainer and R.id.vPin.
   */
  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final LocationPreviewShortView vPreview;

  /**
   * Parameters arrive in field order, which differs from the lookup order in bind. Swapping two
   * arguments of the same type, such as the two PrintableEditText or the two LinearLayoutCompat
   * arguments, would compile and silently cross the fields.
   */
  private ActivityLocationCreateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView addressText, @NonNull LinearLayoutCompat additionalInfoContainer,
      @NonNull LocationCategorySummaryView categorySummary, @NonNull LinearLayoutCompat container,
      @NonNull CustomCountryPicker countryPicker, @NonNull Guideline centerGuideline,
      @NonNull EmptyUITemplateView emptyMap, @NonNull PrintableEditText phoneNumberInput,
      @NonNull PrintableEditText websiteInput, @NonNull Group mapGroup,
      @NonNull BaseLoadingBinding progressBar, @NonNull ToolbarBinding toolbar,
      @NonNull MaterialButton selectLocationButton, @NonNull FormTextField addressInput,
      @NonNull PinLocationMapView map, @NonNull CardView mapContainer, @NonNull ImageView pinIcon,
      @NonNull LocationPreviewShortView preview) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.vAdditionalLocationInfo = additionalInfoContainer;
    this.categorySummary = categorySummary;
    this.container = container;
    this.countryPicker = countryPicker;
    this.centerGuideline = centerGuideline;
    this.vEmptyMap = emptyMap;
    this.phoneNumberInput = phoneNumberInput;
    this.websiteInput = websiteInput;
    this.gMap = mapGroup;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.buttonSelectLocation = selectLocationButton;
    this.vInput = addressInput;
    this.vMap = map;
    this.mapContainer = mapContainer;
    this.pinIcon = pinIcon;
    this.vPreview = preview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only shapes layout params. The explicit addView below does
    // the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationCreateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups follow the ids in alphabetical order. If both this button and a later view are
      // absent, only R.id.buttonSelectLocation is reported.
      id = R.id.buttonSelectLocation;
      MaterialButton selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CustomCountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      PrintableEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.edtWebsite;
      PrintableEditText websiteInput = ViewBindings.findChildViewById(rootView, id);
      if (websiteInput == null) {
        break missingId;
      }

      id = R.id.gMap;
      Group mapGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapGroup == null) {
        break missingId;
      }

      id = R.id.glCenter;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // Found as a plain View because it is an include. Only after the null check is it handed to
      // BaseLoadingBinding.bind, which builds the nested binding from it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      BaseLoadingBinding binding_progressBar = BaseLoadingBinding.bind(progressBar);

      id = R.id.includeToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.vAdditionalLocationInfo;
      LinearLayoutCompat additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.vCategory;
      LocationCategorySummaryView categorySummary = ViewBindings.findChildViewById(rootView, id);
      if (categorySummary == null) {
        break missingId;
      }

      id = R.id.vContainer;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vEmptyMap;
      EmptyUITemplateView emptyMap = ViewBindings.findChildViewById(rootView, id);
      if (emptyMap == null) {
        break missingId;
      }

      id = R.id.vInput;
      FormTextField addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.vMap;
      PinLocationMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.vMapContainer;
      CardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.vPin;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.vPreview;
      LocationPreviewShortView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. The argument order here must match
      // the constructor's parameter list, not the lookup order above.
      return new ActivityLocationCreateBinding((LinearLayoutCompat) rootView, addressText,
          additionalInfoContainer, categorySummary, container, countryPicker, centerGuideline,
          emptyMap, phoneNumberInput, websiteInput, mapGroup, binding_progressBar, binding_toolbar,
          selectLocationButton, addressInput, map, mapContainer, pinIcon, preview);
    }
    // getResourceName gives the full package:type/entry name. For example, for a missing vPin the
    // message ends in :id/vPin after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
