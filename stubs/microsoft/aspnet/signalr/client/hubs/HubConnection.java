/*
 * Stand-in for the SignalR Java client's HubConnection (microsoft.aspnet.signalr.client.hubs): a
 * connection to a hub server at url (the query string added to each request). start() opens it with the
 * transport given, on a thread of its own; its future is done once the hub says the connection is
 * initialized. Each message the hub sends, {"M":[{"H": hub, "M": method, "A": [arguments]}]}, calls that
 * method on the hub's proxy.
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
    private ClientTransport transport;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        this.url = useDefaultUrl ? url.replaceAll("/$", "") + "/signalr" : url;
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

    public SignalRFuture<Void> start(final ClientTransport transport) {
        this.transport = transport;
        final SignalRFuture<Void> future = new SignalRFuture<>();
        StringBuilder connectionData = new StringBuilder();
        for (String hub : hubs.keySet()) {
            connectionData.append(connectionData.length() > 0 ? "," : "").append("{\"name\":\"").append(hub).append("\"}");
        }
        final String connect;
        try {
            connect = url + "/connect?transport=" + transport.getName() + "&connectionData="
                    + URLEncoder.encode("[" + connectionData + "]", "UTF-8") + "&" + queryString;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        future.onCancelled(new Runnable() {
            @Override
            public void run() {
                transport.abort();
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    transport.start(connect, new ClientTransport.MessageListener() {
                        @Override
                        public void onMessage(String data) {
                            if (data.equals("initialized")) {
                                future.setResult(null);
                            } else {
                                received(data);
                            }
                        }
                    });
                    logger.log("Connection closed by the hub", LogLevel.Information);
                } catch (IOException e) {
                    logger.log("Cannot connect to " + url + ": " + e, LogLevel.Critical);
                }
                future.triggerError(new IOException("the connection to " + url + " ended"));
            }
        }, "SignalR " + url);
        thread.setDaemon(true);
        thread.start();
        return future;
    }

    private void received(String data) {
        JsonObject message = new JsonParser().parse(data).getAsJsonObject();
        if (!message.has("M")) {
            return;
        }
        for (JsonElement element : message.getAsJsonArray("M")) {
            JsonObject call = element.getAsJsonObject();
            HubProxy proxy = hubs.get(call.get("H").getAsString().toLowerCase());
            if (proxy != null) {
                proxy.invokeEvent(call.get("M").getAsString(), call.getAsJsonArray("A"));
            }
        }
    }

    /** Closes the connection that start() opened. */
    public void stop() {
        if (transport != null) {
            transport.abort();
        }
    }

    public Logger getLogger() {
        return logger;
    }
}
