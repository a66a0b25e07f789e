/*
 * Gives code typed references to the views of the widget_messenger_item layout, so it needs no
 * findViewById calls of its own. Either inflate overload builds the layout and passes its root to
 * bind. A caller that already holds the view can call bind directly. bind looks up each required
 * child by id and throws on the first one it cannot find; otherwise it builds the instance through
 * the private constructor. Every reference is final and set once, so a binding stays tied to the
 * one view tree it was made from.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); the public fields
 * are what the rest of the app reads.
 */
public final class WidgetMessengerItemBinding implements ViewBinding {
    /**
     * Same object as widgetItem, because bind uses the root itself for that field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView companyTextView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final TextView lastMessageTextView;

    @NonNull
    public final LinearLayout layerLine;

    @NonNull
    public final LinearLayout layerSuggest;

    @NonNull
    public final LinearLayout layerSuggestBackground;

    @NonNull
    public final TextView messengerBookmarkedTitleTextView;

    @NonNull
    public final TextView messengerTitleTextView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView tvSuggestMsg;

    @NonNull
    public final TextView unreadCountTextView;

    /**
     * Not looked up among the children: bind casts the root to LinearLayout for it, so this field
     * and getRoot() refer to one view.
     */
    @NonNull
    public final LinearLayout widgetItem;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private WidgetMessengerItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView companyTextView, @NonNull LinearLayout container,
        @NonNull ImageView imgProfile, @NonNull TextView lastMessageTextView,
        @NonNull LinearLayout layerLine, @NonNull LinearLayout layerSuggest,
        @NonNull LinearLayout layerSuggestBackground,
        @NonNull TextView messengerBookmarkedTitleTextView,
        @NonNull TextView messengerTitleTextView, @NonNull TextView timeTextView,
        @NonNull TextView tvSuggestMsg, @NonNull TextView unreadCountTextView,
        @NonNull LinearLayout widgetItem) {
        this.rootView = rootView;
        this.companyTextView = companyTextView;
        this.container = container;
        this.imgProfile = imgProfile;
        this.lastMessageTextView = lastMessageTextView;
        this.layerLine = layerLine;
        this.layerSuggest = layerSuggest;
        this.layerSuggestBackground = layerSuggestBackground;
        this.messengerBookmarkedTitleTextView = messengerBookmarkedTitleTextView;
        this.messengerTitleTextView = messengerTitleTextView;
        this.timeTextView = timeTextView;
        this.tvSuggestMsg = tvSuggestMsg;
        this.unreadCountTextView = unreadCountTextView;
        this.widgetItem = widgetItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMessengerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMessengerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false and attaches by hand below. Passing true would make
        // inflate return the parent instead of the layout's own root, and bind needs the layout's
        // root. The parent is still passed so the root gets layout params from it.
        View root = inflater.inflate(R.layout.widget_messenger_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMessengerItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        // id is declared outside the block so that after any break it still holds the id that
        // failed; e.g. if companyTextView and container are found but imgProfile is not, id equals
        // R.id.imgProfile when control reaches the message below.
        missingId: {
            id = R.id.companyTextView;
            // findChildViewById searches only below the root, never the root itself, and returns
            // null when rootView is not a ViewGroup; in that case this first lookup already fails.
            TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
            if (companyTextView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.lastMessageTextView;
            TextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastMessageTextView == null) {
                break missingId;
            }

            id = R.id.layer_line;
            LinearLayout layerLine = ViewBindings.findChildViewById(rootView, id);
            if (layerLine == null) {
                break missingId;
            }

            id = R.id.layerSuggest;
            LinearLayout layerSuggest = ViewBindings.findChildViewById(rootView, id);
            if (layerSuggest == null) {
                break missingId;
            }

            id = R.id.layerSuggestBackground;
            LinearLayout layerSuggestBackground = ViewBindings.findChildViewById(rootView, id);
            if (layerSuggestBackground == null) {
                break missingId;
            }

            id = R.id.messengerBookmarkedTitleTextView;
            TextView messengerBookmarkedTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (messengerBookmarkedTitleTextView == null) {
                break missingId;
            }

            id = R.id.messengerTitleTextView;
            TextView messengerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (messengerTitleTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.tvSuggestMsg;
            TextView tvSuggestMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestMsg == null) {
                break missingId;
            }

            id = R.id.unreadCountTextView;
            TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountTextView == null) {
                break missingId;
            }

            // The root itself is used for widgetItem; this cast, like the one below, throws
            // ClassCastException if the root is not a LinearLayout, a different failure from the
            // missing-id error.
            LinearLayout widgetItem = (LinearLayout) rootView;

            return new WidgetMessengerItemBinding((LinearLayout) rootView, companyTextView,
                container, imgProfile, lastMessageTextView, layerLine, layerSuggest,
                layerSuggestBackground, messengerBookmarkedTitleTextView, messengerTitleTextView,
                timeTextView, tvSuggestMsg, unreadCountTextView, widgetItem);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in something
        // like id/imgProfile and names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is built on this path, since the constructor is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
