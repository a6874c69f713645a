/*
 * Binds the view_boost_detail_info layout under a LinearLayout root. bind finds five children by
 * id: a TextView, three RowViews and a RoundedCornerLinearLayout. It stores them in final fields,
 * three of them renamed from their ids. The earliest child that cannot be found ends binding with
 * a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolteBexInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoostInfo;

  /**
   * Holds the RowView with id vBoostId.
   */
  @NonNull
  public final RowView boostIdRow;

  /**
   * Holds the RowView with id vCreatedDate.
   */
  @NonNull
  public final RowView createdDateRow;

  /**
   * Holds the RowView with id vObjective.
   */
  @NonNull
  public final RowView objectiveRow;

  /**
   * Found by id under the root, so it is a separate view from rootView despite the name.
   */
  @NonNull
  public final RoundedCornerLinearLayout vRoot;

  private SolteBexInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoostInfo,
      @NonNull RowView vBoostId, @NonNull RowView vCreatedDate, @NonNull RowView vObjective,
      @NonNull RoundedCornerLinearLayout vRoot) {
    this.rootView = rootView;
    this.tvBoostInfo = tvBoostInfo;
    this.boostIdRow = vBoostId;
    this.createdDateRow = vCreatedDate;
    this.objectiveRow = vObjective;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteBexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view with parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_boost_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteBexInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Checks run tvBoostInfo, vBoostId, vCreatedDate, vObjective, vRoot. For example, if
    // vCreatedDate is absent, vObjective and vRoot are never searched and vCreatedDate is the id
    // reported.
    missingId: {
      id = R.id.tvBoostInfo;
      TextView tvBoostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostInfo == null) {
        break missingId;
      }

      id = R.id.vBoostId;
      RowView vBoostId = ViewBindings.findChildViewById(rootView, id);
      if (vBoostId == null) {
        break missingId;
      }

      id = R.id.vCreatedDate;
      RowView vCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (vCreatedDate == null) {
        break missingId;
      }

      id = R.id.vObjective;
      RowView vObjective = ViewBindings.findChildViewById(rootView, id);
      if (vObjective == null) {
        break missingId;
      }

      id = R.id.vRoot;
      RoundedCornerLinearLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all five children were
      // resolved.
      return new SolteBexInfoBinding((LinearLayout) rootView, tvBoostInfo, vBoostId,
          vCreatedDate, vObjective, vRoot);
    }
    // id keeps the value of the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
