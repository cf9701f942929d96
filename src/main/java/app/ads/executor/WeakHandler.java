/*
 * Dispatches messages on the given looper to a weakly held callback, so pending messages don't
 * keep it alive; messages arriving after collection are dropped.
 */
package app.ads.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T extends Handler.Callback> extends Handler {
    // 弱引用
    public WeakReference<T> callbackRef;

    public WeakHandler(T callback, Looper looper) {
        super(looper);
        callbackRef = new WeakReference<>(callback);

    }

    @Override
    public void handleMessage(Message msg) {
        T callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
