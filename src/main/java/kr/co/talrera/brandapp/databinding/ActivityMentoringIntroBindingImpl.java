/*
 * Fills the mentoring intro binding's fields from an inflated view tree using a fixed ID-to-slot
 * table. mapBindings places the 14 identified views into slots 1 to 14 of a 15-slot array, and
 * slot 0 holds the root LinearLayout. The constructor casts each slot to the parent's field type.
 * The binding holds no variables, so the dirty flag set during construction is simply cleared by
 * the first executeBindings.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talrera.brandapp.R;

public class ActivityMentoringIntroBindingImpl extends ActivityMentoringIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table. For example, R.id.recyclerviewAudio lands in bindings[14] and
        // becomes the parent's recyclerviewAudio field.
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.createRoom, 3);
        sViewsWithIds.put(R.id.enterCodeScreen, 4);
        sViewsWithIds.put(R.id.emptyContatiner, 5);
        sViewsWithIds.put(R.id.roomsContatiner, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.mainAudioContainer, 8);
        sViewsWithIds.put(R.id.menuAudio, 9);
        sViewsWithIds.put(R.id.createRoomAudio, 10);
        sViewsWithIds.put(R.id.enterCodeScreenAudio, 11);
        sViewsWithIds.put(R.id.emptyContatinerAudio, 12);
        sViewsWithIds.put(R.id.roomsContatinerAudio, 13);
        sViewsWithIds.put(R.id.recyclerviewAudio, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMentoringIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped IDs plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMentoringIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent constructor's parameter order; a slot holding a view of
        // another class throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            );
        // The root here is a LinearLayout, which contains the two ConstraintLayout containers.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; nothing finer is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id without storing it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
