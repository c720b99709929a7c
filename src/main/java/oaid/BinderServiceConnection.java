/*
 * Passes the binder from the connection callback to a thread waiting for it. onServiceConnected
 * offers the binder into a queue with capacity one, and getBinder blocks in take until a binder
 * arrives.
 */
package oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Kind 0: connection to the vendor's device-id service; getBinder waits until it is connected.
 */
public final class BinderServiceConnection implements ServiceConnection {
    public final int kind;
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public BinderServiceConnection(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // offer does not block, so while the queue is full a further binder is dropped.
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder getBinder() throws InterruptedException {
        return binders.take();
    }
}
