/*
 * Stand-in for the SignalR Java client's HubProxy (microsoft.aspnet.signalr.client.hubs): one hub on a
 * connection, with the client methods subscribed to it, which the hub's messages call.
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.Map;

public class HubProxy {
    private final String hubName;
    private final Map<String, Subscription> subscriptions = new HashMap<>();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    public <E1, E2> void on(String eventName, final SubscriptionHandler2<E1, E2> handler, final Class<E1> type1, final Class<E2> type2) {
        subscriptions.put(eventName.toLowerCase(), new Subscription() {
            @Override
            public void run(JsonArray args) {
                Gson gson = new Gson();
                handler.run(gson.fromJson(args.get(0), type1), gson.fromJson(args.get(1), type2));
            }
        });
    }

    /** The hub called the client method eventName with these arguments. */
    void invokeEvent(String eventName, JsonArray args) {
        Subscription subscription = subscriptions.get(eventName.toLowerCase());
        if (subscription != null) {
            subscription.run(args);
        }
    }

    private interface Subscription {
        void run(JsonArray args);
    }
}
