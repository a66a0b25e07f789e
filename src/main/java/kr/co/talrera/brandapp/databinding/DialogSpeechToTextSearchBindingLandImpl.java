/*
 * Landscape binding for the speech-to-text search dialog. It fills the same base fields as the
 * default implementation, except that it supplies layerSpeech and leaves chipGroup null, because
 * this layout maps no chip group id. Eight ids are mapped into a nine-slot array, with the root in
 * slot 0. The binding has no variables, so its only state is mDirtyFlags. invalidateAll sets that
 * state, and executeBindings clears it without touching any view.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;

public class DialogSpeechToTextSearchBindingLandImpl extends DialogSpeechToTextSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering here differs from the default variant: layer_speech takes slot 5, which shifts
        // img_recording to 6, img_thumnail to 7 and tv_word to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer_empty, 1);
        sViewsWithIds.put(R.id.layer_content, 2);
        sViewsWithIds.put(R.id.layer_title, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.layer_speech, 5);
        sViewsWithIds.put(R.id.img_recording, 6);
        sViewsWithIds.put(R.id.img_thumnail, 7);
        sViewsWithIds.put(R.id.tv_word, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSpeechToTextSearchBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSpeechToTextSearchBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first null is chipGroup. Each later cast must use this file's slot numbers; for
        // example, bindings[6] is the LottieAnimationView here, not bindings[5].
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root hold this binding in place of
        // its inflation tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x1 is the only flag this binding defines. Setting it keeps
                // hasPendingBindings true until the scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with before invalidateAll runs.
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
            // No bindings exist for this layout, so resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
