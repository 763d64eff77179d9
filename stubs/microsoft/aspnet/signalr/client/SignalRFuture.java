/*
 * Stand-in for the SignalR Java client's SignalRFuture (microsoft.aspnet.signalr.client): the outcome of
 * an operation; here always already settled, so get() returns (or throws) at once.
 */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.ExecutionException;

public class SignalRFuture<V> {
    private final V result;
    private final Throwable error;
    private boolean cancelled;

    private SignalRFuture(V result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public static <V> SignalRFuture<V> failed(Throwable error) {
        return new SignalRFuture<>(null, error);
    }

    public V get() throws InterruptedException, ExecutionException {
        if (cancelled) {
            throw new InterruptedException("cancelled");
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    public void cancel() {
        cancelled = true;
    }
}
