/*
 * Extends GSY's standard player with a center-cropped ImageView installed as its thumbnail view.
 * It loads a cover URL into that view with Glide, using one drawable resource as both the
 * placeholder and the error image.
 */
package stark.vlist.gsy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A list row's player: the standard player with a cover image shown until the video plays.
 */
public class VListJzvdStd extends StandardGSYVideoPlayer {

    public ImageView mCoverImage;

    public VListJzvdStd(Context context) {
        this(context, null);
    }

    public VListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /**
     * Glide is tied to the application context, so this load is not cancelled when the hosting
     * screen's lifecycle ends.
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(res).error(res).into(mCoverImage);
    }
}
