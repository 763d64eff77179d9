/*
 * Stand-in for the SignalR Java client's HubConnection (microsoft.aspnet.signalr.client.hubs), a hub
 * service that can't be reached here: start() connects nowhere and fails at once, so no hub message arrives.
 */
package microsoft.aspnet.signalr.client.hubs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

public class HubConnection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> hubs = new HashMap<>();

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        this.url = url;
        this.queryString = queryString;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = hubs.get(hubName.toLowerCase());
        if (proxy == null) {
            proxy = new HubProxy(hubName);
            hubs.put(hubName.toLowerCase(), proxy);
        }
        return proxy;
    }

    public SignalRFuture<Void> start(ClientTransport transport) {
        String message = "Cannot connect to " + url + " with " + transport.getName() + ": no hub is reachable";
        logger.log(message, LogLevel.Critical);
        return SignalRFuture.failed(new IOException(message));
    }

    public Logger getLogger() {
        return logger;
    }
}
