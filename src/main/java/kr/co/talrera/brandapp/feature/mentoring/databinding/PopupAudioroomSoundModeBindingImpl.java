/*
 * Implements the sound mode popup binding by finding its views through an id-to-slot table and
 * doing nothing further on rebind, because the layout binds no expressions. The constructor maps
 * the hierarchy into twelve slots, passes slots 1 to 11 to the base class and keeps slot 0 as the
 * root LinearLayout. The dirty mask only records whether a rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.mentoring.R;

public class PopupAudioroomSoundModeBindingImpl extends PopupAudioroomSoundModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each layout id maps to the slot that mapBindings fills for that view. The indices must match
    // the casts in the private constructor; for example, R.id.btnCallMode goes to slot 7, which
    // becomes btnCallMode.
    sViewsWithIds = new SparseIntArray();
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

  @NonNull
  private final LinearLayout rootLayout;

  public PopupAudioroomSoundModeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: slot 0 holds the root, which is found without an id entry, and slots 1 to 11
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PopupAudioroomSoundModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[1]
        , (View) bindings[4]
        , (View) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag registers this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables; it only makes hasPendingBindings
        // return true until the next executeBindings.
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
    // With no variables defined, any id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
