// Stand-in for ExoPlayer 2.11's ExtractorsFactory (not served in a version with this API): only
// the type that ExtractorMediaSource takes.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
