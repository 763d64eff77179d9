/*
 * Stand-in for the SignalR Java client's SignalRFuture (microsoft.aspnet.signalr.client): the outcome of
 * an operation that ends later; get() waits for it. Cancelling it runs what the operation left to undo
 * (a connection's start: the connection is closed).
 */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class SignalRFuture<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private V result;
    private Throwable error;
    private boolean cancelled;
    private Runnable onCancelled;

    public synchronized void setResult(V result) {
        if (done.getCount() == 0) return;
        this.result = result;
        done.countDown();
    }

    public synchronized void triggerError(Throwable error) {
        if (done.getCount() == 0) return;
        this.error = error;
        done.countDown();
    }

    public synchronized void onCancelled(Runnable onCancelled) {
        this.onCancelled = onCancelled;
    }

    public V get() throws InterruptedException, ExecutionException {
        done.await();
        if (cancelled) {
            throw new InterruptedException("cancelled");
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    public void cancel() {
        Runnable undo;
        synchronized (this) {
            cancelled = true;
            done.countDown();
            undo = onCancelled;
        }
        if (undo != null) {
            undo.run();
        }
    }
}
