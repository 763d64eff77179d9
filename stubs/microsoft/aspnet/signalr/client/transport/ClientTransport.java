/*
 * Stand-in for the SignalR Java client's ClientTransport (microsoft.aspnet.signalr.client.transport):
 * the way a connection talks to the hub.
 */
package microsoft.aspnet.signalr.client.transport;

public interface ClientTransport {
    String getName();
}
