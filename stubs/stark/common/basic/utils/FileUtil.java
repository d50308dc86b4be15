// Stand-in for the maker's framework (not served): new file paths under the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** A path that does not exist yet: files folder + dir + "/" + time + suffix; dir is created. */
    public static String generateFilePath(String dir, String suffix) {
        String folder = PathUtils.getInternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        long name = System.currentTimeMillis();
        while (new File(folder + "/" + name + suffix).exists()) {
            name++;
        }
        return folder + "/" + name + suffix;
    }
}
