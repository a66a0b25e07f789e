/*
 * Wrap platform callbacks as Compose effects: each registers a listener when it enters composition
 * and returns a DisposableEffectResult built from the same target and listener, which Compose
 * disposes when the effect leaves composition or its key changes.
 */
package kr.co.talrera.brandapp.libraries.components

import android.content.Intent
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.talrera.brandapp.ui.compose.CompositeDisposableEffectDisposable
import kr.co.talrera.brandapp.ui.compose.KeyboardOpenEventDisposable
import kr.co.talrera.brandapp.ui.compose.LifecycleDisposable
import kr.co.talrera.brandapp.ui.compose.OnNewIntentDisposable

/**
 * 화면(LifecycleOwner)의 생명주기 이벤트를 받는다.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Keyed on the owner, so a different owner disposes the old effect and registers again on the
    // new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycleOwner, observer)
    }
}

/**
 * Activity 의 onNewIntent 를 받는다. (ComponentActivity 안에서만)
 */
@Composable
fun ComposableOnNewIntent(onNewIntent: (Intent) -> Unit) {
    val context = LocalContext.current
    // The cast below requires the composition's context itself to be a ComponentActivity; any
    // other context makes it throw ClassCastException.
    DisposableEffect(context) {
        val consumer = Consumer<Intent> { onNewIntent(it) }
        (context as ComponentActivity).addOnNewIntentListener(consumer)
        OnNewIntentDisposable(context, consumer)
    }
}

/**
 * 키보드가 열릴 때마다 호출
 */
@Composable
fun ComposableKeyboardOpenEvent(onKeyboardOpenEvent: () -> Unit) {
    val view = LocalView.current
    DisposableEffect(view) {
        // isOpened starts false per effect, so a keyboard already open at start fires once on the
        // first layout pass; afterwards only a closed-to-open change fires, not every layout while
        // open.
        var isOpened = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // A missing root inset counts as closed.
            val opened = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (opened && !isOpened) onKeyboardOpenEvent()
            isOpened = opened
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        KeyboardOpenEventDisposable(view, listener)
    }
}

/**
 * 구독을 CompositeDisposable 에 담고, 화면을 벗어나면 모두 해제한다.
 */
@Composable
fun CompositeDisposableEffect(block: (CompositeDisposable) -> Unit) {
    // Keyed on Unit, so block runs once per entry into composition, not on recomposition.
    DisposableEffect(Unit) {
        val disposable = CompositeDisposable()
        block(disposable)
        CompositeDisposableEffectDisposable(disposable)
    }
}
