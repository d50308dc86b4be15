/*
 * Accepts a regular file whose text after the last dot, lower-cased, is a listed extension:
 * clip.MKV passes, while archive.mp4.zip and a folder named movies.mp4 do not.
 */
package flc.ast.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Accepts video files, by their extension. */
public class VideoFileFilter implements FileFilter {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v", "ts", "mpg", "mpeg", "rmvb");

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return file.isFile() && dot >= 0 && VIDEO.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
