/*
 * Edits MP4 files without re-encoding by way of mp4parser. clip, merge and speed each give run a
 * Job, which reads the input tracks and assembles a Movie from them. run executes the job on a
 * single worker thread, builds the container, writes it to a new path with write, and posts
 * progress, success or failure to the main thread. Every track that read opens goes into the
 * shared inputs list, and run closes that list after the write finishes or fails.
 */
package clipper;

import android.os.Handler;
import android.os.Looper;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Edit;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.WrappingTrack;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import service.ClipCallback;
import service.VideoClipService;
import stark.common.basic.utils.FileUtil;

/**
 * Cuts, joins and re-times MP4 files without re-encoding (mp4parser), one job at a time off the
 * main thread. The callback hears the write progress, then the new file's path or why it failed.
 */
public class VideoClipper implements VideoClipService {

    /**
     * There is only one worker thread, so a second request waits until the first one has written
     * its file.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every callback method is posted through this handler, so it runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Keeps startMs..endMs; the start moves back to the key frame at or before it. */
    @Override
    public void clip(String path, long startMs, long endMs, ClipCallback callback) {
        run(callback, inputs -> {
            Movie movie = read(path, inputs);
            long start = startMs;
            // The first track that has key frames sets the start. Sync sample numbers are 1-based,
            // so sample - 1 indexes times, and the last key frame in the list that is not after
            // startMs wins. Example: with key frames at 0, 2000 and 4000 ms and startMs 3000,
            // start becomes 2000. If no track has key frames, start stays at startMs.
            for (Track track : movie.getTracks()) {
                long[] sync = track.getSyncSamples();
                if (sync != null && sync.length > 0) {
                    long[] times = startTimesMs(track);
                    for (long sample : sync) {
                        if (times[(int) sample - 1] <= startMs) start = times[(int) sample - 1];
                    }
                    // The loop stops here, so every track is cut from this one video-derived start
                    // time.
                    break;
                }
            }
            Movie result = new Movie();
            for (Track track : movie.getTracks()) {
                long[] times = startTimesMs(track);
                // from is the first sample starting at or after start, and to is one past the last
                // sample starting before endMs. Example: with samples every 1000 ms from 0 to
                // 5000, start 2000 and endMs 4500, from is 2 and to is 5, which keeps the samples
                // at 2000, 3000 and 4000.
                int from = times.length, to = 0;
                for (int i = 0; i < times.length; i++) {
                    if (from == times.length && times[i] >= start) from = i;
                    if (times[i] < endMs) to = i + 1;
                }
                // If no sample reaches start, from stays at times.length. Math.max then keeps the
                // range from turning negative, and the result is an empty track.
                result.addTrack(new ClippedTrack(track, from, Math.max(from, to)));
            }
            return result;
        });
    }

    /** Appends the videos in list order, video to video and sound to sound. */
    @Override
    public void merge(List<String> paths, ClipCallback callback) {
        run(callback, inputs -> {
            List<Track> video = new ArrayList<>();
            List<Track> audio = new ArrayList<>();
            for (String path : paths) {
                for (Track track : read(path, inputs).getTracks()) {
                    // Tracks that are neither video ("vide") nor sound ("soun"), such as
                    // subtitles, are left out of the result.
                    if ("vide".equals(track.getHandler())) video.add(track);
                    else if ("soun".equals(track.getHandler())) audio.add(track);
                }
            }
            Movie result = new Movie();
            // read rejects any file that has no video track, so each path contributes at least one
            // video track here.
            result.addTrack(new AppendTrack(video.toArray(new Track[0])));
            // A sound track is added only when at least one input has sound.
            if (!audio.isEmpty()) result.addTrack(new AppendTrack(audio.toArray(new Track[0])));
            return result;
        });
    }

    /**
     * Plays the video speed times as fast. Sound can't change speed without re-encoding, so only
     * an unchanged speed keeps it.
     */
    @Override
    public void speed(String path, float speed, ClipCallback callback) {
        run(callback, inputs -> {
            Movie result = new Movie();
            for (Track track : read(path, inputs).getTracks()) {
                // At speed 1 every track is copied. At any other speed only the video tracks are
                // kept.
                if (speed == 1f || "vide".equals(track.getHandler())) result.addTrack(new SpeedTrack(track, speed));
            }
            return result;
        });
    }

    /**
     * A job must put every track it opens into inputs, because run closes only what that list
     * holds.
     */
    private interface Job {
        Movie build(List<Track> inputs) throws Exception;
    }

    private void run(ClipCallback callback, Job job) {
        executor.execute(() -> {
            List<Track> inputs = new ArrayList<>();
            try {
                // Progress 0 is posted first, before any reading starts.
                mainHandler.post(() -> callback.onProgress(0));
                String outPath = FileUtil.generateFilePath("/videoEdit", ".mp4");
                // Reading, building and writing all happen on the worker thread. onSuccess below
                // is posted only after write has returned.
                write(new DefaultMp4Builder().build(job.build(inputs)), outPath, callback);
                mainHandler.post(() -> callback.onSuccess(outPath));
            } catch (Exception e) {
                // When an exception has no message, its toString is used, so onFailure always
                // receives some text.
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                mainHandler.post(() -> callback.onFailure(message));
            } finally {
                // This runs on both success and failure. A close error is ignored so that the
                // remaining tracks still get closed.
                for (Track track : inputs) {
                    try {
                        track.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /** The file's tracks (kept in inputs to be closed); a file without a video track fails. */
    private static Movie read(String path, List<Track> inputs) throws IOException {
        Movie movie = MovieCreator.build(path);
        // The tracks are recorded before the video check, so the tracks of a rejected file are
        // still closed by run.
        inputs.addAll(movie.getTracks());
        for (Track track : movie.getTracks()) {
            if ("vide".equals(track.getHandler())) return movie;
        }
        throw new IOException("not a video: " + path);
    }

    /** Each sample's start in ms. */
    private static long[] startTimesMs(Track track) {
        long[] durations = track.getSampleDurations();
        long[] times = new long[durations.length];
        long time = 0;
        for (int i = 0; i < durations.length; i++) {
            // Each start time is computed from the running total in timescale units, so rounding
            // does not build up from sample to sample. Example: with timescale 30000 and durations
            // of 1001, the start times are 0, 33 and 66 ms.
            times[i] = time * 1000 / track.getTrackMetaData().getTimescale();
            time += durations[i];
        }
        return times;
    }

    /** Writes the file, reporting the share of bytes written. */
    private void write(Container container, String outPath, ClipCallback callback) throws IOException {
        long size = 0;
        // The total size is the sum of the top-level box sizes. It is the denominator of the
        // percentage.
        for (Box box : container.getBoxes()) size += box.getSize();
        long total = size;
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            FileChannel channel = out.getChannel();
            container.writeContainer(new WritableByteChannel() {
                long written;
                int percent;

                @Override
                public int write(ByteBuffer src) throws IOException {
                    int n = channel.write(src);
                    written += n;
                    // Example: 512 of 2048 bytes written gives 25. A new value is posted only when
                    // the whole percent changes, which limits the number of posts.
                    int now = (int) (written * 100 / total);
                    if (now != percent) {
                        percent = now;
                        mainHandler.post(() -> callback.onProgress(now));
                    }
                    return n;
                }

                @Override
                public boolean isOpen() {
                    return channel.isOpen();
                }

                // The channel is left open here. The enclosing try-with-resources closes the
                // FileOutputStream, and with it the channel.
                @Override
                public void close() {
                }
            });
        }
    }

    /** The same samples on a clock that runs speed times as fast. */
    private static class SpeedTrack extends WrappingTrack {
        private final TrackMetaData metaData;

        SpeedTrack(Track parent, float speed) {
            super(parent);
            // The metadata is cloned, so changing the timescale leaves the parent track's metadata
            // as it was.
            metaData = (TrackMetaData) parent.getTrackMetaData().clone();
            // The sample durations stay the same, so raising the timescale shortens each sample.
            // Example: at timescale 90000 and speed 2, the timescale becomes 180000, and a
            // 3000-unit frame lasts 1/60 s instead of 1/30 s.
            metaData.setTimescale(Math.round(parent.getTrackMetaData().getTimescale() * speed));
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return metaData;
        }

        /** Without the source's edit lists, as the cut and joined tracks are. */
        @Override
        public List<Edit> getEdits() {
            return Collections.emptyList();
        }
    }
}
