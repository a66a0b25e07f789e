/*
 * Gives non-null typed handles to the views of the activity_search layout, along with static entry
 * points that create a binding for it. Callers can inflate the layout through one of the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with R.layout.activity_search. They
 * can also wrap a view that is already inflated with bind, which passes that same layout id to
 * ViewDataBinding.bind. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the real view objects through the
 * protected constructor, which stores each one in its final field.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talrera.brandapp.R;

/**
 * Exposes the search screen's top bar, keyword input, category filter, recent keyword list, career
 * and company result sections, and the no-data layer as public final fields. Callers reach them
 * directly instead of looking each one up by id.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final TextView btnCareerMore;

  @NonNull
  public final LinearLayout btnCategory;

  @NonNull
  public final TextView btnCompanyMore;

  @NonNull
  public final TextView btnRemoveAllKeyword;

  @NonNull
  public final AppCompatImageView btnSearchIcon;

  /**
   * Filled from the view with id R.id.carrerRecyclerView, as the slot table in
   * ActivitySearchBindingImpl shows. The field and the id share this spelling.
   */
  @NonNull
  public final RecyclerView carrerRecyclerView;

  @NonNull
  public final RecyclerView companyRecyclerView;

  @NonNull
  public final EditText editTextSearchKeyword;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final RecyclerView keywordRecyclerView;

  @NonNull
  public final LinearLayout layerCareerContent;

  @NonNull
  public final LinearLayout layerCareerCount;

  @NonNull
  public final LinearLayout layerCareerCountV2;

  @NonNull
  public final LinearLayout layerCareerRecyclerView;

  @NonNull
  public final LinearLayout layerCareerTotal;

  @NonNull
  public final LinearLayout layerCompanyContent;

  @NonNull
  public final LinearLayout layerCompanyCount;

  @NonNull
  public final LinearLayout layerCompanyCountV2;

  @NonNull
  public final LinearLayout layerCompanyRecyclerView;

  @NonNull
  public final LinearLayout layerFirstKeyword;

  @NonNull
  public final LinearLayout layerInit;

  @NonNull
  public final RelativeLayout layerMenuTab;

  @NonNull
  public final LinearLayout layerNoData;

  @NonNull
  public final LinearLayout layerTop;

  @NonNull
  public final LinearLayout layerTotalTab;

  @NonNull
  public final TextView tvCareerListCount;

  @NonNull
  public final TextView tvCareerListCountV2;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCompanyListCount;

  @NonNull
  public final TextView tvCompanyListCountV2;

  /**
   * Parameters come in order of field name, not layout order. Many of them share a type, such as
   * LinearLayout or TextView. A subclass that passes two of them in swapped positions still
   * compiles, but the fields then point at the wrong views.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView btnCancel, TextView btnCareerMore,
      LinearLayout btnCategory, TextView btnCompanyMore, TextView btnRemoveAllKeyword,
      AppCompatImageView btnSearchIcon, RecyclerView carrerRecyclerView,
      RecyclerView companyRecyclerView, EditText editTextSearchKeyword, ImageView filterArrow,
      RecyclerView keywordRecyclerView, LinearLayout layerCareerContent,
      LinearLayout layerCareerCount, LinearLayout layerCareerCountV2,
      LinearLayout layerCareerRecyclerView, LinearLayout layerCareerTotal,
      LinearLayout layerCompanyContent, LinearLayout layerCompanyCount,
      LinearLayout layerCompanyCountV2, LinearLayout layerCompanyRecyclerView,
      LinearLayout layerFirstKeyword, LinearLayout layerInit, RelativeLayout layerMenuTab,
      LinearLayout layerNoData, LinearLayout layerTop, LinearLayout layerTotalTab,
      TextView tvCareerListCount, TextView tvCareerListCountV2, TextView tvCategory,
      TextView tvCompanyListCount, TextView tvCompanyListCountV2) {
    // _localFieldCount sets how many observable slots the base class tracks.
    // ActivitySearchBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnCancel = btnCancel;
    this.btnCareerMore = btnCareerMore;
    this.btnCategory = btnCategory;
    this.btnCompanyMore = btnCompanyMore;
    this.btnRemoveAllKeyword = btnRemoveAllKeyword;
    this.btnSearchIcon = btnSearchIcon;
    this.carrerRecyclerView = carrerRecyclerView;
    this.companyRecyclerView = companyRecyclerView;
    this.editTextSearchKeyword = editTextSearchKeyword;
    this.filterArrow = filterArrow;
    this.keywordRecyclerView = keywordRecyclerView;
    this.layerCareerContent = layerCareerContent;
    this.layerCareerCount = layerCareerCount;
    this.layerCareerCountV2 = layerCareerCountV2;
    this.layerCareerRecyclerView = layerCareerRecyclerView;
    this.layerCareerTotal = layerCareerTotal;
    this.layerCompanyContent = layerCompanyContent;
    this.layerCompanyCount = layerCompanyCount;
    this.layerCompanyCountV2 = layerCompanyCountV2;
    this.layerCompanyRecyclerView = layerCompanyRecyclerView;
    this.layerFirstKeyword = layerFirstKeyword;
    this.layerInit = layerInit;
    this.layerMenuTab = layerMenuTab;
    this.layerNoData = layerNoData;
    this.layerTop = layerTop;
    this.layerTotalTab = layerTotalTab;
    this.tvCareerListCount = tvCareerListCount;
    this.tvCareerListCountV2 = tvCareerListCountV2;
    this.tvCategory = tvCategory;
    this.tvCompanyListCount = tvCompanyListCount;
    this.tvCompanyListCountV2 = tvCompanyListCountV2;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates the layout with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the inflater can also take layout parameters for the new view from it.
    // attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths end here. inflateInternal inflates R.layout.activity_search and
    // returns the binding made for it, cast to this type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent and
    // gets no layout parameters from one.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from activity_search, instead of inflating a new
   * one.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_search, which is the
    // layout id handed to ViewDataBinding.bind.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
