/*
 * Default-configuration binding for the speech-to-text search dialog. It maps eight view ids to
 * slots in a nine-element array and casts each slot into the matching base-class field. It leaves
 * layerSpeech null because this layout maps no view to it. The layout declares no variables or
 * observed fields, so setVariable, onFieldChange and executeBindings do no view work. mDirtyFlags
 * only records whether a rebind is pending. Construction ends with invalidateAll, which sets the
 * single flag and schedules a rebind that just clears it.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;

public class DialogSpeechToTextSearchBindingImpl extends DialogSpeechToTextSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, which is why ids start at 1 and mapBindings is asked for 9
        // slots. For example, R.id.tv_word goes to bindings[7] and becomes tvWord.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer_empty, 1);
        sViewsWithIds.put(R.id.layer_content, 2);
        sViewsWithIds.put(R.id.layer_title, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.img_recording, 5);
        sViewsWithIds.put(R.id.img_thumnail, 6);
        sViewsWithIds.put(R.id.tv_word, 7);
        sViewsWithIds.put(R.id.chip_group, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSpeechToTextSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSpeechToTextSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order. The 0 is the count of
        // observed local fields. The null fills layerSpeech.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root carry this binding instead of
        // whatever tag it had after inflation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind. It replaces the all-ones initial
                // value, and hasPendingBindings reports true until executeBindings zeroes it.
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
            // Clearing under the same lock as invalidateAll means a concurrent invalidation is
            // seen either before or after this reset, never half-applied.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
