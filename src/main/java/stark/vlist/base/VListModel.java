/*
 * Describes one video entry: its title, playback address and cover image address, exposed through
 * getters and setters over public fields.
 */
package stark.vlist.base;

public class VListModel {

    public String name;
    /**
     * read_url is handed to the player's setUrl in the adapters, and thumbnail_url feeds
     * loadCoverImage.
     */
    public String read_url;
    public String thumbnail_url;
    public VListModel() {

    }


    public String getName() {
        return name;
    }

    public String getReadUrl() {
        return read_url;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setReadUrl(String readUrl) {
        read_url = readUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        thumbnail_url = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "VListModel{" +
                "name='" + name + '\'' +
                ", read_url='" + read_url + '\'' +
                ", thumbnail_url='" + thumbnail_url + '\'' +
                '}';
    }
}
