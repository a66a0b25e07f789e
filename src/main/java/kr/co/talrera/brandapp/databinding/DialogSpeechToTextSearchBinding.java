/*
 * Gives typed access to the views of the dialog_speech_to_text_search layout, and provides the
 * static methods that produce a binding for that layout. The inflate overloads build the view tree
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. Both return one of the concrete subclasses in this package, chosen by the runtime for
 * the layout in use. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave like the deprecated ones.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;

import kr.co.talrera.brandapp.R;

@SuppressWarnings("unchecked")
public abstract class DialogSpeechToTextSearchBinding extends ViewDataBinding {
  /**
   * Null when the layout variant has no chip group. The landscape implementation passes null here,
   * so callers must check before using it.
   */
  @Nullable
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LottieAnimationView imgRecording;

  @NonNull
  public final ImageView imgThumnail;

  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final View layerEmpty;

  /**
   * Null in the default implementation, which passes null for it. Only the landscape variant
   * supplies a RelativeLayout here.
   */
  @Nullable
  public final RelativeLayout layerSpeech;

  @NonNull
  public final LinearLayout layerTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Subclasses pass views already taken from the inflated tree. Because the fields are final, each
   * field holds the same view for the life of the binding.
   */
  protected DialogSpeechToTextSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chipGroup, ImageView imgClose,
      LottieAnimationView imgRecording, ImageView imgThumnail, LinearLayout layerContent,
      View layerEmpty, RelativeLayout layerSpeech, LinearLayout layerTitle, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.imgClose = imgClose;
    this.imgRecording = imgRecording;
    this.imgThumnail = imgThumnail;
    this.layerContent = layerContent;
    this.layerEmpty = layerEmpty;
    this.layerSpeech = layerSpeech;
    this.layerTitle = layerTitle;
    this.tvWord = tvWord;
  }

  @NonNull
  public static DialogSpeechToTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeechToTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is returned unattached, and no parent
    // layout params are applied to it.
    return ViewDataBinding.<DialogSpeechToTextSearchBinding>inflateInternal(inflater, R.layout.dialog_speech_to_text_search, null, false, component);
  }

  @NonNull
  public static DialogSpeechToTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeechToTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflater adds the root to parent. Either way, the binding
    // is returned.
    return ViewDataBinding.<DialogSpeechToTextSearchBinding>inflateInternal(inflater, R.layout.dialog_speech_to_text_search, parent, attachToParent, component);
  }

  public static DialogSpeechToTextSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeechToTextSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_speech_to_text_search. The
    // runtime picks the concrete class from that layout id.
    return (DialogSpeechToTextSearchBinding)bind(component, view, R.layout.dialog_speech_to_text_search);
  }
}
