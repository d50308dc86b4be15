package callback;

import androidx.annotation.Nullable;

/** The result of a request: success, its message and its data. */
public interface ResultCallback {
    void onResult(boolean success, String msg, @Nullable Object data);
}
