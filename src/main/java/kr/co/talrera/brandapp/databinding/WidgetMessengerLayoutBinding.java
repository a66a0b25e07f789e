/*
 * Gives typed access to twenty-six views of the widget_messenger_layout layout, all found below a
 * RelativeLayout root. An inflate overload creates the tree and passes its root to bind, or a
 * caller passes an existing root to bind directly. bind looks the views up one at a time in a
 * fixed order and throws on the first absent id. If every id is found, it hands every reference to
 * the private constructor. No public field refers to the root, so getRoot() is the only way to
 * reach it.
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

public final class WidgetMessengerLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind casts the passed view to RelativeLayout for it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by findChildViewById, so it is a descendant of the root and never the root itself; the
     * same holds for every public field below.
     */
    @NonNull
    public final RelativeLayout layerStatus;

    @NonNull
    public final TextView tvStatusMsg;

    @NonNull
    public final TextView tvStatusTitle;

    @NonNull
    public final Button widgetBtnResumeUpdate;

    @NonNull
    public final RelativeLayout widgetEmptyView;

    @NonNull
    public final ImageView widgetImgLoginNeeded;

    @NonNull
    public final ImageView widgetImgMessengerBg;

    @NonNull
    public final ImageView widgetImgMessengerMoreBox;

    @NonNull
    public final ImageView widgetImgMore;

    @NonNull
    public final ImageView widgetImgNetworkError;

    @NonNull
    public final ImageView widgetImgStatusBackground;

    @NonNull
    public final LinearLayout widgetLayerLoginNeeded;

    @NonNull
    public final LinearLayout widgetLayerNetworkFailure;

    @NonNull
    public final RelativeLayout widgetLayerRecommendMore;

    @NonNull
    public final LinearLayout widgetListEmpty;

    @NonNull
    public final TextView widgetLoadingText;

    @NonNull
    public final TextView widgetLoginNeededMsg;

    @NonNull
    public final TextView widgetLoginNeededTitle;

    /**
     * Typed as ListView rather than a plain View, so adapter and item-click methods are reachable
     * without a cast.
     */
    @NonNull
    public final ListView widgetMessengerListview;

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
    public final TextView widgetTvEmptyMessageDetail;

    @NonNull
    public final TextView widgetTvJobDescMore;

    /**
     * Private; bind is its only caller and passes arguments in field declaration order, which is
     * also the lookup order, so adding a view means changing fields, constructor and bind
     * together.
     */
    private WidgetMessengerLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout layerStatus, @NonNull TextView tvStatusMsg,
        @NonNull TextView tvStatusTitle, @NonNull Button widgetBtnResumeUpdate,
        @NonNull RelativeLayout widgetEmptyView, @NonNull ImageView widgetImgLoginNeeded,
        @NonNull ImageView widgetImgMessengerBg, @NonNull ImageView widgetImgMessengerMoreBox,
        @NonNull ImageView widgetImgMore, @NonNull ImageView widgetImgNetworkError,
        @NonNull ImageView widgetImgStatusBackground, @NonNull LinearLayout widgetLayerLoginNeeded,
        @NonNull LinearLayout widgetLayerNetworkFailure,
        @NonNull RelativeLayout widgetLayerRecommendMore, @NonNull LinearLayout widgetListEmpty,
        @NonNull TextView widgetLoadingText, @NonNull TextView widgetLoginNeededMsg,
        @NonNull TextView widgetLoginNeededTitle, @NonNull ListView widgetMessengerListview,
        @NonNull TextView widgetNetworkErrorMessage, @NonNull TextView widgetNetworkErrorTitle,
        @NonNull Button widgetNetworkReconnect, @NonNull LinearLayout widgetProgress,
        @NonNull TextView widgetTvEmptyMessage, @NonNull TextView widgetTvEmptyMessageDetail,
        @NonNull TextView widgetTvJobDescMore) {
        // Every field is final and assigned only here, so a binding always points at the views of
        // the one tree bind received.
        this.rootView = rootView;
        this.layerStatus = layerStatus;
        this.tvStatusMsg = tvStatusMsg;
        this.tvStatusTitle = tvStatusTitle;
        this.widgetBtnResumeUpdate = widgetBtnResumeUpdate;
        this.widgetEmptyView = widgetEmptyView;
        this.widgetImgLoginNeeded = widgetImgLoginNeeded;
        this.widgetImgMessengerBg = widgetImgMessengerBg;
        this.widgetImgMessengerMoreBox = widgetImgMessengerMoreBox;
        this.widgetImgMore = widgetImgMore;
        this.widgetImgNetworkError = widgetImgNetworkError;
        this.widgetImgStatusBackground = widgetImgStatusBackground;
        this.widgetLayerLoginNeeded = widgetLayerLoginNeeded;
        this.widgetLayerNetworkFailure = widgetLayerNetworkFailure;
        this.widgetLayerRecommendMore = widgetLayerRecommendMore;
        this.widgetListEmpty = widgetListEmpty;
        this.widgetLoadingText = widgetLoadingText;
        this.widgetLoginNeededMsg = widgetLoginNeededMsg;
        this.widgetLoginNeededTitle = widgetLoginNeededTitle;
        this.widgetMessengerListview = widgetMessengerListview;
        this.widgetNetworkErrorMessage = widgetNetworkErrorMessage;
        this.widgetNetworkErrorTitle = widgetNetworkErrorTitle;
        this.widgetNetworkReconnect = widgetNetworkReconnect;
        this.widgetProgress = widgetProgress;
        this.widgetTvEmptyMessage = widgetTvEmptyMessage;
        this.widgetTvEmptyMessageDetail = widgetTvEmptyMessageDetail;
        this.widgetTvJobDescMore = widgetTvJobDescMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params from a container until the caller adds it
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes this call return the layout's own root rather
        // than the parent, which is the view bind must receive. The parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.widget_messenger_layout, parent, false);
        // Attaching happens before bind runs. The lookups search only below the root, so the
        // parent's other children can never match an id here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMessengerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is absent.
        int id;
        // id outlives the block so the error can name the failed lookup; e.g. if the first
        // twenty-five lookups succeed and only widget_tv_job_desc_more is absent, id holds
        // R.id.widget_tv_job_desc_more when the break lands below.
        missingId: {
            id = R.id.layerStatus;
            // If rootView is not a ViewGroup, findChildViewById returns null at once, so this
            // first lookup fails and the error names layerStatus although no child was searched.
            RelativeLayout layerStatus = ViewBindings.findChildViewById(rootView, id);
            if (layerStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusMsg;
            TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMsg == null) {
                break missingId;
            }

            id = R.id.tvStatusTitle;
            TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            id = R.id.widget_btn_resume_update;
            // findChildViewById is generic, so the variable's declared type sets the expected
            // class. A view with this id that is not a Button fails here with ClassCastException,
            // not with the missing-id error.
            Button widgetBtnResumeUpdate = ViewBindings.findChildViewById(rootView, id);
            if (widgetBtnResumeUpdate == null) {
                break missingId;
            }

            id = R.id.widget_empty_view;
            // Each lookup searches the subtree of each child of the root in turn and takes the
            // first match, so if two views share an id, the one under the earliest child is bound.
            RelativeLayout widgetEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (widgetEmptyView == null) {
                break missingId;
            }

            id = R.id.widget_img_login_needed;
            ImageView widgetImgLoginNeeded = ViewBindings.findChildViewById(rootView, id);
            if (widgetImgLoginNeeded == null) {
                break missingId;
            }

            id = R.id.widget_img_messenger_bg;
            ImageView widgetImgMessengerBg = ViewBindings.findChildViewById(rootView, id);
            if (widgetImgMessengerBg == null) {
                break missingId;
            }

            id = R.id.widget_img_messenger_more_box;
            ImageView widgetImgMessengerMoreBox = ViewBindings.findChildViewById(rootView, id);
            if (widgetImgMessengerMoreBox == null) {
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

            id = R.id.widget_img_status_background;
            ImageView widgetImgStatusBackground = ViewBindings.findChildViewById(rootView, id);
            if (widgetImgStatusBackground == null) {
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

            id = R.id.widget_loading_text;
            TextView widgetLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (widgetLoadingText == null) {
                break missingId;
            }

            id = R.id.widget_login_needed_msg;
            TextView widgetLoginNeededMsg = ViewBindings.findChildViewById(rootView, id);
            if (widgetLoginNeededMsg == null) {
                break missingId;
            }

            id = R.id.widget_login_needed_title;
            TextView widgetLoginNeededTitle = ViewBindings.findChildViewById(rootView, id);
            if (widgetLoginNeededTitle == null) {
                break missingId;
            }

            id = R.id.widget_messenger_listview;
            ListView widgetMessengerListview = ViewBindings.findChildViewById(rootView, id);
            if (widgetMessengerListview == null) {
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

            id = R.id.widget_tv_empty_message_detail;
            TextView widgetTvEmptyMessageDetail = ViewBindings.findChildViewById(rootView, id);
            if (widgetTvEmptyMessageDetail == null) {
                break missingId;
            }

            id = R.id.widget_tv_job_desc_more;
            TextView widgetTvJobDescMore = ViewBindings.findChildViewById(rootView, id);
            if (widgetTvJobDescMore == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all twenty-six lookups have passed, so a
            // root of another ViewGroup type fails here with ClassCastException instead of a
            // missing-id message.
            return new WidgetMessengerLayoutBinding((RelativeLayout) rootView, layerStatus, tvStatusMsg,
                    tvStatusTitle, widgetBtnResumeUpdate, widgetEmptyView, widgetImgLoginNeeded,
                    widgetImgMessengerBg, widgetImgMessengerMoreBox, widgetImgMore,
                    widgetImgNetworkError, widgetImgStatusBackground, widgetLayerLoginNeeded,
                    widgetLayerNetworkFailure, widgetLayerRecommendMore, widgetListEmpty,
                    widgetLoadingText, widgetLoginNeededMsg, widgetLoginNeededTitle,
                    widgetMessengerListview, widgetNetworkErrorMessage, widgetNetworkErrorTitle,
                    widgetNetworkReconnect, widgetProgress, widgetTvEmptyMessage,
                    widgetTvEmptyMessageDetail, widgetTvJobDescMore);
        }
        // Converts the saved id to its full resource name, so the message ends like
        // id/widget_progress and names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is built on this path, since the constructor is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
