package codec;

import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

/** Thrown when an exception occurs while using a {@link MediaCodec}-based decoder. */
public class MediaCodecDecoderException extends DecoderException {

  /**
   * Diagnostic information from the {@link MediaCodec.CodecException} that caused this exception,
   * or {@code null} if the cause is not a {@link MediaCodec.CodecException} or the API level is
   * below 21.
   */
  @Nullable public final String diagnosticInfo;

  public MediaCodecDecoderException(Throwable cause, @Nullable MediaCodecInfo codecInfo) {
    // A null codecInfo puts the text "null" in the message instead of throwing.
    super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
    // CodecException exists only from API 21, so the version check must stay first; && stops older
    // devices from reaching that class.
    diagnosticInfo =
        Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cause instanceof MediaCodec.CodecException
            ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
            : null;
  }
}
