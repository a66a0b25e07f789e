/*
 * Gives typed, non-null references to the 24 views of the widget_calendar_week layout. Its R class
 * comes from kr.co.talrera.brandapp.ui.widget, not the kr.co.talrera.brandapp.R used by
 * ScheduleListItemBinding. Both inflate overloads end in bind, which looks up each child id in a
 * fixed sequence, casts each result to its expected widget type, and builds the holder only after
 * every lookup returns a view. The first absent id stops binding with a NullPointerException
 * naming that resource. Later ids are not checked, so one failure reports at most one missing
 * view. The root must be a LinearLayout.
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

import kr.co.talrera.brandapp.ui.widget.R;

public final class WidgetCalendarWeekBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the emptyView in ScheduleListItemBinding, this one is typed RelativeLayout, and bind
   * casts the view with id empty_view to match.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView widgetAppIcon;

  /**
   * widgetGoApp, widgetLayoutNotifcenter and widgetNetworkReconnect are Buttons. The binding only
   * holds the references, so any click handling is attached by the code that uses it.
   */
  @NonNull
  public final Button widgetGoApp;

  @NonNull
  public final Button widgetLayoutNotifcenter;

  @NonNull
  public final ImageView widgetLayoutRefresh;

  @NonNull
  public final LinearLayout widgetListEmpty;

  /**
   * The binding sets no adapter or content on this ListView; that is left to the code using the
   * binding.
   */
  @NonNull
  public final ListView widgetListView;

  @NonNull
  public final TextView widgetLoadingText;

  @NonNull
  public final TextView widgetNetworkErrorMessage;

  @NonNull
  public final LinearLayout widgetNetworkFailure;

  @NonNull
  public final Button widgetNetworkReconnect;

  /**
   * The previous, today and next groups each have a LinearLayout container with TextViews, and the
   * previous and next groups also have a dot LinearLayout and an ImageView. bind checks every one
   * of them, so a layout lacking any single view in these groups cannot be bound.
   */
  @NonNull
  public final LinearLayout widgetNextDay;

  @NonNull
  public final TextView widgetNextDayDate;

  @NonNull
  public final LinearLayout widgetNextDayDot;

  @NonNull
  public final ImageView widgetNextImage;

  @NonNull
  public final LinearLayout widgetPrevDay;

  @NonNull
  public final TextView widgetPrevDayDate;

  @NonNull
  public final LinearLayout widgetPrevDayDot;

  @NonNull
  public final ImageView widgetPrevImage;

  @NonNull
  public final LinearLayout widgetProgress;

  @NonNull
  public final LinearLayout widgetToday;

  @NonNull
  public final TextView widgetTodayDate;

  @NonNull
  public final TextView widgetTodayMonth;

  @NonNull
  public final TextView widgetTodayWeekday;

  /**
   * Private, with bind as the only caller; bind passes the arguments in field order, so each
   * parameter lands in the field of the same name.
   */
  private WidgetCalendarWeekBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull ImageView widgetAppIcon,
      @NonNull Button widgetGoApp, @NonNull Button widgetLayoutNotifcenter,
      @NonNull ImageView widgetLayoutRefresh, @NonNull LinearLayout widgetListEmpty,
      @NonNull ListView widgetListView, @NonNull TextView widgetLoadingText,
      @NonNull TextView widgetNetworkErrorMessage, @NonNull LinearLayout widgetNetworkFailure,
      @NonNull Button widgetNetworkReconnect, @NonNull LinearLayout widgetNextDay,
      @NonNull TextView widgetNextDayDate, @NonNull LinearLayout widgetNextDayDot,
      @NonNull ImageView widgetNextImage, @NonNull LinearLayout widgetPrevDay,
      @NonNull TextView widgetPrevDayDate, @NonNull LinearLayout widgetPrevDayDot,
      @NonNull ImageView widgetPrevImage, @NonNull LinearLayout widgetProgress,
      @NonNull LinearLayout widgetToday, @NonNull TextView widgetTodayDate,
      @NonNull TextView widgetTodayMonth, @NonNull TextView widgetTodayWeekday) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.widgetAppIcon = widgetAppIcon;
    this.widgetGoApp = widgetGoApp;
    this.widgetLayoutNotifcenter = widgetLayoutNotifcenter;
    this.widgetLayoutRefresh = widgetLayoutRefresh;
    this.widgetListEmpty = widgetListEmpty;
    this.widgetListView = widgetListView;
    this.widgetLoadingText = widgetLoadingText;
    this.widgetNetworkErrorMessage = widgetNetworkErrorMessage;
    this.widgetNetworkFailure = widgetNetworkFailure;
    this.widgetNetworkReconnect = widgetNetworkReconnect;
    this.widgetNextDay = widgetNextDay;
    this.widgetNextDayDate = widgetNextDayDate;
    this.widgetNextDayDot = widgetNextDayDot;
    this.widgetNextImage = widgetNextImage;
    this.widgetPrevDay = widgetPrevDay;
    this.widgetPrevDayDate = widgetPrevDayDate;
    this.widgetPrevDayDot = widgetPrevDayDot;
    this.widgetPrevImage = widgetPrevImage;
    this.widgetProgress = widgetProgress;
    this.widgetToday = widgetToday;
    this.widgetTodayDate = widgetTodayDate;
    this.widgetTodayMonth = widgetTodayMonth;
    this.widgetTodayWeekday = widgetTodayWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and must be
    // added to a hierarchy by the caller before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Attaching with the
    // inflater would make it return the parent instead of the inflated layout, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.widget_calendar_week, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block with id still holding the id just looked up, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.empty_view;
      // The cast runs before the null check. A null result passes the cast, but a view of another
      // type with this id throws ClassCastException instead of the missing-view error.
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.widget_app_icon;
      ImageView widgetAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetAppIcon == null) {
        break missingId;
      }

      id = R.id.widget_go_app;
      Button widgetGoApp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (widgetGoApp == null) {
        break missingId;
      }

      id = R.id.widget_layout_notifcenter;
      Button widgetLayoutNotifcenter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutNotifcenter == null) {
        break missingId;
      }

      id = R.id.widget_layout_refresh;
      // The element with this id must be an ImageView or a subclass of it; any other type throws
      // ClassCastException here.
      ImageView widgetLayoutRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.widget_list_empty;
      LinearLayout widgetListEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetListEmpty == null) {
        break missingId;
      }

      id = R.id.widget_listView;
      ListView widgetListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      id = R.id.widget_loading_text;
      TextView widgetLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetLoadingText == null) {
        break missingId;
      }

      id = R.id.widget_network_error_message;
      TextView widgetNetworkErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetNetworkErrorMessage == null) {
        break missingId;
      }

      id = R.id.widget_network_failure;
      LinearLayout widgetNetworkFailure = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetNetworkFailure == null) {
        break missingId;
      }

      id = R.id.widget_network_reconnect;
      Button widgetNetworkReconnect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (widgetNetworkReconnect == null) {
        break missingId;
      }

      id = R.id.widget_next_day;
      LinearLayout widgetNextDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetNextDay == null) {
        break missingId;
      }

      id = R.id.widget_next_day_date;
      TextView widgetNextDayDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetNextDayDate == null) {
        break missingId;
      }

      id = R.id.widget_next_day_dot;
      LinearLayout widgetNextDayDot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetNextDayDot == null) {
        break missingId;
      }

      id = R.id.widget_next_image;
      ImageView widgetNextImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetNextImage == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are missing only the first is reported.
      // For example, with both widget_prev_day and widget_today absent, the message names
      // widget_prev_day.
      id = R.id.widget_prev_day;
      LinearLayout widgetPrevDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetPrevDay == null) {
        break missingId;
      }

      id = R.id.widget_prev_day_date;
      TextView widgetPrevDayDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetPrevDayDate == null) {
        break missingId;
      }

      id = R.id.widget_prev_day_dot;
      LinearLayout widgetPrevDayDot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetPrevDayDot == null) {
        break missingId;
      }

      id = R.id.widget_prev_image;
      ImageView widgetPrevImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetPrevImage == null) {
        break missingId;
      }

      id = R.id.widget_progress;
      LinearLayout widgetProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }

      id = R.id.widget_today;
      LinearLayout widgetToday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetToday == null) {
        break missingId;
      }

      id = R.id.widget_today_date;
      TextView widgetTodayDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTodayDate == null) {
        break missingId;
      }

      id = R.id.widget_today_month;
      TextView widgetTodayMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTodayMonth == null) {
        break missingId;
      }

      id = R.id.widget_today_weekday;
      TextView widgetTodayWeekday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTodayWeekday == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; casting the root throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new WidgetCalendarWeekBinding((LinearLayout) rootView, emptyView, widgetAppIcon,
          widgetGoApp, widgetLayoutNotifcenter, widgetLayoutRefresh, widgetListEmpty, widgetListView,
          widgetLoadingText, widgetNetworkErrorMessage, widgetNetworkFailure, widgetNetworkReconnect,
          widgetNextDay, widgetNextDayDate, widgetNextDayDot, widgetNextImage, widgetPrevDay,
          widgetPrevDayDate, widgetPrevDayDot, widgetPrevImage, widgetProgress, widgetToday,
          widgetTodayDate, widgetTodayMonth, widgetTodayWeekday);
    }
    // getResourceName turns the int id into its full resource name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
