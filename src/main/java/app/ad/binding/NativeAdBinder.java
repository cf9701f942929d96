/*
 * Registers a native ad's views for interaction once a view snapshot is ready. The snapshot's root
 * view, click views and creative views are handed to the ad data object together with a status
 * callback. That callback carries the root view's context, the snapshot name and the media item,
 * so status events from the ad can be tied back to this item.
 */
package app.ad.binding;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.codec.text.bytes.decode.ByteStringDecoder;

import app.model2.ActionConsumer;

import app.ui.screen.host.model.MediaItem;

import app.ui.screen.host.model.ViewSnapshot;

import shared.text.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class NativeAdBinder implements ActionConsumer<ViewSnapshot> {

    public final IBasicCPUData cpuData;
    public final MediaItem item;

    public NativeAdBinder(IBasicCPUData iBasicCPUData, MediaItem item) {
        this.cpuData = iBasicCPUData;
        this.item = item;
    }

    @Override // app.model2.ActionConsumer
    public final void accept(ViewSnapshot viewSnapshot) {
        Preconditions.checkNotNullParameter(this.cpuData, ByteStringDecoder.decode(new byte[]{}, 241));
        Preconditions.checkNotNullParameter(this.item, StringDecoder.decodeBytes(new byte[]{}, 212));
        // The root view supplies the callback's context; getViews and getViewList are passed in
        // that order as the second and third arguments of registerViewForInteraction, so swapping
        // them would swap the two view roles.
        View view = viewSnapshot.getView();
        List<View> clickViews = viewSnapshot.getViews();
        List<View> creativeViews = viewSnapshot.getViewList();
        Context context = view.getContext();
        Preconditions.checkNotNullExpressionValue(context, ByteStringDecoder.decode(new byte[]{}, 152));
        this.cpuData.registerViewForInteraction(view, clickViews, creativeViews, new CpuAdRepository.CpuNativeStatusCallback(context, viewSnapshot.getName(), this.item));
    }
}
