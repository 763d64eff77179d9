/*
 * Stand-in for the SignalR Java client's ClientTransport (microsoft.aspnet.signalr.client.transport):
 * the way a connection talks to the hub.
 */
package microsoft.aspnet.signalr.client.transport;

import java.io.IOException;

public interface ClientTransport {
    /** What the hub's address says to choose this transport. */
    String getName();

    /** Opens the connection at url and hands each message the hub sends to onMessage, until it ends or abort(). */
    void start(String url, MessageListener onMessage) throws IOException;

    void abort();

    interface MessageListener {
        void onMessage(String data);
    }
}
