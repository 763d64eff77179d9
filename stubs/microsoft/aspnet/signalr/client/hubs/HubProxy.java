/*
 * Stand-in for the SignalR Java client's HubProxy (microsoft.aspnet.signalr.client.hubs): one hub on a
 * connection, with the client methods subscribed to it (never called, as the stand-in never connects).
 */
package microsoft.aspnet.signalr.client.hubs;

import java.util.HashMap;
import java.util.Map;

public class HubProxy {
    private final String hubName;
    private final Map<String, SubscriptionHandler2<?, ?>> subscriptions = new HashMap<>();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    public <E1, E2> void on(String eventName, SubscriptionHandler2<E1, E2> handler, Class<E1> type1, Class<E2> type2) {
        subscriptions.put(eventName.toLowerCase(), handler);
    }
}
