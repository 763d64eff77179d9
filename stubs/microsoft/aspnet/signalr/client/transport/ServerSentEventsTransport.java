/*
 * Stand-in for the SignalR Java client's ServerSentEventsTransport (microsoft.aspnet.signalr.client.transport):
 * the server-sent-events way of talking to the hub. The hub's messages come as one long HTTP response
 * (text/event-stream), each the "data:" lines of one event.
 */
package microsoft.aspnet.signalr.client.transport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public class ServerSentEventsTransport implements ClientTransport {
    private final Logger logger;
    private volatile HttpURLConnection connection;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public String getName() {
        return "serverSentEvents";
    }

    @Override
    public void start(String url, MessageListener onMessage) throws IOException {
        logger.log("serverSentEvents: " + url, LogLevel.Verbose);
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", "text/event-stream");
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("the hub answered " + connection.getResponseCode());
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder data = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("data:")) {
                    data.append(data.length() > 0 ? "\n" : "").append(line.substring(5).trim());
                } else if (line.isEmpty() && data.length() > 0) { // an event ends with an empty line
                    onMessage.onMessage(data.toString());
                    data.setLength(0);
                }
            }
        }
    }

    @Override
    public void abort() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
