package helper;

/** Builds a string: newBuilder(start).append(x)...toString(). */
public class DecoderInfo {

    private final StringBuilder builder;

    private DecoderInfo(String start) {
        builder = new StringBuilder(start);
    }

    public static DecoderInfo newBuilder(String start) {
        return new DecoderInfo(start);
    }

    public DecoderInfo append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
