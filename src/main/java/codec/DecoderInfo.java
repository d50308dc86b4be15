package codec;

/** Information about a decoder. */
public final class DecoderInfo {

    /** The name of the decoder. */
    public final String name;

    public DecoderInfo(String name) {
        this.name = name;
    }
}
