// Stand-in for the maker's framework bean (not served): one resource of a tag, as the server sends it.
package stark.common.bean;

import java.util.List;

public class StkResourceBean {
    private String name;
    private String desc;
    private String read_url;
    private String thumbnail_url;
    private List<String> thumbnail_url_list;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getRead_url() {
        return read_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public List<String> getThumbnailUrlList() {
        return thumbnail_url_list;
    }
}
