// Stand-in for ExoPlayer 2.11's MediaSource (not served in a version with this API): the
// stand-in SimpleExoPlayer reads the media at getUri() through a DataSource from
// getDataSourceFactory(); these two calls are the stand-in's own, not the library's.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSource {

    Uri getUri();

    DataSource.Factory getDataSourceFactory();
}
