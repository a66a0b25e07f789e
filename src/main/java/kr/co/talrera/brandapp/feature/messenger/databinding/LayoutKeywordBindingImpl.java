/*
 * Binds one recent-keyword row. The keyword text and date come from `KeywordModel`, and taps are
 * sent to `SearchViewModel`. The setters OR bits into `mDirtyFlags` and request a rebind.
 * `executeBindings` then snapshots and clears those bits and writes only the views they cover. Two
 * click listeners built with source IDs 1 and 2 call back into `_internalCallbackOnClick`, which
 * reads the current variables at tap time. Tapping the keyword text selects it, and tapping the
 * bookmark button removes it.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talrera.brandapp.feature.messenger.BR;
import kr.co.talrera.brandapp.feature.messenger.generated.callback.OnClickListener;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel;
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel;

/**
 * Implementing the listener interface lets both generated click listeners route into one switch
 * keyed by source ID.
 */
public class LayoutKeywordBindingImpl extends LayoutKeywordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ID table is used because all four bound views are tagged in the layout, so
        // `mapBindings` locates them by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public LayoutKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the keyword text at 1, the time text at 2 and the
        // bookmark button at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.bookmarkButton.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, so the next pass attaches the listeners and clears the
                // texts. Model bits stay off until a setter runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable IDs are reported back as false.
        boolean variableSet = true;
        if (BR.keywordModel == variableId) {
            setKeywordModel((KeywordModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeywordModel(@Nullable KeywordModel KeywordModel) {
        this.mKeywordModel = KeywordModel;
        synchronized(this) {
            // Bit 0x1 covers `keywordModel`; it is ORed in, so bits already pending are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keywordModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 covers `viewModel`, but no view reads it during binding. The click handlers
            // fetch `mViewModel` only when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter that runs mid-pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeywordModel keywordModel = mKeywordModel;
        String keywordModelKeyword = null;
        String keywordModelDate = null;

        // 0x5 covers the model bit and the initial bit. After only `setViewModel` (0x2), neither
        // text block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves both strings null, and the text views are then set with
                // null.
                if (keywordModel != null) {
                    // read keywordModel.keyword
                    keywordModelKeyword = keywordModel.getKeyword();
                    // read keywordModel.date
                    keywordModelDate = keywordModel.getDate();
                }
        }
        // Listeners are attached only on a pass that carries bit 0x4, which is the first pass or
        // one after `invalidateAll`.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookmarkButton.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, keywordModelKeyword);
            TextViewBindingAdapter.setText(this.timeTextView, keywordModelDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                KeywordModel keywordModel = mKeywordModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                SearchViewModel viewModel = mViewModel;



                // With no view model the tap is ignored. A null `keywordModel` is still passed
                // through to `onClickKeyword`.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickKeyword(keywordModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                KeywordModel keywordModel = mKeywordModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                SearchViewModel viewModel = mViewModel;
                // keywordModel.keyword
                String keywordModelKeyword = null;
                // keywordModel != null
                boolean keywordModelJavaLangObjectNull = false;



                // Removal needs both the model and the view model. The keyword is read at tap
                // time, so it reflects the latest `setKeywordModel`.
                keywordModelJavaLangObjectNull = (keywordModel) != (null);
                if (keywordModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        keywordModelKeyword = keywordModel.getKeyword();

                        viewModel.removeRecentKeyword(keywordModelKeyword);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keywordModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
