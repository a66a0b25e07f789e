/*
 * Binds the memo dialog layout and exposes its close button, memo editor and character counter as
 * fields. mapBindings fills a four-entry array in which slot 0 is the root and slots 1 to 3 are
 * the ids in the table. With no variables, every binding method is a no-op.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.mentoring.R;

/** Binding of dialog_memo (no variables). */
public class DialogMemoBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnCloseMemo, 1);
    sViewsWithIds.put(R.id.memoEditText, 2);
    sViewsWithIds.put(R.id.tvMemoTextCount, 3);
  }

  @NonNull
  public final TextView btnCloseMemo;

  @NonNull
  public final EditText memoEditText;

  @NonNull
  public final TextView tvMemoTextCount;

  public DialogMemoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 here must be one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogMemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnCloseMemo = (TextView) bindings[1];
    this.memoEditText = (EditText) bindings[2];
    this.tvMemoTextCount = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since nothing can become dirty without variables.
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
