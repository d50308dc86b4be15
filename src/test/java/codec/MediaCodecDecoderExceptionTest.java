/*
 * Checks how MediaCodecDecoderException builds its message and diagnostics. The message is
 * "Decoder failed: " followed by the codec's name, or "null" when there is no codec info.
 * diagnosticInfo is taken only when the cause is a MediaCodec.CodecException. The cause is kept as
 * getCause.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecDecoderExceptionTest {

    @Test
    public void messageNamesTheDecoderAndDiagnosticsComeOnlyFromACodecException() {
        // CodecException has no public constructor, so Robolectric's reflection builds one from
        // the given error code, action code and message.
        MediaCodec.CodecException codecError = ReflectionHelpers.callConstructor(MediaCodec.CodecException.class,
                ClassParameter.from(int.class, -5), ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "boom"));

        MediaCodecDecoderException fromCodec = new MediaCodecDecoderException(codecError,
                MediaCodecInfo.newInstance("c2.android.avc.decoder", "video/avc", "video/avc", null, false, false, false, false, false));
        assertEquals("Decoder failed: c2.android.avc.decoder", fromCodec.getMessage());
        assertEquals(codecError.getDiagnosticInfo(), fromCodec.diagnosticInfo);
        assertEquals(codecError, fromCodec.getCause());

        // A non-codec cause with null codec info: the name reads as null, and no diagnostics are
        // taken.
        MediaCodecDecoderException other = new MediaCodecDecoderException(new IllegalStateException(), null);
        assertEquals("Decoder failed: null", other.getMessage());
        assertNull(other.diagnosticInfo);
    }
}
