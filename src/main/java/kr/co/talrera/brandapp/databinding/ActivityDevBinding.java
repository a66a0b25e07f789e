/*
 * Turns the activity_dev layout into an object with one typed, final field per required child
 * view. The inflate overloads build the view tree from R.layout.activity_dev and pass its root to
 * bind. bind looks up each child by id under that root and hands all of them to the private
 * constructor. Callers who already have an inflated tree can call bind directly, and getRoot
 * returns the ConstraintLayout at the top. The field references never change after construction,
 * and bind fails with a NullPointerException naming the first id it could not find.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ActivityDevBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, cast to ConstraintLayout there; kept private and exposed only
   * through getRoot, so a root of any other type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addTestTokenView;

  @NonNull
  public final TextView apiView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView infoView;

  /**
   * Despite the prefix it shares with the LinearLayout fields below, this view is a TextView,
   * because bind assigns the lookup for R.id.ll_dev_add_test_token_title to a TextView variable.
   */
  @NonNull
  public final TextView llDevAddTestTokenTitle;

  @NonNull
  public final LinearLayout llDevApiLayout;

  @NonNull
  public final LinearLayout llDevChatLayout;

  @NonNull
  public final LinearLayout llDevInfoLayout;

  @NonNull
  public final LinearLayout llDevNetworkLogLayout;

  @NonNull
  public final LinearLayout llDevNotiLayout;

  @NonNull
  public final LinearLayout llDevUrlLayout;

  @NonNull
  public final LinearLayout llDevWebLayout;

  @NonNull
  public final LinearLayout llDevWebMentroingLayout;

  @NonNull
  public final LinearLayout llDevWebrtcApiLayout;

  @NonNull
  public final TextView notiView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sendLogView;

  @NonNull
  public final TextView testCommonPushTitle;

  @NonNull
  public final LinearLayout testCommonPushView;

  @NonNull
  public final LinearLayout testCommonPushView1;

  @NonNull
  public final LinearLayout testCommonPushView2;

  @NonNull
  public final LinearLayout topDecorationLayout;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final TextView tvDevApiTitle;

  @NonNull
  public final TextView tvDevAppLogTitle;

  @NonNull
  public final TextView tvDevChatTitle;

  @NonNull
  public final TextView tvDevInfoTitle;

  @NonNull
  public final TextView tvDevNotiTitle;

  @NonNull
  public final TextView tvDevUrlTitle;

  @NonNull
  public final TextView tvDevWebMentoringTitle;

  @NonNull
  public final TextView tvDevWebTitle;

  @NonNull
  public final TextView tvDevWebrtcApiTitle;

  @NonNull
  public final TextView urlView;

  @NonNull
  public final TextView webMentoringView;

  /**
   * Typed as a TextView even though it is named webView; only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView webView;

  @NonNull
  public final TextView webrtcApiView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null before calling here.
   */
  private ActivityDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addTestTokenView, @NonNull TextView apiView,
      @NonNull TextView bottomTextView, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView chatView, @NonNull TextView infoView,
      @NonNull TextView llDevAddTestTokenTitle, @NonNull LinearLayout llDevApiLayout,
      @NonNull LinearLayout llDevChatLayout, @NonNull LinearLayout llDevInfoLayout,
      @NonNull LinearLayout llDevNetworkLogLayout, @NonNull LinearLayout llDevNotiLayout,
      @NonNull LinearLayout llDevUrlLayout, @NonNull LinearLayout llDevWebLayout,
      @NonNull LinearLayout llDevWebMentroingLayout, @NonNull LinearLayout llDevWebrtcApiLayout,
      @NonNull TextView notiView, @NonNull ScrollView scrollView, @NonNull TextView sendLogView,
      @NonNull TextView testCommonPushTitle, @NonNull LinearLayout testCommonPushView,
      @NonNull LinearLayout testCommonPushView1, @NonNull LinearLayout testCommonPushView2,
      @NonNull LinearLayout topDecorationLayout, @NonNull TextView topTextView,
      @NonNull TextView tvDevApiTitle, @NonNull TextView tvDevAppLogTitle,
      @NonNull TextView tvDevChatTitle, @NonNull TextView tvDevInfoTitle,
      @NonNull TextView tvDevNotiTitle, @NonNull TextView tvDevUrlTitle,
      @NonNull TextView tvDevWebMentoringTitle, @NonNull TextView tvDevWebTitle,
      @NonNull TextView tvDevWebrtcApiTitle, @NonNull TextView urlView,
      @NonNull TextView webMentoringView, @NonNull TextView webView,
      @NonNull TextView webrtcApiView) {
    // Plain field stores with no checks; the @NonNull promises on the public fields rest entirely
    // on the null checks bind makes before it calls this constructor.
    this.rootView = rootView;
    this.addTestTokenView = addTestTokenView;
    this.apiView = apiView;
    this.bottomTextView = bottomTextView;
    this.buttonsLayout = buttonsLayout;
    this.chatView = chatView;
    this.infoView = infoView;
    this.llDevAddTestTokenTitle = llDevAddTestTokenTitle;
    this.llDevApiLayout = llDevApiLayout;
    this.llDevChatLayout = llDevChatLayout;
    this.llDevInfoLayout = llDevInfoLayout;
    this.llDevNetworkLogLayout = llDevNetworkLogLayout;
    this.llDevNotiLayout = llDevNotiLayout;
    this.llDevUrlLayout = llDevUrlLayout;
    this.llDevWebLayout = llDevWebLayout;
    this.llDevWebMentroingLayout = llDevWebMentroingLayout;
    this.llDevWebrtcApiLayout = llDevWebrtcApiLayout;
    this.notiView = notiView;
    this.scrollView = scrollView;
    this.sendLogView = sendLogView;
    this.testCommonPushTitle = testCommonPushTitle;
    this.testCommonPushView = testCommonPushView;
    this.testCommonPushView1 = testCommonPushView1;
    this.testCommonPushView2 = testCommonPushView2;
    this.topDecorationLayout = topDecorationLayout;
    this.topTextView = topTextView;
    this.tvDevApiTitle = tvDevApiTitle;
    this.tvDevAppLogTitle = tvDevAppLogTitle;
    this.tvDevChatTitle = tvDevChatTitle;
    this.tvDevInfoTitle = tvDevInfoTitle;
    this.tvDevNotiTitle = tvDevNotiTitle;
    this.tvDevUrlTitle = tvDevUrlTitle;
    this.tvDevWebMentoringTitle = tvDevWebMentoringTitle;
    this.tvDevWebTitle = tvDevWebTitle;
    this.tvDevWebrtcApiTitle = tvDevWebrtcApiTitle;
    this.urlView = urlView;
    this.webMentoringView = webMentoringView;
    this.webView = webView;
    this.webrtcApiView = webrtcApiView;
  }

  /**
   * Returns the same ConstraintLayout given to bind, which the caller can pass to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root's own layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView; a
   * null parent is allowed only with attachToParent false.
   */
  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that LayoutInflater returns the layout's own root
    // rather than the parent; bind needs that root to cast it and search under it. Passing parent
    // still lets the root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_dev, parent, false);
    // Attaching by hand after inflating gives the same tree as attachToRoot true would, but keeps
    // the returned root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated activity_dev tree; rootView must be a ConstraintLayout, and
   * every child looked up below must exist under it with the expected type.
   */
  @NonNull
  public static ActivityDevBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labelled block: every failed lookup breaks out of it and skips the return, so control
    // reaches the exception code after the block with id still holding the id that was not found.
    missingId: {
      id = R.id.addTestTokenView;
      // findChildViewById searches the descendants of rootView for the id and returns null if none
      // matches. The generic return is cast at this assignment, so a view with the right id but a
      // different type throws ClassCastException here instead of breaking out.
      LinearLayout addTestTokenView = ViewBindings.findChildViewById(rootView, id);
      if (addTestTokenView == null) {
        // Stops at the first absent view; the lookups after this point are never tried, so only
        // one missing id is reported per call.
        break missingId;
      }

      id = R.id.apiView;
      TextView apiView = ViewBindings.findChildViewById(rootView, id);
      if (apiView == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ll_dev_add_test_token_title;
      TextView llDevAddTestTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDevAddTestTokenTitle == null) {
        break missingId;
      }

      id = R.id.ll_dev_api_layout;
      LinearLayout llDevApiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevApiLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_chat_layout;
      LinearLayout llDevChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevChatLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_info_layout;
      LinearLayout llDevInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_network_log_layout;
      LinearLayout llDevNetworkLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevNetworkLogLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_noti_layout;
      LinearLayout llDevNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevNotiLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_url_layout;
      LinearLayout llDevUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevUrlLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_web_layout;
      LinearLayout llDevWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevWebLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_web_mentroing_layout;
      LinearLayout llDevWebMentroingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevWebMentroingLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_webrtc_api_layout;
      LinearLayout llDevWebrtcApiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDevWebrtcApiLayout == null) {
        break missingId;
      }

      id = R.id.notiView;
      TextView notiView = ViewBindings.findChildViewById(rootView, id);
      if (notiView == null) {
        break missingId;
      }

      // Lookups run in a fixed order by field name. For example, if both apiView and urlView were
      // absent, the apiView check comes first, so the exception would name apiView's id and
      // urlView would never be looked up.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Same pattern as each step above: record the id, look it up, and break out on null so the
      // error message can name this id.
      id = R.id.sendLogView;
      TextView sendLogView = ViewBindings.findChildViewById(rootView, id);
      if (sendLogView == null) {
        break missingId;
      }

      id = R.id.testCommonPushTitle;
      TextView testCommonPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (testCommonPushTitle == null) {
        break missingId;
      }

      id = R.id.testCommonPushView;
      LinearLayout testCommonPushView = ViewBindings.findChildViewById(rootView, id);
      if (testCommonPushView == null) {
        break missingId;
      }

      id = R.id.testCommonPushView1;
      LinearLayout testCommonPushView1 = ViewBindings.findChildViewById(rootView, id);
      if (testCommonPushView1 == null) {
        break missingId;
      }

      id = R.id.testCommonPushView2;
      LinearLayout testCommonPushView2 = ViewBindings.findChildViewById(rootView, id);
      if (testCommonPushView2 == null) {
        break missingId;
      }

      id = R.id.topDecorationLayout;
      LinearLayout topDecorationLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDecorationLayout == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.tv_dev_api_title;
      TextView tvDevApiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevApiTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_app_log_title;
      TextView tvDevAppLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevAppLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_chat_title;
      TextView tvDevChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_title;
      TextView tvDevInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_noti_title;
      TextView tvDevNotiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNotiTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_url_title;
      TextView tvDevUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUrlTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_web_mentoring_title;
      TextView tvDevWebMentoringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevWebMentoringTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_web_title;
      TextView tvDevWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevWebTitle == null) {
        break missingId;
      }

      id = R.id.tv_dev_webrtc_api_title;
      TextView tvDevWebrtcApiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevWebrtcApiTitle == null) {
        break missingId;
      }

      id = R.id.urlView;
      TextView urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      id = R.id.webMentoringView;
      TextView webMentoringView = ViewBindings.findChildViewById(rootView, id);
      if (webMentoringView == null) {
        break missingId;
      }

      id = R.id.webView;
      TextView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Last lookup; passing this check means all of the fields are non-null and the binding can
      // be built.
      id = R.id.webrtcApiView;
      TextView webrtcApiView = ViewBindings.findChildViewById(rootView, id);
      if (webrtcApiView == null) {
        break missingId;
      }

      // The rootView cast happens only after every child lookup has succeeded, so a missing child
      // is reported before a wrongly typed root would be.
      return new ActivityDevBinding((ConstraintLayout) rootView, addTestTokenView, apiView,
          bottomTextView, buttonsLayout, chatView, infoView, llDevAddTestTokenTitle, llDevApiLayout,
          llDevChatLayout, llDevInfoLayout, llDevNetworkLogLayout, llDevNotiLayout, llDevUrlLayout,
          llDevWebLayout, llDevWebMentroingLayout, llDevWebrtcApiLayout, notiView, scrollView,
          sendLogView, testCommonPushTitle, testCommonPushView, testCommonPushView1,
          testCommonPushView2, topDecorationLayout, topTextView, tvDevApiTitle, tvDevAppLogTitle,
          tvDevChatTitle, tvDevInfoTitle, tvDevNotiTitle, tvDevUrlTitle, tvDevWebMentoringTitle,
          tvDevWebTitle, tvDevWebrtcApiTitle, urlView, webMentoringView, webView, webrtcApiView);
    }
    // Reached only through a break, with id set by the failed step. getResourceName turns the int
    // into its full resource name, in the form package:id/entry, for example the name ending in
    // id/apiView if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly built binding; a caller that wants to recover has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
