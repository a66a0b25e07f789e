/*
 * Holds typed references to the views of the audio room layout, resolved once when the binding is
 * built. mapBindings fills an eighteen-slot array, with slot 0 as the root and the other slots
 * taken from the ids in sViewsWithIds. The private constructor casts each slot to its view type.
 * mainLayer is read from slot 0, so it refers to the root itself. With no variables or
 * expressions, the update hooks do nothing and report no pending work.
 */
package kr.co.talrera.brandapp.feature.fostiny.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.fostiny.R;

/** Binding of activity_fostiny_audioroom (no variables). */
public class ActivityFostinyAudioroomBinding extends ViewDataBinding {
  /**
   * Maps each view id to a slot index in the bindings array. The constructor reads views back by
   * these indexes, so an index changed here must also change there, or a cast fails at
   * construction.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mainLayer, 1);
    sViewsWithIds.put(R.id.imgProfile, 2);
    sViewsWithIds.put(R.id.thumbName, 3);
    sViewsWithIds.put(R.id.tvTimer, 4);
    sViewsWithIds.put(R.id.tvMessage, 5);
    sViewsWithIds.put(R.id.layerPostPayMessage, 6);
    sViewsWithIds.put(R.id.tvPostPayMessage, 7);
    sViewsWithIds.put(R.id.tvPostPayTime, 8);
    sViewsWithIds.put(R.id.tvPostPayPrice, 9);
    sViewsWithIds.put(R.id.tvPostPayExtraTimeMessage, 10);
    sViewsWithIds.put(R.id.layerSoundButton, 11);
    sViewsWithIds.put(R.id.btnSoundButton, 12);
    sViewsWithIds.put(R.id.tvSoundButton, 13);
    sViewsWithIds.put(R.id.btnMicButton, 14);
    sViewsWithIds.put(R.id.layerLeaveButton, 15);
    sViewsWithIds.put(R.id.btnLeave, 16);
    sViewsWithIds.put(R.id.layerLoading, 17);
  }

  @NonNull
  public final ConstraintLayout mainLayer;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView thumbName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinearLayout layerPostPayMessage;

  @NonNull
  public final TextView tvPostPayMessage;

  @NonNull
  public final TextView tvPostPayTime;

  @NonNull
  public final TextView tvPostPayPrice;

  @NonNull
  public final TextView tvPostPayExtraTimeMessage;

  @NonNull
  public final LinearLayout layerSoundButton;

  @NonNull
  public final ImageView btnSoundButton;

  @NonNull
  public final TextView tvSoundButton;

  @NonNull
  public final ImageView btnMicButton;

  @NonNull
  public final LinearLayout layerLeaveButton;

  @NonNull
  public final ImageView btnLeave;

  @NonNull
  public final FrameLayout layerLoading;

  public ActivityFostinyAudioroomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots, covering the root and indexes 1 to 17. The null argument means no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ActivityFostinyAudioroomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, because the layout binds no data.
    super(bindingComponent, root, 0);
    // Slot 0 always holds the root view passed to mapBindings, which is cast to ConstraintLayout
    // here.
    this.mainLayer = (ConstraintLayout) bindings[0];
    this.imgProfile = (ImageView) bindings[2];
    this.thumbName = (TextView) bindings[3];
    this.tvTimer = (TextView) bindings[4];
    this.tvMessage = (TextView) bindings[5];
    this.layerPostPayMessage = (LinearLayout) bindings[6];
    this.tvPostPayMessage = (TextView) bindings[7];
    this.tvPostPayTime = (TextView) bindings[8];
    this.tvPostPayPrice = (TextView) bindings[9];
    this.tvPostPayExtraTimeMessage = (TextView) bindings[10];
    this.layerSoundButton = (LinearLayout) bindings[11];
    this.btnSoundButton = (ImageView) bindings[12];
    this.tvSoundButton = (TextView) bindings[13];
    this.btnMicButton = (ImageView) bindings[14];
    this.layerLeaveButton = (LinearLayout) bindings[15];
    this.btnLeave = (ImageView) bindings[16];
    this.layerLoading = (FrameLayout) bindings[17];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean hasPendingBindings() {
    // There are never pending bindings, because executeBindings has nothing to apply.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id, because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever treated as requiring a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
