/*
 * Concrete binding for activity_full_text. It resolves the three id views and the root
 * ConstraintLayout from one mapBindings call and passes them to the parent. Because the layout
 * declares no variables, binding reduces to a single dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each under the instance lock.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.messenger.R;

public class ActivityFullTextBindingImpl extends ActivityFullTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers 1 to 3 are indexes into the array that mapBindings fills; slot 0 is the root.
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.textView, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L marks all bits dirty from construction, before invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityFullTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFullTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the slot order matches the parameter order: 1 is backButton, 2 is divider, 3 is
    // textView.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind as the last step of construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value makes hasPendingBindings return true.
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can ever require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views; resetting to 0 only ends the pending state.
        mDirtyFlags = 0;
    }
  }
}
