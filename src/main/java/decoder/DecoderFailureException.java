package decoder;

/** Thrown when a decoder error occurs. */
public class DecoderFailureException extends Exception {

    public DecoderFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
