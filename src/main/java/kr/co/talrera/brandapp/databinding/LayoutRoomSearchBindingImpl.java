/*
 * Binds one row of a room search list. It stores preview text and a Room, tracks which of them
 * changed in a bit mask, and on executeBindings writes the title, company line, profile image,
 * time, unread badge, bookmark button and preview into the views. The preview and room setters
 * each set their own bit and request a rebind, while invalidateAll sets a separate bit that forces
 * every view update. executeBindings snapshots and clears the mask under the lock, then ORs in
 * extra bits as it computes values, so room fields are read only when they can affect the result.
 * Rooms whose member state is not "normal" get fixed replacement strings and a hidden badge,
 * bookmark and time.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talrera.brandapp.models.response.messenger.Room;
import kr.co.talrera.brandapp.ui.binding.BindingAdapters;
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel;

public class LayoutRoomSearchBindingImpl extends LayoutRoomSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null, so mapBindings finds views only through their binding tags, not through ids.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Not exposed by the base class; shown only when the room has a hisp title, otherwise GONE (see
   * executeBindings).
   */
  @NonNull
  private final LinearLayout rootLayout;

  public LayoutRoomSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: mapBindings fills bindings[0..8] from the tagged views, and the private
    // constructor casts each slot to its view type, with the root container at slot 0 and this
    // inner layout at slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutRoomSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[3]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[0]
        , (CircleImageView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    // Clears the tags that mapBindings used to find each view, which leaves the view tags free for
    // other uses.
    this.bookmarkButton.setTag(null);
    this.companyTextView.setTag(null);
    this.container.setTag(null);
    this.imageView.setTag(null);
    this.lastMessageTextView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[5];
    this.rootLayout.setTag(null);
    this.timeTextView.setTag(null);
    this.titleTextView.setTag(null);
    this.unreadCountTextView.setTag(null);
    // Registers this binding on the root view so the library can find it from that view again;
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means "everything": the masks 0xa and 0xb used in executeBindings both contain
        // it, so every view is rewritten on the next bind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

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
    // Variable ids 2, 3 and 4 map to previewText, room and viewModel; any other id returns false
    // so the caller knows this binding does not handle it.
    if (2 == variableId) {
      setPreviewText((String) variable);
    }
    else if (3 == variableId) {
      setRoom((Room) variable);
    }
    else if (4 == variableId) {
      setViewModel((MessengerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPreviewText(@Nullable String PreviewText) {
    this.mPreviewText = PreviewText;
    synchronized(this) {
      // Bit 0x1 marks the preview. Only the last-message text, gated by mask 0xb, reacts to it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setRoom(@Nullable Room Room) {
    this.mRoom = Room;
    synchronized(this) {
      // Bit 0x2 marks the room and is part of both mask 0xa (all room-derived views) and mask 0xb.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MessengerViewModel ViewModel) {
    // The value is only stored: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it, so changing the view model alone does not redraw the row.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask under the lock means a setter that runs during this bind marks
    // its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String previewText = mPreviewText;
    Room room = mRoom;
    int unReadCount;
    boolean unReadCountGreaterThan999;
    boolean memStateNormal;
    int timeVisibility;
    String roomImgType;
    String roomLastSendDate;

    if ((dirtyFlags & 0xbL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        Integer roomUnReadMessageCount;
        if (room != null) {
          roomImgType = room.getImgType();
          roomLastSendDate = room.getLastSendDate();
          roomUnReadMessageCount = room.getUnReadMessageCount();
        }
        else {
          roomImgType = null;
          roomLastSendDate = null;
          roomUnReadMessageCount = null;
        }
        // safeUnbox turns a null count into 0. Counts above 999 set bit 0x20 and others set 0x10.
        // For example, 1500 sets 0x20 and is later shown as "999+", while 42 sets 0x10 and is
        // shown as "42".
        unReadCount = safeUnbox(roomUnReadMessageCount);
        unReadCountGreaterThan999 = unReadCount > 999;
        if (unReadCountGreaterThan999) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      else {
        roomImgType = null;
        roomLastSendDate = null;
        unReadCount = 0;
        unReadCountGreaterThan999 = false;
      }
      String roomMemState = null;
      if (room != null) {
        roomMemState = room.getMemState();
      }
      // Any member state other than exactly "normal", including a null state or a null room,
      // counts as not normal.
      memStateNormal = false;
      if (roomMemState != null) {
        memStateNormal = roomMemState.equals("normal");
      }
      if ((dirtyFlags & 0xaL) != 0) {
        // For normal members this adds the bits that later allow reading hide (0x800), hisp title
        // (0x8000), profile image (0x80) and company (0x20000000), and deciding unread visibility
        // (0x200). Other members skip those reads, because their values are overridden further
        // down.
        dirtyFlags |= memStateNormal ? 0x20208a80L : 0x10104540L;
      }
      if ((dirtyFlags & 0xbL) != 0) {
        dirtyFlags |= memStateNormal ? 0x800000L : 0x400000L;
      }
      // the time is hidden for rooms of companies that are no longer members
      timeVisibility = ((dirtyFlags & 0xaL) != 0 && !memStateNormal) ? View.INVISIBLE : View.VISIBLE;
    }
    else {
      roomImgType = null;
      roomLastSendDate = null;
      memStateNormal = false;
      timeVisibility = 0;
      unReadCount = 0;
      unReadCountGreaterThan999 = false;
    }

    String unreadCountText = (dirtyFlags & 0x10L) != 0 ? String.valueOf(unReadCount) : null;

    boolean roomNotHidden;
    if ((dirtyFlags & 0x800L) != 0) {
      // A null room or a null hide flag unboxes to false, so the room counts as not hidden.
      roomNotHidden = !safeUnbox(room != null ? room.getHide() : null);
    }
    else {
      roomNotHidden = false;
    }

    String roomHispTitle;
    boolean hasHispTitle;
    if ((dirtyFlags & 0x8000L) != 0) {
      roomHispTitle = room != null ? room.getHispTitle() : null;
      hasHispTitle = roomHispTitle != null;
    }
    else {
      roomHispTitle = null;
      hasHispTitle = false;
    }

    String roomProfileImg = (dirtyFlags & 0x80L) != 0 && room != null ? room.getProfileImg() : null;
    String roomCompany = (dirtyFlags & 0x20000000L) != 0 && room != null ? room.getCompany() : null;

    int unreadCountVisibility;
    if ((dirtyFlags & 0x200L) != 0) {
      // The badge shows only for counts above zero; a null count has already become 0 and stays
      // hidden.
      boolean hasUnreadCount = unReadCount > 0;
      dirtyFlags |= hasUnreadCount ? 0x2000L : 0x1000L;
      unreadCountVisibility = hasUnreadCount ? View.VISIBLE : View.INVISIBLE;
    }
    else {
      unreadCountVisibility = 0;
    }

    int rootLayoutVisibility;
    if ((dirtyFlags & 0xaL) != 0) {
      if (unReadCountGreaterThan999) {
        unreadCountText = "999+";
      }
      // For members not in the normal state, the row drops the profile image, hides the unread
      // badge and bookmark, clears the hisp title and gets a fixed title string instead of the
      // company.
      if (!memStateNormal) {
        roomProfileImg = null;
        unreadCountVisibility = View.INVISIBLE;
        roomNotHidden = false;
        hasHispTitle = false;
        roomCompany = "탈퇴한 기업";
      }
      // roomNotHidden sets 0x8000000, which allows the bookmark lookup below. hasHispTitle sets
      // 0x80000, which makes the hisp title be read again for the company line.
      dirtyFlags |= roomNotHidden ? 0x8000000L : 0x4000000L;
      dirtyFlags |= hasHispTitle ? 0x2080000L : 0x1040000L;
      rootLayoutVisibility = hasHispTitle ? View.VISIBLE : View.GONE;
    }
    else {
      unreadCountText = null;
      roomProfileImg = null;
      roomCompany = null;
      roomNotHidden = false;
      unreadCountVisibility = 0;
      rootLayoutVisibility = 0;
      hasHispTitle = false;
    }

    if ((dirtyFlags & 0xbL) != 0) {
      // The preview is replaced for non-normal members even when only the preview text changed,
      // because memStateNormal is recomputed from the stored room whenever mask 0xb is set.
      if (!memStateNormal) {
        previewText = "탈퇴한 기업의 메시지입니다.";
      }
    }
    else {
      previewText = null;
    }

    if ((dirtyFlags & 0x80000L) != 0 && room != null) {
      roomHispTitle = room.getHispTitle();
    }

    int bookmarkVisibility;
    if ((dirtyFlags & 0x8000000L) != 0) {
      // Example: a normal room with hide false and bookmark true ends with the button VISIBLE,
      // while hide true or a null bookmark leaves it INVISIBLE.
      boolean roomBookmark = safeUnbox(room != null ? room.getBookmark() : null);
      dirtyFlags |= roomBookmark ? 0x20000L : 0x10000L;
      bookmarkVisibility = roomBookmark ? View.VISIBLE : View.INVISIBLE;
    }
    else {
      bookmarkVisibility = 0;
    }

    String companyText;
    int bookmarkButtonVisibility;
    if ((dirtyFlags & 0xaL) != 0) {
      // Without a hisp title the company line gets an empty string, and its enclosing layout is
      // GONE.
      companyText = hasHispTitle ? roomHispTitle : "";
      bookmarkButtonVisibility = roomNotHidden ? bookmarkVisibility : View.INVISIBLE;
    }
    else {
      companyText = null;
      bookmarkButtonVisibility = 0;
    }

    // Room-derived views are written only when bit 0x2 or 0x8 is set; a preview-only change
    // updates just the last-message text below.
    if ((dirtyFlags & 0xaL) != 0) {
        this.bookmarkButton.setVisibility(bookmarkButtonVisibility);
        TextViewBindingAdapter.setText(this.companyTextView, companyText);
        BindingAdapters.setProfileImageSrc(this.imageView, roomImgType, roomProfileImg, "profile");
        this.rootLayout.setVisibility(rootLayoutVisibility);
        this.timeTextView.setVisibility(timeVisibility);
        BindingAdapters.roomListDateTimeText(this.timeTextView, roomLastSendDate);
        TextViewBindingAdapter.setText(this.titleTextView, roomCompany);
        TextViewBindingAdapter.setText(this.unreadCountTextView, unreadCountText);
        this.unreadCountTextView.setVisibility(unreadCountVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setText(this.lastMessageTextView, previewText);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
