/*
 * Shared base for the screens in this package. It inflates the subclass layout through data
 * binding, lays a progress overlay over the window decor, and prepares a network error dialog
 * whose retry button runs a caller-supplied action. Permission results reach subclasses through
 * onPermissionGranted and onPermissionDenied via the PermissionHandler. Rx subscriptions added to
 * the shared CompositeDisposable are disposed in onDestroy. The binding, progress view and dialog
 * are created only in onCreate, so the getters, showProgress and callRetryDialog must not be used
 * before onCreate has run.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.talrera.brandapp.feature.fostiny.util.PermissionHandler;
import kr.co.talrera.brandapp.ui.dialog.CustomProgressView;
import kr.co.talrera.brandapp.ui.dialog.MessengerNetworkErrorDialog;

/**
 * 포스티니 화면의 공통 base: data binding 화면, 권한 요청, 재시도 dialog, progress, 잠금화면 설정.
 */
public abstract class FostinyBaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
  private T binding;
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private CustomProgressView customProgressView;
  private MessengerNetworkErrorDialog networkErrorDialog;
  /**
   * Built during field initialization with this activity. The first two callbacks forward to the
   * abstract hooks, and the error callback ignores the error it receives.
   */
  private final PermissionHandler permissionHandler = new PermissionHandler(this,
      () -> { onPermissionGranted(); return Unit.INSTANCE; },
      () -> { onPermissionDenied(); return Unit.INSTANCE; },
      e -> Unit.INSTANCE);
  // 상담 시간은 서울 시간 기준
  private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);

  public abstract int getLayoutResID();

  protected abstract void onPermissionGranted();

  protected abstract void onPermissionDenied();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Until this runs, the formatter uses the JVM default time zone, so subclasses should not
    // format through getSimpleDateFormat before onCreate.
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
    // getLayoutResID is called during this onCreate, so a subclass must return its layout without
    // relying on state it sets after calling super.onCreate.
    binding = DataBindingUtil.setContentView(this, getLayoutResID());
    networkErrorDialog = new MessengerNetworkErrorDialog(this);
    // The dialog is built once here and reused by every callRetryDialog call.
    networkErrorDialog.create();
    // The view is added as the last child of the decor view, so it draws above the content that
    // data binding set.
    customProgressView = new CustomProgressView(this);
    ((ViewGroup) getWindow().getDecorView()).addView(customProgressView);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Once disposed, the CompositeDisposable immediately disposes anything added later, so
    // subscriptions started after onDestroy do not leak.
    compositeDisposable.dispose();
  }

  public T getBinding() {
    return binding;
  }

  public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  public CustomProgressView getCustomProgressView() {
    return customProgressView;
  }

  public PermissionHandler getPermissionHandler() {
    return permissionHandler;
  }

  public SimpleDateFormat getSimpleDateFormat() {
    return simpleDateFormat;
  }

  public void showProgress(boolean show) {
    if (show) customProgressView.show();
    else customProgressView.dismiss();
  }

  /** Retry Dialog */
  public void callRetryDialog(String msg, Function0<Unit> retryCaller) {
    networkErrorDialog.setMessage(msg);
    // The listener is replaced on every call, so only the most recent retryCaller runs. The dialog
    // is dismissed before the retry starts.
    networkErrorDialog.setRetryListener(() -> {
      networkErrorDialog.dismiss();
      retryCaller.invoke();
      return Unit.INSTANCE;
    });
    networkErrorDialog.show();
  }

  /** 잠금화면 위로 화면을 켠다 */
  public void setLockScreenWakeUpWindowSetting() {
    // The same three flags are added here and removed by releaseLockScreenWakeUpWindowSetting.
    // Without the matching release, the window keeps the screen on for as long as it is shown.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void releaseLockScreenWakeUpWindowSetting() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void stopRingToneService() {
    // Stopping a service that is not running has no effect, so this can be called without checking
    // first.
    stopService(new Intent(this, RingtoneService.class));
  }

  public void notificationCancelAll() {
    // Cancels every notification this app has posted, not only those raised by this screen.
    NotificationManagerCompat.from(this).cancelAll();
  }

  @SuppressWarnings("deprecation")
  public boolean isServiceRunning(Context context, Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Matching is by fully qualified class name, and Integer.MAX_VALUE removes the result limit.
    // From Android O on, getRunningServices reports only the caller's own services.
    for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(info.service.getClassName())) return true;
    }
    return false;
  }
}
