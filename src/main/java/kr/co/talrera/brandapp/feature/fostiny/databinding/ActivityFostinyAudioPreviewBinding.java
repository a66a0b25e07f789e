/*
 * Holds typed references to the views of the audio preview layout, looked up once when the binding
 * is built. mapBindings walks the root view and fills an eight-slot array: slot 0 is the root, and
 * slots 1 to 7 are the views whose ids are registered in sViewsWithIds. The layout has no
 * variables or expressions, so the update hooks do nothing and report no pending work.
 */
package kr.co.talrera.brandapp.feature.fostiny.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.fostiny.R;

/** Binding of activity_fostiny_audio_preview (no variables). */
public class ActivityFostinyAudioPreviewBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array. These indexes must match the slots read
   * in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lottieAmplitude, 1);
    sViewsWithIds.put(R.id.tvAudioCheck, 2);
    sViewsWithIds.put(R.id.tvDescription, 3);
    sViewsWithIds.put(R.id.btnLeave, 4);
    sViewsWithIds.put(R.id.iconMicBackground, 5);
    sViewsWithIds.put(R.id.btnToggleMic, 6);
    sViewsWithIds.put(R.id.enterRoom, 7);
  }

  @NonNull
  public final LottieAnimationView lottieAmplitude;

  @NonNull
  public final TextView tvAudioCheck;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RelativeLayout btnLeave;

  @NonNull
  public final RelativeLayout iconMicBackground;

  @NonNull
  public final AppCompatImageView btnToggleMic;

  @NonNull
  public final TextView enterRoom;

  public ActivityFostinyAudioPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven id views. The null argument means there are no included
    // layouts to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityFostinyAudioPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, because nothing in the layout is data-bound.
    super(bindingComponent, root, 0);
    this.lottieAmplitude = (LottieAnimationView) bindings[1];
    this.tvAudioCheck = (TextView) bindings[2];
    this.tvDescription = (TextView) bindings[3];
    this.btnLeave = (RelativeLayout) bindings[4];
    this.iconMicBackground = (RelativeLayout) bindings[5];
    this.btnToggleMic = (AppCompatImageView) bindings[6];
    this.enterRoom = (TextView) bindings[7];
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
    // Returns false for every id, because the layout declares no variables.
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
