// Stand-in for ExoPlayer 2.11's DefaultTrackSelector (not served in a version with this API): the
// constructor and the Parameters constant the app uses; nothing is selected.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public static final class Parameters {

        public static final Parameters DEFAULT_WITHOUT_CONTEXT = new Parameters();

        private Parameters() {
        }
    }

    public DefaultTrackSelector(Parameters parameters, TrackSelection.Factory trackSelectionFactory) {
    }
}
