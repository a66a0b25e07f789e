/*
 * Exposes the views of the audio room sound mode popup as typed fields. Each of speaker, call and
 * earphone has a RelativeLayout container, a TextView and a check image, and two plain views sit
 * between the rows. It declares no bindable variables, so it only holds view lookups. Instances
 * come from inflate, which inflates R.layout.popup_audioroom_sound_mode from the mentoring
 * feature's resources, or from bind on a view already inflated from that layout; the overloads
 * without a component pass DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.mentoring.R;

public abstract class PopupAudioroomSoundModeBinding extends ViewDataBinding {
  /**
   * Text view of the call mode row; its check image and container share the CallMode suffix, and
   * the speaker and earphone rows follow the same three-view pattern.
   */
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
   * Plain views mapped from the layout ids line_1 and line_2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Stores the views handed over by the subclass; the order of the view parameters must match the
   * order in which the subclass passes them, since nothing checks which view lands in which field.
   */
  protected PopupAudioroomSoundModeBinding(Object _bindingComponent, View _root,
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
  public static PopupAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with an explicit component; root and attachToRoot follow LayoutInflater.inflate,
    // and the non-deprecated overloads route through this method or the next one.
    return ViewDataBinding.<PopupAudioroomSoundModeBinding>inflateInternal(inflater, R.layout.popup_audioroom_sound_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupAudioroomSoundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAudioroomSoundModeBinding>inflateInternal(inflater, R.layout.popup_audioroom_sound_mode, null, false, component);
  }

  /**
   * The view must come from popup_audioroom_sound_mode; the cast in the overload below relies on
   * the library returning this type for that layout.
   */
  public static PopupAudioroomSoundModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAudioroomSoundModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PopupAudioroomSoundModeBinding)bind(component, view, R.layout.popup_audioroom_sound_mode);
  }
}
