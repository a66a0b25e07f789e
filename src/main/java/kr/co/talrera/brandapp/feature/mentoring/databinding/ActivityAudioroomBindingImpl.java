/*
 * Binds the audio room layout. A static table gives each view id a slot index, and the constructor
 * hands the views found in those slots to the parent binding's fields. The layout has no
 * variables, so binding work reduces to dirty-flag bookkeeping: invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings only clears the flag. hasPendingBindings
 * reports whether that clearing has yet to happen.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class ActivityAudioroomBindingImpl extends ActivityAudioroomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, and the ids here fill slots 1 to 27, so the array
        // built by mapBindings needs 28 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayer, 1);
        sViewsWithIds.put(R.id.topLayerLeft, 2);
        sViewsWithIds.put(R.id.tvTimer, 3);
        sViewsWithIds.put(R.id.tvPreQuestion, 4);
        sViewsWithIds.put(R.id.tvMemo, 5);
        sViewsWithIds.put(R.id.topToolTipBackground, 6);
        sViewsWithIds.put(R.id.btnCloseToolTip, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.layerSolo, 9);
        sViewsWithIds.put(R.id.soloLottie, 10);
        sViewsWithIds.put(R.id.tvSoloThumName, 11);
        sViewsWithIds.put(R.id.tvSoloDisplayName, 12);
        sViewsWithIds.put(R.id.layerLeft, 13);
        sViewsWithIds.put(R.id.lottieLeft, 14);
        sViewsWithIds.put(R.id.tvLeftThumName, 15);
        sViewsWithIds.put(R.id.tvLeftDisplayName, 16);
        sViewsWithIds.put(R.id.layerRight, 17);
        sViewsWithIds.put(R.id.lottieRight, 18);
        sViewsWithIds.put(R.id.tvRightThumName, 19);
        sViewsWithIds.put(R.id.tvRightDisplayName, 20);
        sViewsWithIds.put(R.id.bottomLayer, 21);
        sViewsWithIds.put(R.id.buttonsCallContainer, 22);
        sViewsWithIds.put(R.id.iconSoundModeBackground, 23);
        sViewsWithIds.put(R.id.btnSoundMode, 24);
        sViewsWithIds.put(R.id.iconMicBackground, 25);
        sViewsWithIds.put(R.id.btnToggleMic, 26);
        sViewsWithIds.put(R.id.btnLeave, 27);
    }

    public ActivityAudioroomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array indexed by the slots above;
        // for example, bindings[3] holds the tvTimer view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAudioroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter order. Each slot is
        // cast to its view type, so a layout change that alters a view's class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[21]
            , (AppCompatImageView) bindings[7]
            , (RelativeLayout) bindings[27]
            , (AppCompatImageView) bindings[24]
            , (AppCompatImageView) bindings[26]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[23]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[9]
            , (LottieAnimationView) bindings[14]
            , (LottieAnimationView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        // The root in slot 0 becomes the mainLayer field; its own tag is cleared before setRootTag
        // records this binding on the root view.
        this.mainLayer.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set; at this point mDirtyFlags still holds its all-ones
        // initial value, which this call replaces with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use to
                // read and clear the flag.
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
        // There are no variables to store, so every id is reported as accepted and then ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a rebind only clears the flag under the lock; after that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
