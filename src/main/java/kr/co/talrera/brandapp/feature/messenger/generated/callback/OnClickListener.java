/*
 * Forwards an Android view click to Listener._internalCallbackOnClick together with the integer
 * callbackId fixed at construction, so one listener can route clicks from many views by id.
 */
package kr.co.talrera.brandapp.feature.messenger.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The view that was clicked is passed through unchanged alongside the stored id.
        listener._internalCallbackOnClick(callbackId, view);
    }
}
