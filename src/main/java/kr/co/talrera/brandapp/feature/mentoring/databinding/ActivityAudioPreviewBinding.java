/*
 * Exposes the nine ID-bearing views of the activity_audio_preview layout as final fields. Callers
 * obtain an instance from the static inflate overloads, which inflate that layout, or from the
 * bind overloads, which wrap an already inflated view. Every path ends in ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. ActivityAudioPreviewBindingImpl finds
 * the views and passes them to the protected constructor.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.talrera.brandapp.feature.mentoring.R;

public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayer;

  @NonNull
  public final RelativeLayout btnLeave;

  @NonNull
  public final AppCompatImageView btnToggleMic;

  @NonNull
  public final TextView enterRoom;

  @NonNull
  public final RelativeLayout iconMicBackground;

  @NonNull
  public final LottieAnimationView lottieAmplitude;

  @NonNull
  public final TextView tvAudioCheck;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionDetail;

  /**
   * Parameters follow the alphabetical field order, not the layout's view order. They are
   * positional, so swapping two same-typed views such as the TextViews would still compile.
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ActivityAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayer, RelativeLayout btnLeave, AppCompatImageView btnToggleMic,
      TextView enterRoom, RelativeLayout iconMicBackground, LottieAnimationView lottieAmplitude,
      TextView tvAudioCheck, TextView tvDescription, TextView tvDescriptionDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayer = bottomLayer;
    this.btnLeave = btnLeave;
    this.btnToggleMic = btnToggleMic;
    this.enterRoom = enterRoom;
    this.iconMicBackground = iconMicBackground;
    this.lottieAmplitude = lottieAmplitude;
    this.tvAudioCheck = tvAudioCheck;
    this.tvDescription = tvDescription;
    this.tvDescriptionDetail = tvDescriptionDetail;
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root element's layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. inflateInternal inflates R.layout.activity_audio_preview and
    // returns the binding typed for it.
    return ViewDataBinding.<ActivityAudioPreviewBinding>inflateInternal(inflater, R.layout.activity_audio_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAudioPreviewBinding>inflateInternal(inflater, R.layout.activity_audio_preview, null, false, component);
  }

  public static ActivityAudioPreviewBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component and does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of
    // activity_audio_preview.
    return (ActivityAudioPreviewBinding)bind(component, view, R.layout.activity_audio_preview);
  }
}
