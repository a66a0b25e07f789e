/*
 * Exposes the views of the room search row layout as typed final fields and holds three bindable
 * values (preview text, a Room and a MessengerViewModel) that the implementing subclass turns into
 * view state. Callers get an instance through inflate, which inflates R.layout.layout_room_search,
 * or through bind, which wraps a view already inflated from that layout. The shorter overloads
 * pass DataBindingUtil's default component. Setters are abstract so the subclass can mark what
 * changed and schedule a rebind, while the getters just return the stored fields.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talrera.brandapp.R;
import kr.co.talrera.brandapp.models.response.messenger.Room;
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel;

public abstract class LayoutRoomSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bookmarkButton;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView lastMessageTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadCountTextView;

  /**
   * Backing field for the text shown in the last-message line; the subclass reads it while
   * rebinding, and it may be null.
   */
  @Bindable
  protected String mPreviewText;

  /**
   * Room whose fields drive the title, image, time, unread badge and bookmark; null is allowed and
   * is read as empty values during rebinding.
   */
  @Bindable
  protected Room mRoom;

  @Bindable
  protected MessengerViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated hierarchy. The order of the
   * view parameters must match the subclass's call, since each one is stored straight into its
   * field without checks.
   */
  protected LayoutRoomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton bookmarkButton, TextView companyTextView, RelativeLayout container,
      CircleImageView imageView, TextView lastMessageTextView, TextView timeTextView,
      TextView titleTextView, TextView unreadCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.companyTextView = companyTextView;
    this.container = container;
    this.imageView = imageView;
    this.lastMessageTextView = lastMessageTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  public abstract void setPreviewText(@Nullable String previewText);

  @Nullable
  public String getPreviewText() {
    return mPreviewText;
  }

  public abstract void setRoom(@Nullable Room room);

  @Nullable
  public Room getRoom() {
    return mRoom;
  }

  public abstract void setViewModel(@Nullable MessengerViewModel viewModel);

  @Nullable
  public MessengerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate, and the overloads with fewer arguments funnel into this one or the
   * next.
   */
  @NonNull
  @Deprecated
  public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomSearchBinding>inflateInternal(inflater, R.layout.layout_room_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomSearchBinding>inflateInternal(inflater, R.layout.layout_room_search, null, false, component);
  }

  /**
   * The view must have been inflated from layout_room_search; the cast below relies on the library
   * returning this binding type for that layout.
   */
  public static LayoutRoomSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRoomSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRoomSearchBinding)bind(component, view, R.layout.layout_room_search);
  }
}
