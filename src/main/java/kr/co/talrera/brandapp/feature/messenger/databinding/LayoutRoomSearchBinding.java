/*
 * Declares the binding for a room search result row. It holds eight public view references,
 * including a `CircleImageView` from the hdodenhof library. It also holds three bindable
 * variables: a `Room`, a preview string and a `MessengerViewModel`. The setters are abstract, so a
 * subclass decides how each value reaches the views. The static `inflate` overloads create the row
 * from R.layout.layout_room_search, and the `bind` overloads attach to a view already inflated
 * from it. The forms without a component pass the default data binding component on to the forms
 * that take one.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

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

import kr.co.talrera.brandapp.feature.messenger.R;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel;
import kr.co.talrera.brandapp.models.remote.response.messenger.Room;

@SuppressWarnings("unchecked")
public abstract class LayoutRoomSearchBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a rebind changes a view's
     * content, never which view the field points to.
     */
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
     * Starts null and holds whatever the subclass setter last stored; the getter returns it
     * unchanged.
     */
    @Bindable
    protected Room mRoom;
    /**
     * Kept apart from `mRoom`, so the preview line can be supplied independently of the room
     * object.
     */
    @Bindable
    protected String mPreviewText;
    @Bindable
    protected MessengerViewModel mViewModel;

    /**
     * Views arrive already cast by the subclass in this fixed order. Reordering the parameters
     * would require changing every caller in step.
     */
    protected LayoutRoomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton bookmarkButton
        , TextView companyTextView
        , RelativeLayout container
        , CircleImageView imageView
        , TextView lastMessageTextView
        , TextView timeTextView
        , TextView titleTextView
        , TextView unreadCountTextView
    ) {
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
    /**
     * Abstract so the subclass can store the room, flag the views that depend on it and schedule a
     * rebind.
     */
    public abstract void setRoom(@Nullable Room room);
    @Nullable
    public Room getRoom() {
        return mRoom;
    }

    public abstract void setPreviewText(@Nullable String PreviewText);
    @Nullable
    public String getPreviewText() {
        return mPreviewText;
    }

    public abstract void setViewModel(@Nullable MessengerViewModel viewModel);
    @Nullable
    public MessengerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies the default component and forwards to the overload that takes one.
     */
    @NonNull
    public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on `inflateInternal` returning the binding type created for this layout.
        return (LayoutRoomSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_search, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRoomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is created detached and layout parameters from a parent
        // are not applied.
        return (LayoutRoomSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_search, null, false, component);
    }
    /**
     * Attaches to an existing row view instead of inflating a new one.
     */
    public static LayoutRoomSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRoomSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view, checked against this layout's ID.
        return (LayoutRoomSearchBinding) ViewDataBinding.bind(component, view, R.layout.layout_room_search);
    }
}
