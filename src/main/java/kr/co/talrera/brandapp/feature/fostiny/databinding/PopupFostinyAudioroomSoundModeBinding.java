/*
 * Declares the typed view holder for the audio-room sound-mode popup, giving direct access to
 * three option rows (speaker, call and earphone), each made of a RelativeLayout container, an
 * AppCompatImageView check mark and a TextView label, plus two divider views. The static inflate
 * overloads build the view tree from R.layout.popup_fostiny_audioroom_sound_mode through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor is
 * protected and only stores views that a subclass has already located, so the class is used
 * through its static factories.
 */
package kr.co.talrera.brandapp.feature.fostiny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.fostiny.R;

public abstract class PopupFostinyAudioroomSoundModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCallMode;

  @NonNull
  public final TextView btnEarphoneMode;

  @NonNull
  public final TextView btnSpeakerMode;

  @NonNull
  public final AppCompatImageView imgCheckCallMode;

  @NonNull
  public final AppCompatImageView imgCheckEarphoneMode;

  @NonNull
  public final AppCompatImageView imgCheckSpeakerMode;

  @NonNull
  public final RelativeLayout layerCallMode;

  @NonNull
  public final RelativeLayout layerEarphoneMode;

  @NonNull
  public final RelativeLayout layerSpeakerMode;

  /**
   * The dividers are typed as plain View because only their presence and position matter here;
   * they carry no text or image.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The views are stored exactly as
   * passed, so a subclass must supply them in this parameter order, grouped by kind (labels, then
   * check images, then containers) and ordered call, earphone, speaker within each group.
   */
  protected PopupFostinyAudioroomSoundModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCallMode, TextView btnEarphoneMode, TextView btnSpeakerMode,
      AppCompatImageView imgCheckCallMode, AppCompatImageView imgCheckEarphoneMode,
      AppCompatImageView imgCheckSpeakerMode, RelativeLayout layerCallMode,
      RelativeLayout layerEarphoneMode, RelativeLayout layerSpeakerMode, View line1, View line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallMode = btnCallMode;
    this.btnEarphoneMode = btnEarphoneMode;
    this.btnSpeakerMode = btnSpeakerMode;
    this.imgCheckCallMode = imgCheckCallMode;
    this.imgCheckEarphoneMode = imgCheckEarphoneMode;
    this.imgCheckSpeakerMode = imgCheckSpeakerMode;
    this.layerCallMode = layerCallMode;
    this.layerEarphoneMode = layerEarphoneMode;
    this.layerSpeakerMode = layerSpeakerMode;
    this.line1 = line1;
    this.line2 = line2;
  }

  @NonNull
  public static PopupFostinyAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupFostinyAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container, for example as a popup's content view.
    return ViewDataBinding.<PopupFostinyAudioroomSoundModeBinding>inflateInternal(inflater, R.layout.popup_fostiny_audioroom_sound_mode, null, false, component);
  }

  @NonNull
  public static PopupFostinyAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupFostinyAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. With
    // false, root only supplies layout parameters.
    return ViewDataBinding.<PopupFostinyAudioroomSoundModeBinding>inflateInternal(inflater, R.layout.popup_fostiny_audioroom_sound_mode, root, attachToRoot, component);
  }

  public static PopupFostinyAudioroomSoundModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupFostinyAudioroomSoundModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view. The result is
    // cast, so the view is expected to come from this same layout.
    return (PopupFostinyAudioroomSoundModeBinding)bind(component, view, R.layout.popup_fostiny_audioroom_sound_mode);
  }
}
