/*
 * Supplies the concrete binding for the sound-mode popup. It assigns each view id an index in
 * sViewsWithIds, lets mapBindings fill a 12-slot array with slot 0 holding the root LinearLayout,
 * and passes those slots to the base constructor. The layout declares no variables and observes no
 * fields, so the dirty-flag bookkeeping tracks only a single "this" flag, and executeBindings
 * clears it without touching any view.
 */
package kr.co.talrera.brandapp.feature.fostiny.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.talrera.brandapp.feature.fostiny.R;

public class PopupFostinyAudioroomSoundModeBindingImpl extends PopupFostinyAudioroomSoundModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots run 1 to 11, and slot 0 is left
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layerSpeakerMode, 1);
        sViewsWithIds.put(R.id.imgCheckSpeakerMode, 2);
        sViewsWithIds.put(R.id.btnSpeakerMode, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.layerCallMode, 5);
        sViewsWithIds.put(R.id.imgCheckCallMode, 6);
        sViewsWithIds.put(R.id.btnCallMode, 7);
        sViewsWithIds.put(R.id.line_2, 8);
        sViewsWithIds.put(R.id.layerEarphoneMode, 9);
        sViewsWithIds.put(R.id.imgCheckEarphoneMode, 10);
        sViewsWithIds.put(R.id.btnEarphoneMode, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopupFostinyAudioroomSoundModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root plus the eleven id-mapped views, which matches indices 0 through 11
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupFostinyAudioroomSoundModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The slot order differs from the
        // parameter order. For example, R.id.btnCallMode was mapped to 7, so bindings[7] fills the
        // btnCallMode parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // The cast requires the layout's root to be a LinearLayout. Any other root type throws
        // ClassCastException here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later lookups of a binding for that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag (flag 0 in the mapping below), so this marks the whole
                // binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock used by invalidateAll and
            // hasPendingBindings, so a concurrent invalidate is not lost between check and reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this
    flag mapping end*/
}
