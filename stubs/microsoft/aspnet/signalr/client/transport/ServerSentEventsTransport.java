/*
 * Stand-in for the SignalR Java client's ServerSentEventsTransport (microsoft.aspnet.signalr.client.transport):
 * the server-sent-events way of talking to the hub, over OkHttp. The hub's messages come as one long HTTP
 * response (text/event-stream), each the "data:" lines of one event.
 */
package microsoft.aspnet.signalr.client.transport;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

public class ServerSentEventsTransport implements ClientTransport {
    private final Logger logger;
    private Call call;
    private boolean aborted;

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
        synchronized (this) {
            call = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
                    .newCall(new Request.Builder().url(url).header("Accept", "text/event-stream").build());
            if (aborted) {
                call.cancel();
            }
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("the hub answered " + response.code());
            }
            BufferedSource in = response.body().source();
            StringBuilder data = new StringBuilder();
            for (String line; (line = in.readUtf8Line()) != null; ) {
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
    public synchronized void abort() {
        aborted = true;
        if (call != null) {
            call.cancel();
        }
    }
}
