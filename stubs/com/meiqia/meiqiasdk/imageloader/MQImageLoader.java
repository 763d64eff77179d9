/*
 * Stand-in for the Meiqia chat SDK's MQImageLoader (com.meiqia.meiqiasdk.imageloader): the base of the
 * loader the chat screens would show images with (the stand-in chat shows none).
 */
package com.meiqia.meiqiasdk.imageloader;

public abstract class MQImageLoader {
}
