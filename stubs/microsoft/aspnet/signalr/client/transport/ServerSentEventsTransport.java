/*
 * Stand-in for the SignalR Java client's ServerSentEventsTransport (microsoft.aspnet.signalr.client.transport):
 * the server-sent-events way of talking to the hub.
 */
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

public class ServerSentEventsTransport implements ClientTransport {
    private final Logger logger;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public String getName() {
        return "serverSentEvents";
    }
}
