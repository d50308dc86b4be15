package bean;

/** One speed of the speed screen. */
public class VideoSpeedBean {
    public String name;
    public float speed;
    public boolean checked;

    public VideoSpeedBean(String name, float speed, boolean checked) {
        this.name = name;
        this.speed = speed;
        this.checked = checked;
    }
}
