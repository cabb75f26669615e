// Stand-in for danikula videocache's HttpProxyCacheServer (not served): a proxy stand-in that
// runs no local proxy and caches nothing; getProxyUrl returns the original URL, so the player
// reads the media straight from its server.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
