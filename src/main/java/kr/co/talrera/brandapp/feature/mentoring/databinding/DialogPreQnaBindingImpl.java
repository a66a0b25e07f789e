/*
 * Binding for the pre-QnA dialog layout. It maps ten view ids into an eleven-slot array, with the
 * root ConstraintLayout in slot 0, and hands each slot to the base constructor as a typed field.
 * The layout has no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings change no view. mDirtyFlags only tracks whether a rebind is pending.
 * Construction ends with invalidateAll, which schedules one pass whose only effect is to clear
 * that flag.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.mentoring.R;

public class DialogPreQnaBindingImpl extends DialogPreQnaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at 1 because slot 0 is the root, which is why mapBindings is given 11. For
        // example, R.id.tvQna is stored at 8, so bindings[8] becomes tvQna.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preQnaPopupLayer, 1);
        sViewsWithIds.put(R.id.closeAreaLayer, 2);
        sViewsWithIds.put(R.id.bottomLayer, 3);
        sViewsWithIds.put(R.id.preQnaTopLayer, 4);
        sViewsWithIds.put(R.id.btnClosePreQna, 5);
        sViewsWithIds.put(R.id.noticeCenterLayer, 6);
        sViewsWithIds.put(R.id.preQnaScroll, 7);
        sViewsWithIds.put(R.id.tvQna, 8);
        sViewsWithIds.put(R.id.PreQnaBottomLayer, 9);
        sViewsWithIds.put(R.id.btnConfirmPreQna, 10);
    }

    public DialogPreQnaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogPreQnaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order. bindings[9]
        // comes first as PreQnaBottomLayer, and bindings[0] fills mainLayer in the sixth position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // mainLayer is the root, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.mainLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is a full-rebind request. It replaces the all-ones starting
                // value, and hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            // With nothing to bind, zeroing the flag under the lock is the whole effect of a
            // rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
