/*
 * Abstract binding base holding a claim image, a close text and a content text for a subclass to
 * supply. It adds no inflate or bind helpers and forwards the rest to ViewDataBinding.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LibcommonFragmentLotteryRedPacketBinding extends ViewDataBinding {
    public final ImageView claimButton;
    public final TextView closeButton;
    public final TextView contentText;

    protected LibcommonFragmentLotteryRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView claimButton, TextView closeButton, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimButton = claimButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
    }
}
