/*
 * Binds the widget_recommend_job layout to typed, non-null references for its list, progress,
 * empty-state, notice, login-needed and network-failure views and buttons, so callers can reach
 * them directly. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind looks up each child ID in turn and constructs the holder only when all were found;
 * otherwise it throws, naming the first missing ID. getRoot returns the bound RelativeLayout.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

/**
 * All fields are final and assigned once in the private constructor, which only bind invokes, so a
 * holder always carries a full set of views looked up from one root.
 */
public final class WidgetRecommendJobBinding implements ViewBinding {
  /**
   * The same object bind received, typed as RelativeLayout after bind's cast; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No public view field can be null: bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout widgetBtnLogin;

  /**
   * Declared as Button, the type its lookup in bind is assigned to; a view with this ID of a
   * different class throws ClassCastException during bind.
   */
  @NonNull
  public final Button widgetBtnRefresh;

  @NonNull
  public final RelativeLayout widgetEmptyView;

  @NonNull
  public final ImageView widgetImgLoginNeeded;

  @NonNull
  public final ImageView widgetImgMore;

  @NonNull
  public final ImageView widgetImgNetworkError;

  @NonNull
  public final ImageView widgetImgNoticeBackground;

  @NonNull
  public final ImageView widgetImgNoticeIcon;

  @NonNull
  public final ImageView widgetImgRecommendBg;

  @NonNull
  public final ImageView widgetImgRecommendMoreBox;

  @NonNull
  public final ImageView widgetImgRightArrow;

  @NonNull
  public final LinearLayout widgetLayerLoginNeeded;

  @NonNull
  public final LinearLayout widgetLayerNetworkFailure;

  @NonNull
  public final RelativeLayout widgetLayerNotice;

  @NonNull
  public final RelativeLayout widgetLayerRecommendMore;

  @NonNull
  public final LinearLayout widgetListEmpty;

  /**
   * Held as ListView, so its lookup in bind requires a ListView or subclass under widget_listView;
   * the ID keeps its mixed-case spelling in the R.id reference.
   */
  @NonNull
  public final ListView widgetListView;

  @NonNull
  public final TextView widgetLoadingText;

  @NonNull
  public final TextView widgetLoginNeededTitle;

  @NonNull
  public final TextView widgetNetworkErrorMessage;

  @NonNull
  public final TextView widgetNetworkErrorTitle;

  @NonNull
  public final Button widgetNetworkReconnect;

  @NonNull
  public final LinearLayout widgetProgress;

  @NonNull
  public final TextView widgetTvEmptyMessage;

  @NonNull
  public final TextView widgetTvJobDescMore;

  @NonNull
  public final TextView widgetTvNoticeDay;

  @NonNull
  public final TextView widgetTvNoticeTitle;

  @NonNull
  public final TextView widgetTvStatusTitle;

  private WidgetRecommendJobBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout widgetBtnLogin, @NonNull Button widgetBtnRefresh,
      @NonNull RelativeLayout widgetEmptyView, @NonNull ImageView widgetImgLoginNeeded,
      @NonNull ImageView widgetImgMore, @NonNull ImageView widgetImgNetworkError,
      @NonNull ImageView widgetImgNoticeBackground, @NonNull ImageView widgetImgNoticeIcon,
      @NonNull ImageView widgetImgRecommendBg, @NonNull ImageView widgetImgRecommendMoreBox,
      @NonNull ImageView widgetImgRightArrow, @NonNull LinearLayout widgetLayerLoginNeeded,
      @NonNull LinearLayout widgetLayerNetworkFailure, @NonNull RelativeLayout widgetLayerNotice,
      @NonNull RelativeLayout widgetLayerRecommendMore, @NonNull LinearLayout widgetListEmpty,
      @NonNull ListView widgetListView, @NonNull TextView widgetLoadingText,
      @NonNull TextView widgetLoginNeededTitle, @NonNull TextView widgetNetworkErrorMessage,
      @NonNull TextView widgetNetworkErrorTitle, @NonNull Button widgetNetworkReconnect,
      @NonNull LinearLayout widgetProgress, @NonNull TextView widgetTvEmptyMessage,
      @NonNull TextView widgetTvJobDescMore, @NonNull TextView widgetTvNoticeDay,
      @NonNull TextView widgetTvNoticeTitle, @NonNull TextView widgetTvStatusTitle) {
    this.rootView = rootView;
    this.widgetBtnLogin = widgetBtnLogin;
    this.widgetBtnRefresh = widgetBtnRefresh;
    this.widgetEmptyView = widgetEmptyView;
    this.widgetImgLoginNeeded = widgetImgLoginNeeded;
    this.widgetImgMore = widgetImgMore;
    this.widgetImgNetworkError = widgetImgNetworkError;
    this.widgetImgNoticeBackground = widgetImgNoticeBackground;
    this.widgetImgNoticeIcon = widgetImgNoticeIcon;
    this.widgetImgRecommendBg = widgetImgRecommendBg;
    this.widgetImgRecommendMoreBox = widgetImgRecommendMoreBox;
    this.widgetImgRightArrow = widgetImgRightArrow;
    this.widgetLayerLoginNeeded = widgetLayerLoginNeeded;
    this.widgetLayerNetworkFailure = widgetLayerNetworkFailure;
    this.widgetLayerNotice = widgetLayerNotice;
    this.widgetLayerRecommendMore = widgetLayerRecommendMore;
    this.widgetListEmpty = widgetListEmpty;
    this.widgetListView = widgetListView;
    this.widgetLoadingText = widgetLoadingText;
    this.widgetLoginNeededTitle = widgetLoginNeededTitle;
    this.widgetNetworkErrorMessage = widgetNetworkErrorMessage;
    this.widgetNetworkErrorTitle = widgetNetworkErrorTitle;
    this.widgetNetworkReconnect = widgetNetworkReconnect;
    this.widgetProgress = widgetProgress;
    this.widgetTvEmptyMessage = widgetTvEmptyMessage;
    this.widgetTvJobDescMore = widgetTvJobDescMore;
    this.widgetTvNoticeDay = widgetTvNoticeDay;
    this.widgetTvNoticeTitle = widgetTvNoticeTitle;
    this.widgetTvStatusTitle = widgetTvStatusTitle;
  }

  /**
   * Returns the stored root without inflating again, so each call yields the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is created detached, and
    // LayoutInflater derives no layout params for it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecommendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so inflate returns the layout's own root; with
    // true it would return parent, and bind would then search and cast the container instead of
    // the widget layout.
    View root = inflater.inflate(R.layout.widget_recommend_job, parent, false);
    if (attachToParent) {
      // Manual attach after inflating; a true attachToParent with a null parent fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Whatever the attach choice, bind receives the inflated root and applies the same
    // all-or-nothing checks.
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendJobBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still identifies the lookup that
    // failed.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path; the
    // label name matches the later local String, which Java keeps in a separate namespace.
    missingId: {
      id = R.id.widget_btn_login;
      // findChildViewById searches the descendants of rootView, not rootView itself, so these IDs
      // must belong to child views of the bound root.
      LinearLayout widgetBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtnLogin == null) {
        break missingId;
      }

      id = R.id.widget_btn_refresh;
      Button widgetBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtnRefresh == null) {
        break missingId;
      }

      id = R.id.widget_empty_view;
      RelativeLayout widgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmptyView == null) {
        break missingId;
      }

      id = R.id.widget_img_login_needed;
      ImageView widgetImgLoginNeeded = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgLoginNeeded == null) {
        break missingId;
      }

      id = R.id.widget_img_more;
      ImageView widgetImgMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgMore == null) {
        break missingId;
      }

      id = R.id.widget_img_network_error;
      ImageView widgetImgNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgNetworkError == null) {
        break missingId;
      }

      id = R.id.widget_img_notice_background;
      ImageView widgetImgNoticeBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgNoticeBackground == null) {
        break missingId;
      }

      id = R.id.widget_img_notice_icon;
      ImageView widgetImgNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgNoticeIcon == null) {
        break missingId;
      }

      id = R.id.widget_img_recommend_bg;
      ImageView widgetImgRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgRecommendBg == null) {
        break missingId;
      }

      id = R.id.widget_img_recommend_more_box;
      ImageView widgetImgRecommendMoreBox = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgRecommendMoreBox == null) {
        break missingId;
      }

      id = R.id.widget_img_right_arrow;
      ImageView widgetImgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgRightArrow == null) {
        break missingId;
      }

      id = R.id.widget_layer_login_needed;
      LinearLayout widgetLayerLoginNeeded = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayerLoginNeeded == null) {
        break missingId;
      }

      id = R.id.widget_layer_network_failure;
      LinearLayout widgetLayerNetworkFailure = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayerNetworkFailure == null) {
        break missingId;
      }

      id = R.id.widget_layer_notice;
      RelativeLayout widgetLayerNotice = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayerNotice == null) {
        break missingId;
      }

      id = R.id.widget_layer_recommend_more;
      RelativeLayout widgetLayerRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayerRecommendMore == null) {
        break missingId;
      }

      id = R.id.widget_list_empty;
      LinearLayout widgetListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetListEmpty == null) {
        break missingId;
      }

      // Example: if the list in the layout carries a different ID, this lookup returns null; id
      // then stays R.id.widget_listView, and the IDs from widget_loading_text onward are never
      // searched.
      id = R.id.widget_listView;
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      id = R.id.widget_loading_text;
      TextView widgetLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoadingText == null) {
        break missingId;
      }

      id = R.id.widget_login_needed_title;
      TextView widgetLoginNeededTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoginNeededTitle == null) {
        break missingId;
      }

      id = R.id.widget_network_error_message;
      TextView widgetNetworkErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetNetworkErrorMessage == null) {
        break missingId;
      }

      id = R.id.widget_network_error_title;
      TextView widgetNetworkErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetNetworkErrorTitle == null) {
        break missingId;
      }

      id = R.id.widget_network_reconnect;
      Button widgetNetworkReconnect = ViewBindings.findChildViewById(rootView, id);
      if (widgetNetworkReconnect == null) {
        break missingId;
      }

      id = R.id.widget_progress;
      LinearLayout widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }

      id = R.id.widget_tv_empty_message;
      TextView widgetTvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetTvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.widget_tv_job_desc_more;
      TextView widgetTvJobDescMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetTvJobDescMore == null) {
        break missingId;
      }

      id = R.id.widget_tv_notice_day;
      TextView widgetTvNoticeDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetTvNoticeDay == null) {
        break missingId;
      }

      id = R.id.widget_tv_notice_title;
      TextView widgetTvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.widget_tv_status_title;
      TextView widgetTvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTvStatusTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. Casting rootView to RelativeLayout requires the
      // bound root to be that class; another root type throws ClassCastException even though every
      // child was found.
      return new WidgetRecommendJobBinding((RelativeLayout) rootView, widgetBtnLogin,
          widgetBtnRefresh, widgetEmptyView, widgetImgLoginNeeded, widgetImgMore,
          widgetImgNetworkError, widgetImgNoticeBackground, widgetImgNoticeIcon,
          widgetImgRecommendBg, widgetImgRecommendMoreBox, widgetImgRightArrow,
          widgetLayerLoginNeeded, widgetLayerNetworkFailure, widgetLayerNotice,
          widgetLayerRecommendMore, widgetListEmpty, widgetListView, widgetLoadingText,
          widgetLoginNeededTitle, widgetNetworkErrorMessage, widgetNetworkErrorTitle,
          widgetNetworkReconnect, widgetProgress, widgetTvEmptyMessage, widgetTvJobDescMore,
          widgetTvNoticeDay, widgetTvNoticeTitle, widgetTvStatusTitle);
    }
    // Converts the failing numeric ID into its full resource name for the message, for example
    // "kr.co.talrera.brandapp:id/widget_progress". This throws Resources.NotFoundException instead
    // if the ID is not in this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException whose message is the prefix plus the resource name, so a
    // layout missing any required ID fails at bind rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
