// Stand-in for ExoPlayer 2.11's DefaultRenderersFactory (not served in a version with this API):
// the stand-in player has no renderers to build.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
