/*
 * Stand-in for the SignalR Java client's Logger (microsoft.aspnet.signalr.client): where the client
 * writes its log lines.
 */
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
