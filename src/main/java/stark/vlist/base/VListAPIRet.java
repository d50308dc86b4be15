/*
 * Holds one response of the tag-resource list request: a status code, a message, and a data object
 * whose list carries the video entries.
 */
package stark.vlist.base;

import java.util.List;

public class VListAPIRet {

    public int code;

    public String message;

    public VListRet data;

    public static class VListRet {
        public List<VListModel> list;
    }

    @Override
    public String toString() {
        return "VListAPIRet{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
