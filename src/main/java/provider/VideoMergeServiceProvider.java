/*
 * Holds one shared VideoClipService, a VideoClipper created when the class loads.
 */
package provider;

import clipper.VideoClipper;
import service.VideoClipService;

public class VideoMergeServiceProvider {
    public static VideoClipService service = new VideoClipper();
}
