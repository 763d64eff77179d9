/*
 * Stand-in for the SignalR Java client's SubscriptionHandler2 (microsoft.aspnet.signalr.client.hubs):
 * runs when the hub calls a client method with two arguments.
 */
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler2<E1, E2> {
    void run(E1 p1, E2 p2);
}
