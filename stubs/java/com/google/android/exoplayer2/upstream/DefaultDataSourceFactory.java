// Stand-in for ExoPlayer 2.11's DefaultDataSourceFactory (not served in a version with this API):
// makes DefaultDataSources that read http(s) URIs with HttpURLConnection and file URIs from disk,
// reporting to the given TransferListener (may be null).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    private final TransferListener listener;

    /**
     * Ignores context, which ExoPlayer's needs for content URIs.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        DefaultDataSource dataSource = new DefaultDataSource(userAgent);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
