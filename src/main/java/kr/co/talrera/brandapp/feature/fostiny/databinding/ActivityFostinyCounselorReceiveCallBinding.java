/*
 * Exposes the thumbName and btnCall TextViews of its layout. The public constructor has
 * mapBindings walk root into a three-slot array, with root in slot 0 and each view in
 * sViewsWithIds at its mapped slot. The private constructor casts slots 1 and 2 into the final
 * fields, clears the root's tag and calls setRootTag. With no variables, the update overrides do
 * nothing.
 */
package kr.co.talrera.brandapp.feature.fostiny.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.fostiny.R;

/** Binding of activity_fostiny_counselor_receive_call (no variables). */
public class ActivityFostinyCounselorReceiveCallBinding extends ViewDataBinding {
  /**
   * Slot numbers here must stay below the size 3 passed to mapBindings, because slot 0 holds the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.thumbName, 1);
    sViewsWithIds.put(R.id.btnCall, 2);
  }

  @NonNull
  public final TextView thumbName;

  @NonNull
  public final TextView btnCall;

  public ActivityFostinyCounselorReceiveCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityFostinyCounselorReceiveCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.thumbName = (TextView) bindings[1];
    this.btnCall = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
