// Stand-in for ExoPlayer 2.11's DefaultDataSource (not served in a version with this API): reads
// http(s) URIs with HttpURLConnection (sending the user agent) and file URIs (or bare paths) with
// a FileInputStream, from the start to the end: DataSpec.position and length are not applied, as
// the stand-in player always reads whole media. Made only by DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class DefaultDataSource implements DataSource {

    private final String userAgent;
    private final List<TransferListener> listeners = new ArrayList<>();

    private DataSpec dataSpec;
    private boolean isNetwork;
    private HttpURLConnection connection;
    private InputStream inputStream;

    DefaultDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        listeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        String scheme = dataSpec.uri.getScheme();
        isNetwork = "http".equals(scheme) || "https".equals(scheme);
        for (TransferListener listener : listeners) {
            listener.onTransferInitializing(this, dataSpec, isNetwork);
        }
        long length;
        if (isNetwork) {
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                connection.disconnect();
                connection = null;
                // A non-2xx answer throws a plain IOException here, where the library throws
                // HttpDataSource.InvalidResponseCodeException.
                throw new IOException("Response code " + responseCode + " for " + dataSpec.uri);
            }
            inputStream = connection.getInputStream();
            long contentLength = connection.getContentLengthLong();
            length = contentLength < 0 ? C.LENGTH_UNSET : contentLength;
        } else {
            // Every URI that is not http(s) is read here as a file path, unlike the library's
            // DefaultDataSource, which also reads asset, content and raw resource URIs.
            FileInputStream fileInputStream = new FileInputStream(dataSpec.uri.getPath());
            inputStream = fileInputStream;
            length = fileInputStream.getChannel().size();
        }
        for (TransferListener listener : listeners) {
            listener.onTransferStart(this, dataSpec, isNetwork);
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = inputStream.read(buffer, offset, readLength);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        for (TransferListener listener : listeners) {
            listener.onBytesTransferred(this, dataSpec, isNetwork, read);
        }
        return read;
    }

    @Override
    public Uri getUri() {
        // In this stub the URI stays readable after close, while the library's DefaultDataSource
        // gives null once closed.
        return dataSpec == null ? null : dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            boolean opened = inputStream != null;
            inputStream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
            if (opened) {
                for (TransferListener listener : listeners) {
                    listener.onTransferEnd(this, dataSpec, isNetwork);
                }
            }
        }
    }
}
