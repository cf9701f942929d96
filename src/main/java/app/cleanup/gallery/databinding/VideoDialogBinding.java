/*
 * Holds the single VideoView of the video dialog layout, set once by the subclass constructor
 * together with the root.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.VideoView;
import androidx.databinding.ViewDataBinding;

public abstract class VideoDialogBinding extends ViewDataBinding {
    public final VideoView videoView;

    protected VideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }
}
