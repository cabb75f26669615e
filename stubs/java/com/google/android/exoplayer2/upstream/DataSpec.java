// Stand-in for ExoPlayer 2.11's DataSpec (not served in a version with this API): the region of
// data a DataSource is opened at.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

public final class DataSpec {

    public final Uri uri;
    /** The offset of the data to read, in bytes. */
    public final long position;
    /** The length of the data to read, or C.LENGTH_UNSET for all of it. */
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNSET, null, 0);
    }

    public DataSpec(Uri uri, long position, long length, String key, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
