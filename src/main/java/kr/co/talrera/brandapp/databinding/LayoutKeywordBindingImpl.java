/*
 * Binds a KeywordModel and a SearchViewModel to the layout_keyword row. Each setter stores its
 * variable, sets its dirty bit and requests a rebind. executeBindings then copies the keyword and
 * date strings into two text views and, on a full rebind, attaches two click listeners. Those
 * listeners route through _internalCallbackOnClick with source ids 1 and 2. That method reads the
 * current model and view model at click time and calls onClickKeyword or removeRecentKeyword. The
 * view model is never read in executeBindings, only on the click path.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talrera.brandapp.models.response.messenger.KeywordModel;
import kr.co.talrera.brandapp.ui.messenger.search.SearchViewModel;

public class LayoutKeywordBindingImpl extends LayoutKeywordBinding implements kr.co.talrera.brandapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The four slots are filled from the inflated tree: the
        // container root in slot 0, keyword text in 1, time text in 2 and bookmark button in 3.
        sViewsWithIds = null;
    }
    /**
     * Kept private, not in the base class, so only this binding sets its text and click listener.
     */
    @NonNull
    private final TextView keywordTextView;
    /**
     * Each listener wraps this binding and a source id. A click calls back into
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mKeywordClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBookmarkClickListener;

    public LayoutKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.bookmarkButton.setTag(null);
        this.container.setTag(null);
        this.keywordTextView = (TextView) bindings[1];
        this.keywordTextView.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the cases in _internalCallbackOnClick. Changing one without the
        // other sends clicks to the wrong action or to none.
        mKeywordClickListener = new kr.co.talrera.brandapp.generated.callback.OnClickListener(this, 1);
        mBookmarkClickListener = new kr.co.talrera.brandapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside the 0x5 mask, so after invalidateAll
                // the texts are refreshed in the same pass that attaches the listeners.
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
        boolean variableSet = true;
        // Id 1 selects the keyword model and id 4 the view model. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (1 == variableId) {
            setKeywordModel((kr.co.talrera.brandapp.models.response.messenger.KeywordModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((kr.co.talrera.brandapp.ui.messenger.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeywordModel(@Nullable kr.co.talrera.brandapp.models.response.messenger.KeywordModel KeywordModel) {
        this.mKeywordModel = KeywordModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread the keyword and date from the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable kr.co.talrera.brandapp.ui.messenger.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone schedules a pass that changes no view, because executeBindings tests
            // only 0x4 and 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setter that runs during this pass
            // sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeywordModel keywordModel = mKeywordModel;
        String keywordModelDate = null;
        String keywordModelKeyword = null;

        // 0x5 covers the model bit and the full-rebind bit. Example: after setKeywordModel alone,
        // dirtyFlags is 0x1, so the texts are rewritten but the listeners are not reattached.
        // After construction, dirtyFlags is 0x4, which matches both this block and the listener
        // block.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves both strings null, so both text views are cleared.
            if (keywordModel != null) {
                keywordModelDate = keywordModel.getDate();
                keywordModelKeyword = keywordModel.getKeyword();
            }
        }
        // listeners are attached once, on the full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.bookmarkButton.setOnClickListener(mBookmarkClickListener);
            this.keywordTextView.setOnClickListener(mKeywordClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text is set only when a model or full-rebind bit is present. A view-model-only
            // change (0x2) leaves the shown texts as they were.
            TextViewBindingAdapter.setText(this.keywordTextView, keywordModelKeyword);
            TextViewBindingAdapter.setText(this.timeTextView, keywordModelDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1: keyword text clicked, 2: bookmark button clicked
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // keywordModel
                KeywordModel keywordModel = mKeywordModel;
                // viewModel
                SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The model is passed even when it is null; only the view model is checked.
                    viewModel.onClickKeyword(keywordModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // keywordModel
                KeywordModel keywordModel = mKeywordModel;
                // viewModel
                SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // The keyword string is read from the model, so both values are required. A
                // missing model makes the bookmark click do nothing.
                if (viewModelJavaLangObjectNull && keywordModel != null) {
                    viewModel.removeRecentKeyword(keywordModel.getKeyword());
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
