/*
 * Binds the activity_audio_preview layout by placing each ID-bearing view in a slot of the array
 * from mapBindings, then handing the slots to ActivityAudioPreviewBinding. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 9 come from the sViewsWithIds table. The layout declares no
 * variables or observables, so setVariable accepts anything, field changes are ignored and
 * executeBindings only clears the dirty flags.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.talrera.brandapp.feature.mentoring.R;

public class ActivityAudioPreviewBindingImpl extends ActivityAudioPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to its slot in the bindings array. For example, R.id.btnToggleMic maps to
        // 8, so bindings[8] is cast to AppCompatImageView below.
        sViewsWithIds.put(R.id.lottieAmplitude, 1);
        sViewsWithIds.put(R.id.tvAudioCheck, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvDescriptionDetail, 4);
        sViewsWithIds.put(R.id.bottomLayer, 5);
        sViewsWithIds.put(R.id.btnLeave, 6);
        sViewsWithIds.put(R.id.iconMicBackground, 7);
        sViewsWithIds.put(R.id.btnToggleMic, 8);
        sViewsWithIds.put(R.id.enterRoom, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAudioPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine mapped IDs, which is the size of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The arguments follow the superclass's alphabetical order, so
        // bottomLayer is passed first from slot 5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to root so it can be found
        // from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. For this layout, the rebind only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this layout uses, meaning everything is invalid.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when writing the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, since the layout has no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties are written. Clearing the flags makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
