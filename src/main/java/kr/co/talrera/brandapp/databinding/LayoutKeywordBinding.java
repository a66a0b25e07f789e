/*
 * Base binding for the layout_keyword row. It exposes the row's bookmark button, container and
 * time text view, plus two bindable variables: a KeywordModel and a SearchViewModel. The concrete
 * binding implements the abstract setters by storing the value in the protected field and
 * scheduling a rebind. The getters here only read those fields. The static inflate and bind
 * methods produce the binding for layout_keyword. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;
import kr.co.talrera.brandapp.models.response.messenger.KeywordModel;
import kr.co.talrera.brandapp.ui.messenger.search.SearchViewModel;

@SuppressWarnings("unchecked")
public abstract class LayoutKeywordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bookmarkButton;

  @NonNull
  public final RelativeLayout container;

  /**
   * Row data. It is read when the binding runs, to fill the keyword and time texts, and again when
   * a click is handled.
   */
  @Bindable
  protected KeywordModel mKeywordModel;

  /**
   * Receiver of both row clicks. While this is null, clicks on the row do nothing.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  @NonNull
  public final TextView timeTextView;

  protected LayoutKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton bookmarkButton, RelativeLayout container, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.container = container;
    this.timeTextView = timeTextView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the text views
   * change on the next binding pass, not during this call.
   */
  public abstract void setKeywordModel(@Nullable KeywordModel keywordModel);

  @Nullable
  public KeywordModel getKeywordModel() {
    return mKeywordModel;
  }

  /**
   * Setting only the view model updates no view. The new value is used the next time a click is
   * handled.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root with no parent layout
    // params applied.
    return ViewDataBinding.<LayoutKeywordBinding>inflateInternal(inflater, R.layout.layout_keyword, null, false, component);
  }

  @NonNull
  public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutKeywordBinding>inflateInternal(inflater, R.layout.layout_keyword, parent, attachToParent, component);
  }

  public static LayoutKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_keyword.
    return (LayoutKeywordBinding)bind(component, view, R.layout.layout_keyword);
  }
}
