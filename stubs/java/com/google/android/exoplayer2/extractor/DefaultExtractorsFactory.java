// Stand-in for ExoPlayer 2.11's DefaultExtractorsFactory (not served in a version with this API):
// the stand-in player parses no container format, so there are no extractors to make.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
