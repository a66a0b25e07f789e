/*
 * Presents the inflated dialog_alert_v2 root as a ViewDataBinding that binds nothing; it keeps no
 * fields, and every override below either does nothing or returns false.
 */
package kr.co.talrera.brandapp.libraries.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_alert_v2 as DataBinderMapperImpl creates it: the layout binds no variables.
 */
public class DialogAlertV2BindingImpl extends ViewDataBinding {
  public DialogAlertV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With 0 observable local fields, the base class has nothing to watch, matching onFieldChange
    // returning false.
    super(bindingComponent, root, 0);
    root.setTag(null);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
