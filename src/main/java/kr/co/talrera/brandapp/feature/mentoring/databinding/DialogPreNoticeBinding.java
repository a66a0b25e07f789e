/*
 * Binds the pre-notice dialog layout and exposes the nickname text, the agree checkbox and the
 * close and confirm buttons as fields. mapBindings fills a five-entry array in which slot 0 is the
 * root and slots 1 to 4 follow the id table.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.mentoring.R;

/** Binding of dialog_pre_notice (no variables). */
public class DialogPreNoticeBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvNoticeNickname, 1);
    sViewsWithIds.put(R.id.ckbAgree, 2);
    sViewsWithIds.put(R.id.btnCloseNotice, 3);
    sViewsWithIds.put(R.id.btnConfirmNotice, 4);
  }

  @NonNull
  public final TextView tvNoticeNickname;

  @NonNull
  public final CheckBox ckbAgree;

  @NonNull
  public final Button btnCloseNotice;

  @NonNull
  public final Button btnConfirmNotice;

  public DialogPreNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is one more than the highest slot, which is 4 for btnConfirmNotice, so adding an id to the
    // table means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogPreNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The casts depend on the layout: if ckbAgree stopped being a CheckBox, construction would
    // throw a ClassCastException.
    this.tvNoticeNickname = (TextView) bindings[1];
    this.ckbAgree = (CheckBox) bindings[2];
    this.btnCloseNotice = (Button) bindings[3];
    this.btnConfirmNotice = (Button) bindings[4];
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
    // Returns false for every id, telling callers that no variable of that id exists here.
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
