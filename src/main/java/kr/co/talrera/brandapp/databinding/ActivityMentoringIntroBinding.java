/*
 * Declares the typed view fields for the mentoring intro layout. The layout has two parallel sets
 * of views, one plain and one with the Audio suffix. Each set has a ConstraintLayout container, a
 * menu, two TextViews, a RelativeLayout, a LinearLayout and a RecyclerView.
 * ActivityMentoringIntroBindingImpl fills the fields once through the protected constructor. Every
 * static inflate and bind method routes to the data binding library with
 * R.layout.activity_mentoring_intro, and uses the default DataBindingComponent when no component
 * is passed.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talrera.brandapp.R;

/**
 * Abstract, so callers use these final fields while ActivityMentoringIntroBindingImpl does the
 * mapping from the view tree.
 */
public abstract class ActivityMentoringIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView createRoom;

  @NonNull
  public final TextView createRoomAudio;

  @NonNull
  public final RelativeLayout emptyContatiner;

  @NonNull
  public final RelativeLayout emptyContatinerAudio;

  @NonNull
  public final TextView enterCodeScreen;

  @NonNull
  public final TextView enterCodeScreenAudio;

  @NonNull
  public final ConstraintLayout mainAudioContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuAudio;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewAudio;

  @NonNull
  public final LinearLayout roomsContatiner;

  @NonNull
  public final LinearLayout roomsContatinerAudio;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0. Each view argument is stored unchanged.
   */
  protected ActivityMentoringIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createRoom, TextView createRoomAudio, RelativeLayout emptyContatiner,
      RelativeLayout emptyContatinerAudio, TextView enterCodeScreen, TextView enterCodeScreenAudio,
      ConstraintLayout mainAudioContainer, ConstraintLayout mainContainer, LinearLayout menu,
      LinearLayout menuAudio, RecyclerView recyclerview, RecyclerView recyclerviewAudio,
      LinearLayout roomsContatiner, LinearLayout roomsContatinerAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createRoom = createRoom;
    this.createRoomAudio = createRoomAudio;
    this.emptyContatiner = emptyContatiner;
    this.emptyContatinerAudio = emptyContatinerAudio;
    this.enterCodeScreen = enterCodeScreen;
    this.enterCodeScreenAudio = enterCodeScreenAudio;
    this.mainAudioContainer = mainAudioContainer;
    this.mainContainer = mainContainer;
    this.menu = menu;
    this.menuAudio = menuAudio;
    this.recyclerview = recyclerview;
    this.recyclerviewAudio = recyclerviewAudio;
    this.roomsContatiner = roomsContatiner;
    this.roomsContatinerAudio = roomsContatinerAudio;
  }

  @NonNull
  public static ActivityMentoringIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMentoringIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but without naming a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMentoringIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToRoot false, root only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityMentoringIntroBinding>inflateInternal(inflater, R.layout.activity_mentoring_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMentoringIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityMentoringIntroBinding>inflateInternal(inflater, R.layout.activity_mentoring_intro, null, false, component);
  }

  public static ActivityMentoringIntroBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMentoringIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of an existing view under this layout ID and casts the
    // result. The view is expected to be the root of activity_mentoring_intro.
    return (ActivityMentoringIntroBinding)bind(component, view, R.layout.activity_mentoring_intro);
  }
}
