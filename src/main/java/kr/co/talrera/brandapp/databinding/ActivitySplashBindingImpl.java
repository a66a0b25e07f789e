/*
 * Supplies the concrete splash binding: mapBindings fills three slots from the inflated tree, slot
 * 0 with the root and slots 1 and 2 through viewIndexes, and the constructor passes them up. The
 * dirty-flag methods track a pending rebind, though executeBindings sets no view values.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obleria.sdk.ads.splash.ObleRiaSplashAdView;

import kr.co.talrera.brandapp.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.obleria_logo, 1);
    viewIndexes.put(R.id.obleria_splash_ad, 2);
  }

  /**
   * All bits are set at start; invalidateAll narrows it to one bit, executeBindings clears it, and
   * hasPendingBindings reports true until then.
   */
  private long mDirtyFlags = -1L;

  public ActivitySplashBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexes));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ObleRiaSplashAdView) bindings[2]
        );

    this.main.setTag(null);

    // setRootTag stores this binding on root so it can be fetched from the view later;
    // invalidateAll then schedules the first binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Stores nothing and returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
