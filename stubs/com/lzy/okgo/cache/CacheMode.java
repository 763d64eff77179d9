/* Stand-in for OkGo 3's cache modes: this app only asks for none. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
