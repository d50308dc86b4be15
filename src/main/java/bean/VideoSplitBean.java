package bean;

/** One clip of the join screen: its path and its "mm:ss" duration label. */
public class VideoSplitBean {
    public String path;
    public String duration;
    public boolean checked;

    public VideoSplitBean(String path, String duration, boolean checked) {
        this.path = path;
        this.duration = duration;
        this.checked = checked;
    }
}
