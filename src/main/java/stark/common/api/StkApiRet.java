package stark.common.api;

/** The server's envelope: code 0 carries data, other codes a message. */
public class StkApiRet<T> {
    public int code;
    public String message;
    public T data;
}
