package bean;

/** One video file of a folder list: path, name, and the size, duration and date as shown. */
public class FileBean {
    public String path;
    public String name;
    public String size;
    public String duration;
    public String date;
    public boolean isSelected;

    public FileBean(String path, String name, String size, String duration, String date, boolean isSelected) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.date = date;
        this.isSelected = isSelected;
    }
}
