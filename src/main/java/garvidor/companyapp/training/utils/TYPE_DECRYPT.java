package garvidor.companyapp.training.utils;

/**
 * The kinds of encrypted file, valued as the server's file type codes (getFile().getType()):
 * 1 video, 2 voice, 3 pdf, 4 slide (a pdf too).
 */
public enum TYPE_DECRYPT {
    VIDEO(1),
    VOICE(2),
    PDF(3),
    SLIDE(4);

    private final int value;

    TYPE_DECRYPT(int value) {
        this.value = value;
    }

    /**
     * Compare against this code, not ordinal(), which starts at 0 and is one lower.
     */
    public int getValue() {
        return value;
    }
}
