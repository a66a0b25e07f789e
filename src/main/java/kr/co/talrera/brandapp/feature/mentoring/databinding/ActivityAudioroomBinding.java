/*
 * Exposes the 28 ID-bearing views of the activity_audioroom layout as final fields. The static
 * inflate overloads inflate that layout, and the bind overloads wrap an already inflated view.
 * Both paths go through ViewDataBinding, with DataBindingUtil's default component unless one is
 * supplied. A concrete subclass finds each view and passes it to the protected constructor in
 * alphabetical field order.
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public abstract class ActivityAudioroomBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked NonNull, and is assigned exactly once in the constructor.
   */
  @NonNull
  public final ConstraintLayout bottomLayer;

  @NonNull
  public final AppCompatImageView btnCloseToolTip;

  @NonNull
  public final RelativeLayout btnLeave;

  @NonNull
  public final AppCompatImageView btnSoundMode;

  @NonNull
  public final AppCompatImageView btnToggleMic;

  @NonNull
  public final LinearLayout buttonsCallContainer;

  @NonNull
  public final RelativeLayout iconMicBackground;

  @NonNull
  public final RelativeLayout iconSoundModeBackground;

  /**
   * layerLeft, layerRight and layerSolo form parallel Left, Right and Solo sets with the matching
   * Lottie views and the DisplayName and ThumName TextViews declared further down.
   */
  @NonNull
  public final FrameLayout layerLeft;

  @NonNull
  public final FrameLayout layerRight;

  @NonNull
  public final FrameLayout layerSolo;

  /**
   * A LottieAnimationView, which callers drive through that library's own animation API.
   */
  @NonNull
  public final LottieAnimationView lottieLeft;

  @NonNull
  public final LottieAnimationView lottieRight;

  @NonNull
  public final ConstraintLayout mainLayer;

  @NonNull
  public final LottieAnimationView soloLottie;

  /**
   * topLayer, topLayerLeft and topToolTipBackground are separate ConstraintLayouts from mainLayer
   * and bottomLayer, so they can be addressed on their own.
   */
  @NonNull
  public final ConstraintLayout topLayer;

  @NonNull
  public final ConstraintLayout topLayerLeft;

  @NonNull
  public final ConstraintLayout topToolTipBackground;

  /**
   * The TextView fields from here to tvTimer share one type, so passing them to the constructor in
   * the wrong order would compile without error.
   */
  @NonNull
  public final TextView tvLeftDisplayName;

  @NonNull
  public final TextView tvLeftThumName;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPreQuestion;

  @NonNull
  public final TextView tvRightDisplayName;

  @NonNull
  public final TextView tvRightThumName;

  @NonNull
  public final TextView tvSoloDisplayName;

  @NonNull
  public final TextView tvSoloThumName;

  @NonNull
  public final TextView tvTimer;

  /**
   * There are 28 positional parameters in alphabetical field order. A subclass must cast each
   * bound view to the declared type and pass it in exactly this order, or a field will point at
   * the wrong view.
   */
  protected ActivityAudioroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayer, AppCompatImageView btnCloseToolTip, RelativeLayout btnLeave,
      AppCompatImageView btnSoundMode, AppCompatImageView btnToggleMic,
      LinearLayout buttonsCallContainer, RelativeLayout iconMicBackground,
      RelativeLayout iconSoundModeBackground, FrameLayout layerLeft, FrameLayout layerRight,
      FrameLayout layerSolo, LottieAnimationView lottieLeft, LottieAnimationView lottieRight,
      ConstraintLayout mainLayer, LottieAnimationView soloLottie, ConstraintLayout topLayer,
      ConstraintLayout topLayerLeft, ConstraintLayout topToolTipBackground,
      TextView tvLeftDisplayName, TextView tvLeftThumName, TextView tvMemo, TextView tvMessage,
      TextView tvPreQuestion, TextView tvRightDisplayName, TextView tvRightThumName,
      TextView tvSoloDisplayName, TextView tvSoloThumName, TextView tvTimer) {
    // _localFieldCount is forwarded as given and tells ViewDataBinding how many observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into its field of the same name. Adding a view to the
    // layout means adding a field, a parameter and an assignment together.
    this.bottomLayer = bottomLayer;
    this.btnCloseToolTip = btnCloseToolTip;
    this.btnLeave = btnLeave;
    this.btnSoundMode = btnSoundMode;
    this.btnToggleMic = btnToggleMic;
    this.buttonsCallContainer = buttonsCallContainer;
    this.iconMicBackground = iconMicBackground;
    this.iconSoundModeBackground = iconSoundModeBackground;
    this.layerLeft = layerLeft;
    this.layerRight = layerRight;
    this.layerSolo = layerSolo;
    this.lottieLeft = lottieLeft;
    this.lottieRight = lottieRight;
    this.mainLayer = mainLayer;
    this.soloLottie = soloLottie;
    this.topLayer = topLayer;
    this.topLayerLeft = topLayerLeft;
    this.topToolTipBackground = topToolTipBackground;
    this.tvLeftDisplayName = tvLeftDisplayName;
    this.tvLeftThumName = tvLeftThumName;
    this.tvMemo = tvMemo;
    this.tvMessage = tvMessage;
    this.tvPreQuestion = tvPreQuestion;
    this.tvRightDisplayName = tvRightDisplayName;
    this.tvRightThumName = tvRightThumName;
    this.tvSoloDisplayName = tvSoloDisplayName;
    this.tvSoloThumName = tvSoloThumName;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static ActivityAudioroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call, which inflates R.layout.activity_audioroom through
    // inflateInternal.
    return ViewDataBinding.<ActivityAudioroomBinding>inflateInternal(inflater, R.layout.activity_audioroom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAudioroomBinding>inflateInternal(inflater, R.layout.activity_audioroom, null, false, component);
  }

  public static ActivityAudioroomBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component, without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from activity_audioroom.
    return (ActivityAudioroomBinding)bind(component, view, R.layout.activity_audioroom);
  }
}
