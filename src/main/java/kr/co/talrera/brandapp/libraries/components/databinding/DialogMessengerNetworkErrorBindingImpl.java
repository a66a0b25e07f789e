/*
 * Binds the messenger network error layout, which has nothing to update. The constructor registers
 * no observed fields. Every ViewDataBinding hook either does nothing or answers false, so
 * executePendingBindings never finds work.
 */
package kr.co.talrera.brandapp.libraries.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_messenger_network_error as DataBinderMapperImpl creates it: the layout binds no variables.
 */
public class DialogMessengerNetworkErrorBindingImpl extends ViewDataBinding {
  public DialogMessengerNetworkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells ViewDataBinding there are no local observable fields, so onFieldChange has
    // nothing to react to and always answers false.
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
    // Every variable id is refused with false because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
