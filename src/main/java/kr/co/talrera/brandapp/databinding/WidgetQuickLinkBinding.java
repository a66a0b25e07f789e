/*
 * Binds the widget_quick_link layout to typed, non-null references for each named child view, so
 * callers reach its icons, labels, separator layers and button layouts without repeated ID
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * every child ID in a fixed order and builds the holder only if all are found; otherwise it throws
 * with the name of the first missing ID. getRoot returns the same RelativeLayout that was bound.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.ui.widget.R;

/**
 * Instances cannot change: every field is final and set once by the private constructor, which
 * only bind calls, so a holder never exists with a partial set of views.
 */
public final class WidgetQuickLinkBinding implements ViewBinding {
  /**
   * The view passed to bind, held as RelativeLayout because bind casts it; getRoot hands back this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null by construction: bind reaches the constructor only after
   * each lookup has returned a view.
   */
  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgDescription;

  @NonNull
  public final ImageView imgQuickMenuBg;

  @NonNull
  public final ImageView imgRecommend;

  @NonNull
  public final ImageView imgScrap;

  @NonNull
  public final ImageView imgSearchBg;

  @NonNull
  public final LinearLayout layerSeparator1;

  @NonNull
  public final LinearLayout layerSeparator2;

  @NonNull
  public final LinearLayout layerSeparator3;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvScrap;

  @NonNull
  public final ImageView widgetAppIcon;

  @NonNull
  public final LinearLayout widgetBtnApply;

  @NonNull
  public final LinearLayout widgetBtnBoard;

  @NonNull
  public final LinearLayout widgetBtnRecommend;

  @NonNull
  public final LinearLayout widgetBtnScrap;

  @NonNull
  public final ImageView widgetSearchIcon;

  @NonNull
  public final RelativeLayout widgetSearchLayout;

  @NonNull
  public final TextView widgetTvMsg;

  private WidgetQuickLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgApply,
      @NonNull ImageView imgDescription, @NonNull ImageView imgQuickMenuBg,
      @NonNull ImageView imgRecommend, @NonNull ImageView imgScrap, @NonNull ImageView imgSearchBg,
      @NonNull LinearLayout layerSeparator1, @NonNull LinearLayout layerSeparator2,
      @NonNull LinearLayout layerSeparator3, @NonNull TextView tvApply,
      @NonNull TextView tvDescription, @NonNull TextView tvRecommend, @NonNull TextView tvScrap,
      @NonNull ImageView widgetAppIcon, @NonNull LinearLayout widgetBtnApply,
      @NonNull LinearLayout widgetBtnBoard, @NonNull LinearLayout widgetBtnRecommend,
      @NonNull LinearLayout widgetBtnScrap, @NonNull ImageView widgetSearchIcon,
      @NonNull RelativeLayout widgetSearchLayout, @NonNull TextView widgetTvMsg) {
    this.rootView = rootView;
    this.imgApply = imgApply;
    this.imgDescription = imgDescription;
    this.imgQuickMenuBg = imgQuickMenuBg;
    this.imgRecommend = imgRecommend;
    this.imgScrap = imgScrap;
    this.imgSearchBg = imgSearchBg;
    this.layerSeparator1 = layerSeparator1;
    this.layerSeparator2 = layerSeparator2;
    this.layerSeparator3 = layerSeparator3;
    this.tvApply = tvApply;
    this.tvDescription = tvDescription;
    this.tvRecommend = tvRecommend;
    this.tvScrap = tvScrap;
    this.widgetAppIcon = widgetAppIcon;
    this.widgetBtnApply = widgetBtnApply;
    this.widgetBtnBoard = widgetBtnBoard;
    this.widgetBtnRecommend = widgetBtnRecommend;
    this.widgetBtnScrap = widgetBtnScrap;
    this.widgetSearchIcon = widgetSearchIcon;
    this.widgetSearchLayout = widgetSearchLayout;
    this.widgetTvMsg = widgetTvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so LayoutInflater has no container to
    // derive the root's layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the inflated root, and bind would then search and cast the wrong view. A given parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.widget_quick_link, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
      // is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQuickLinkBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it names exactly the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw below. The
    // label shares its name with the later local String, which Java allows because labels and
    // variables are separate namespaces.
    missingId: {
      id = R.id.img_apply;
      // findChildViewById searches below rootView for the ID; its generic result is checked
      // against ImageView on assignment, so a view with this ID of another class fails with
      // ClassCastException rather than returning null.
      ImageView imgApply = ViewBindings.findChildViewById(rootView, id);
      if (imgApply == null) {
        break missingId;
      }

      // Example: if img_apply is found but img_description is not, id is left as
      // R.id.img_description, the block exits, and none of the later IDs are searched.
      id = R.id.img_description;
      ImageView imgDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgDescription == null) {
        break missingId;
      }

      id = R.id.img_quick_menu_bg;
      ImageView imgQuickMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickMenuBg == null) {
        break missingId;
      }

      id = R.id.img_recommend;
      ImageView imgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommend == null) {
        break missingId;
      }

      id = R.id.img_scrap;
      ImageView imgScrap = ViewBindings.findChildViewById(rootView, id);
      if (imgScrap == null) {
        break missingId;
      }

      id = R.id.img_search_bg;
      ImageView imgSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBg == null) {
        break missingId;
      }

      id = R.id.layer_separator_1;
      LinearLayout layerSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (layerSeparator1 == null) {
        break missingId;
      }

      id = R.id.layer_separator_2;
      LinearLayout layerSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (layerSeparator2 == null) {
        break missingId;
      }

      id = R.id.layer_separator_3;
      LinearLayout layerSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (layerSeparator3 == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_scrap;
      TextView tvScrap = ViewBindings.findChildViewById(rootView, id);
      if (tvScrap == null) {
        break missingId;
      }

      id = R.id.widget_app_icon;
      ImageView widgetAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetAppIcon == null) {
        break missingId;
      }

      id = R.id.widget_btn_apply;
      LinearLayout widgetBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtnApply == null) {
        break missingId;
      }

      id = R.id.widget_btn_board;
      LinearLayout widgetBtnBoard = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtnBoard == null) {
        break missingId;
      }

      id = R.id.widget_btn_recommend;
      LinearLayout widgetBtnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtnRecommend == null) {
        break missingId;
      }

      id = R.id.widget_btn_scrap;
      LinearLayout widgetBtnScrap = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtnScrap == null) {
        break missingId;
      }

      id = R.id.widget_search_icon;
      ImageView widgetSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchIcon == null) {
        break missingId;
      }

      id = R.id.widget_search_layout;
      RelativeLayout widgetSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchLayout == null) {
        break missingId;
      }

      id = R.id.widget_tv_msg;
      TextView widgetTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (widgetTvMsg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the bound root itself to be a
      // RelativeLayout; any other root class throws ClassCastException even if all children were
      // found.
      return new WidgetQuickLinkBinding((RelativeLayout) rootView, imgApply, imgDescription,
          imgQuickMenuBg, imgRecommend, imgScrap, imgSearchBg, layerSeparator1, layerSeparator2,
          layerSeparator3, tvApply, tvDescription, tvRecommend, tvScrap, widgetAppIcon,
          widgetBtnApply, widgetBtnBoard, widgetBtnRecommend, widgetBtnScrap, widgetSearchIcon,
          widgetSearchLayout, widgetTvMsg);
    }
    // Turns the numeric ID into its package:type/name resource string for a readable message;
    // getResourceName throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, so a layout lacking
    // any required ID fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
