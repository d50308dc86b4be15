package service;

import java.util.List;

/** Cuts, joins and re-times MP4 videos into new files. */
public interface VideoClipService {
    void clip(String path, long startMs, long endMs, ClipCallback callback);

    void merge(List<String> paths, ClipCallback callback);

    void speed(String path, float speed, ClipCallback callback);
}
