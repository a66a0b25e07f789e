/*
 * Declares the keyword-row layout's binding: three public view references plus two bindable
 * variables, a `SearchViewModel` and a `KeywordModel`. The setters are abstract, and the subclass
 * implements them to mark views dirty and schedule a rebind. The static `inflate` and `bind`
 * overloads either create the row from R.layout.layout_keyword or attach to an existing view. The
 * forms without a component pass the default data binding component on to the forms that take one.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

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

import kr.co.talrera.brandapp.feature.messenger.R;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel;
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel;

@SuppressWarnings("unchecked")
public abstract class LayoutKeywordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton bookmarkButton;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView timeTextView;

    /**
     * Stored by the subclass setter; the getter returns it as set, null until then.
     */
    @Bindable
    protected SearchViewModel mViewModel;
    @Bindable
    protected KeywordModel mKeywordModel;

    /**
     * The subclass passes views it has already pulled from the mapped binding array. They are
     * stored unchanged here and never reassigned.
     */
    protected LayoutKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton bookmarkButton
        , RelativeLayout container
        , TextView timeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkButton = bookmarkButton;
        this.container = container;
        this.timeTextView = timeTextView;
    }
    /**
     * The implementation stores the value, flags it dirty and requests a rebind rather than
     * updating views directly.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setKeywordModel(@Nullable KeywordModel KeywordModel);
    @Nullable
    public KeywordModel getKeywordModel() {
        return mKeywordModel;
    }

    /**
     * Delegates with the default component so callers need not supply one.
     */
    @NonNull
    public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `inflateInternal` inflates the layout and returns the binding created for it; the cast
        // relies on that binding being this type.
        return (LayoutKeywordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyword, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is created detached and must be added to a container by
        // the caller.
        return (LayoutKeywordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyword, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout instead of creating a new one.
     */
    public static LayoutKeywordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutKeywordBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutKeywordBinding) ViewDataBinding.bind(component, view, R.layout.layout_keyword);
    }
}
