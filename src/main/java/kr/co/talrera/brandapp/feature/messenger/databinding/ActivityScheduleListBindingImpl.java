/*
 * Concrete binding for activity_schedule_list. One mapBindings call fills a five-slot array, with
 * the root in slot 0 and four id views in slots 1 to 4, and the private constructor casts each
 * slot into the parent's fields. Since no variables are declared, a one-bit dirty flag under
 * synchronized(this) is the whole binding state: it is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talrera.brandapp.feature.messenger.R;

public class ActivityScheduleListBindingImpl extends ActivityScheduleListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the put order, layerNav 1, backButton 2, underline 3 and productListView 4,
    // which differs from the parent's alphabetical parameter order.
    sViewsWithIds.put(R.id.layerNav, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.underline, 3);
    sViewsWithIds.put(R.id.productListView, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityScheduleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, the root plus four ids; the count must exceed the highest slot, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityScheduleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is backButton, slot 1 is layerNav, slot 4 is productListView and slot 3 is underline,
    // matching the ids above.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root ConstraintLayout's tag before setRootTag(root) records this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; setting it makes hasPendingBindings true until executeBindings
        // runs.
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
      // Returns true for any id, although no variable exists to store it in.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, since the views take no bound values.
        mDirtyFlags = 0;
    }
  }
}
