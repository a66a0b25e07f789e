/*
 * Binds a Room and a preview string onto a chat-room list row, and derives the title, company
 * label, unread badge, time, bookmark visibility and last-message text from the room's fields.
 * Each setter stores its value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, computes the derived values and pushes them
 * to the views. The room's memState decides the layout: only "normal" shows the room's company,
 * unread count, bookmark and time. Any other value, including null, swaps in fixed strings and
 * hides those details.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.messenger.BR;
import kr.co.talrera.brandapp.feature.messenger.R;

/**
 * Binding Impl
 */
public class LayoutRoomSearchBindingImpl extends LayoutRoomSearchBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve inside this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource ID rather than by binding tag; only the avatar image is
     * mapped this way, into slot 8 of the nine-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Maps the inflated row into a nine-entry array (slots 0 to 8), which the private constructor
     * then unpacks by index.
     */
    public LayoutRoomSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order follows the layout: slot 0 is the root container, slot 4 the company row and
     * slot 8 the avatar; the other slots are the button and text views handed to the superclass.
     */
    private LayoutRoomSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each view, once the views are held in
        // fields.
        this.bookmarkButton.setTag(null);
        this.companyTextView.setTag(null);
        this.container.setTag(null);
        this.lastMessageTextView.setTag(null);
        // Slot 4 has no field in the superclass, so it is kept here; executeBindings shows or
        // hides it as the company row.
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.timeTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.unreadCountTextView.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone, which passes both the 0xb and 0xa masks in
     * executeBindings, so every bound view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.previewText == variableId) {
            setPreviewText((java.lang.String) variable);
        }
        else if (BR.room == variableId) {
            setRoom((kr.co.talrera.brandapp.models.remote.response.messenger.Room) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 only triggers the preview text branch; memState is still re-read in that pass, so a
     * non-normal room keeps overriding the preview.
     */
    @Override
    public void setPreviewText(@Nullable String PreviewText) {
        this.mPreviewText = PreviewText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.previewText);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives every view derived from the room.
     */
    @Override
    public void setRoom(@Nullable kr.co.talrera.brandapp.models.remote.response.messenger.Room Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    @Override
    public void setViewModel(@Nullable kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are bound, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String previewText = mPreviewText;
        kr.co.talrera.brandapp.models.remote.response.messenger.Room room = mRoom;
        java.lang.Integer roomUnReadMessageCount = null;
        int safeUnboxRoomUnReadMessageCount = 0;
        boolean roomUnReadMessageCountOver999 = false;
        boolean roomUnReadMessageCountPositive = false;
        java.lang.String roomLastSendDate = null;
        java.lang.String roomMemState = null;
        boolean roomMemStateEqualsNormal = false;
        int timeTextViewVisibility = 0;
        java.lang.String unreadCountText = null;
        java.lang.Boolean roomHide = null;
        boolean roomNotHidden = false;
        java.lang.String roomHispTitle = null;
        boolean roomHispTitleNotNull = false;
        java.lang.String titleText = null;
        int unreadCountTextViewVisibility = 0;
        int companyContainerVisibility = 0;
        java.lang.Boolean roomBookmark = null;
        boolean safeUnboxRoomBookmark = false;
        int roomBookmarkVisibility = 0;
        java.lang.String companyText = null;
        int bookmarkButtonVisibility = 0;

        // 0xb means previewText, room or a full invalidate changed; the inner 0xa mask leaves out
        // previewText, so the room's count and date are re-read only when the room itself changed.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                    if (room != null) {
                        // read room.lastSendDate
                        roomLastSendDate = room.getLastSendDate();
                        // read room.unReadMessageCount
                        roomUnReadMessageCount = room.getUnReadMessageCount();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(room.unReadMessageCount)
                    safeUnboxRoomUnReadMessageCount = androidx.databinding.ViewDataBinding.safeUnbox(roomUnReadMessageCount);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(room.unReadMessageCount) > 999
                    roomUnReadMessageCountOver999 = (safeUnboxRoomUnReadMessageCount) > (999);
                // Bit 0x20 marks a count above 999 and 0x10 a count printed as is; a null count
                // unboxes to 0 and takes the 0x10 path.
                if((dirtyFlags & 0xaL) != 0) {
                    if(roomUnReadMessageCountOver999) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                // memState is read even when only previewText changed, because the preview
                // override near the end depends on it.
                if (room != null) {
                    // read room.memState
                    roomMemState = room.getMemState();
                }


                // read room.memState.equals("normal")
                roomMemStateEqualsNormal = (roomMemState) != null ? roomMemState.equals("normal") : false;
            // For a normal room these bits enable the later reads of hide, hispTitle and company
            // and the positive-count check.
            if((dirtyFlags & 0xaL) != 0) {
                if(roomMemStateEqualsNormal) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(roomMemStateEqualsNormal) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    // read room.memState.equals("normal") ? View.VISIBLE : View.INVISIBLE
                    timeTextViewVisibility = ((roomMemStateEqualsNormal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // This runs for counts of 999 or less; for example, a count of 42 gives "42".
        if ((dirtyFlags & 0x10L) != 0) {

                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(room.unReadMessageCount))
                unreadCountText = java.lang.String.valueOf(safeUnboxRoomUnReadMessageCount);
        }
        // This runs only for a normal room; a null hide unboxes to false, so the room counts as
        // not hidden.
        if ((dirtyFlags & 0x200L) != 0) {

                if (room != null) {
                    // read room.hide
                    roomHide = room.getHide();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(room.hide)
                roomNotHidden = !androidx.databinding.ViewDataBinding.safeUnbox(roomHide);
        }
        // Whether hispTitle is present decides whether the company row shows and what label it
        // carries.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (room != null) {
                    // read room.hispTitle
                    roomHispTitle = room.getHispTitle();
                }


                // read room.hispTitle != null
                roomHispTitleNotNull = (roomHispTitle) != (null);
        }
        // For a normal room the title text is the room's company value.
        if ((dirtyFlags & 0x8000000L) != 0) {

                if (room != null) {
                    // read room.company
                    titleText = room.getCompany();
                }
        }
        // For example, a count of 0 or a null count leaves the badge INVISIBLE rather than GONE,
        // so the row keeps its space.
        if ((dirtyFlags & 0x80L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(room.unReadMessageCount) > 0
                    roomUnReadMessageCountPositive = (safeUnboxRoomUnReadMessageCount) > (0);
                if((dirtyFlags & 0x80L) != 0) {
                    if(roomUnReadMessageCountPositive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(room.unReadMessageCount) > 0 ? View.VISIBLE : View.INVISIBLE
                    unreadCountTextViewVisibility = ((roomUnReadMessageCountPositive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, a count of 1500 prints "999+". For a non-normal memState the badge,
        // bookmark and company row are forced off and titleText becomes the fixed string, whatever
        // the room's own values are.
        if ((dirtyFlags & 0xaL) != 0) {

                if (roomUnReadMessageCountOver999) {
                        unreadCountText = "999+";
                }
                // a room whose company has left shows a fixed title and hides the other details
                if (!roomMemStateEqualsNormal) {
                        unreadCountTextViewVisibility = android.view.View.INVISIBLE;
                        roomNotHidden = false;
                        roomHispTitleNotNull = false;
                        titleText = "\ud0c8\ud1f4\ud55c \uae30\uc5c5";
                }
            // roomNotHidden gates the bookmark read through bit 0x2000000.
            if((dirtyFlags & 0xaL) != 0) {
                if(roomNotHidden) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Bit 0x20000 enables reading hispTitle for the company label text.
            if((dirtyFlags & 0xaL) != 0) {
                if(roomHispTitleNotNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read room.hispTitle != null ? View.VISIBLE : View.GONE
                companyContainerVisibility = ((roomHispTitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For a non-normal memState the caller's preview is replaced by a fixed message. When none
        // of the three tracked bits is set, previewText is nulled, but the text view is not
        // written in that case.
        if ((dirtyFlags & 0xbL) != 0) {

                if (!roomMemStateEqualsNormal) {
                        previewText = "\ud0c8\ud1f4\ud55c \uae30\uc5c5\uc758 \uba54\uc2dc\uc9c0\uc785\ub2c8\ub2e4.";
                }
        }
        else {
                previewText = null;
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                if (room != null) {
                    // read room.hispTitle
                    roomHispTitle = room.getHispTitle();
                }
        }
        // For example, bookmark true gives VISIBLE, while false or null gives INVISIBLE.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (room != null) {
                    // read room.bookmark
                    roomBookmark = room.getBookmark();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(room.bookmark)
                safeUnboxRoomBookmark = androidx.databinding.ViewDataBinding.safeUnbox(roomBookmark);
            if((dirtyFlags & 0x2000000L) != 0) {
                if(safeUnboxRoomBookmark) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(room.bookmark) ? View.VISIBLE : View.INVISIBLE
                roomBookmarkVisibility = ((safeUnboxRoomBookmark) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The bookmark button shows only when the room is normal, not hidden and bookmarked; a
        // missing hispTitle gives an empty company label.
        if ((dirtyFlags & 0xaL) != 0) {

                // read room.hispTitle != null ? room.hispTitle : ""
                companyText = ((roomHispTitleNotNull) ? (roomHispTitle) : (""));
                // read !room.hide ? (room.bookmark ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE
                bookmarkButtonVisibility = ((roomNotHidden) ? (roomBookmarkVisibility) : (android.view.View.INVISIBLE));
        }

        // Room-derived views are written only on a room change or a full invalidate; a
        // preview-only change leaves them untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bookmarkButton.setVisibility(bookmarkButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyTextView, companyText);
            this.mboundView4.setVisibility(companyContainerVisibility);
            this.timeTextView.setVisibility(timeTextViewVisibility);
            // The raw lastSendDate string is passed to the messenger module's roomListDateTimeText
            // adapter, which sets the time text.
            kr.co.talrera.brandapp.feature.messenger.binding.BindingAdapters.roomListDateTimeText(this.timeTextView, roomLastSendDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountTextView, unreadCountText);
            this.unreadCountTextView.setVisibility(unreadCountTextViewVisibility);
        }
        // The preview text is written on any of the three tracked changes.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessageTextView, previewText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: previewText
        0x2L: room
        0x8L: invalidateAll
        higher bits: branches of the conditional expressions in executeBindings
    flag mapping end*/
}
