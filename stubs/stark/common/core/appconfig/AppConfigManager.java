// Stand-in for the maker's remote app configuration (not served): the short-video list url is
// read from the system property "stk.videoListUrl", empty when unset.
package stark.common.core.appconfig;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public String getVideoListUrl() {
        return System.getProperty("stk.videoListUrl", "");
    }
}
