package service;

/** What a cut, join or speed change reports; called on the main thread. */
public interface ClipCallback {
    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure(String message);
}
