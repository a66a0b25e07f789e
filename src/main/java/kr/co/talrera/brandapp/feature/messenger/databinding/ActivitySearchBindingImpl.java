/*
 * Binds the search screen layout's views into typed fields and has no data to bind. At
 * construction, the static ID table tells `mapBindings` which array slot each ID'd view goes into,
 * and the constructor hands those views to the superclass constructor. The dirty flag then only
 * tracks whether the first (empty) binding pass has run. `invalidateAll` sets that flag and
 * requests a rebind. `executeBindings` clears it, after which `hasPendingBindings` reports false.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talrera.brandapp.feature.messenger.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Null because this layout pulls in no included sub-layouts for `mapBindings` to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource ID to its slot in the array that `mapBindings` fills; the
     * constructor reads each view back from that slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 32 with none repeated; slot 0 is left for the root
        // `ConstraintLayout`, which is why the array size passed below is 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layerTop, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.editTextSearchKeyword, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnSearchIcon, 5);
        sViewsWithIds.put(R.id.layerMenuTab, 6);
        sViewsWithIds.put(R.id.btnCategory, 7);
        sViewsWithIds.put(R.id.tvCategory, 8);
        sViewsWithIds.put(R.id.filterArrow, 9);
        sViewsWithIds.put(R.id.layerInit, 10);
        sViewsWithIds.put(R.id.btnRemoveAllKeyword, 11);
        sViewsWithIds.put(R.id.keywordRecyclerView, 12);
        sViewsWithIds.put(R.id.layerFirstKeyword, 13);
        sViewsWithIds.put(R.id.layerTotalTab, 14);
        sViewsWithIds.put(R.id.layerCareerTotal, 15);
        sViewsWithIds.put(R.id.layerCareerCount, 16);
        sViewsWithIds.put(R.id.tvCareerListCount, 17);
        sViewsWithIds.put(R.id.layerCareerContent, 18);
        sViewsWithIds.put(R.id.btnCareerMore, 19);
        sViewsWithIds.put(R.id.layerCompanyCount, 20);
        sViewsWithIds.put(R.id.tvCompanyListCount, 21);
        sViewsWithIds.put(R.id.layerCompanyContent, 22);
        sViewsWithIds.put(R.id.btnCompanyMore, 23);
        sViewsWithIds.put(R.id.layerCareerRecyclerView, 24);
        sViewsWithIds.put(R.id.layerCareerCountV2, 25);
        sViewsWithIds.put(R.id.tvCareerListCountV2, 26);
        sViewsWithIds.put(R.id.carrerRecyclerView, 27);
        sViewsWithIds.put(R.id.layerCompanyRecyclerView, 28);
        sViewsWithIds.put(R.id.layerCompanyCountV2, 29);
        sViewsWithIds.put(R.id.tvCompanyListCountV2, 30);
        sViewsWithIds.put(R.id.companyRecyclerView, 31);
        sViewsWithIds.put(R.id.layerNoData, 32);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 must be greater than the highest slot used (32). A table entry pointing past
        // the array end would break the mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Each cast reads the
        // slot its ID was mapped to, so R.id.backButton → 2 arrives as bindings[2]. Arguments are
        // positional, so their order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[31]
            , (EditText) bindings[3]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (TextView) bindings[30]
            );
        // Slot 0 is the root view, which has no entry in the ID table.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the view can later be linked back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, labelled null in the mapping below.
                mDirtyFlags = 0x1L;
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
        // There are no layout variables, yet every ID is reported as accepted; a caller never
        // learns that a variable was ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, the pass only clears the flags so
            // `hasPendingBindings` turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
