/*
 * Marker event with no fields, whose type alone is the signal.
 */
package com.obvonor.dianxuan.events;

public class ReceiveMessageEvent {
}
