/*
 * Records the result of SDK initialization by logging the success flag and storing it in
 * DramaSdk.initCallbacks, where other code can read it. The single shared INSTANCE is the only
 * listener object this class creates.
 */
package app.drama.sdk;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.logging.sink.Log2Kt;

import app.ui.screen.host.ScreenRoute;

import app.codec.text.bytes.decode.ByteStringDecoder;

import shared.text.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class SdkInitCallback implements DPSdkConfig.InitListener {
    public static final SdkInitCallback INSTANCE = new SdkInitCallback();

    @Override // com.bytedance.sdk.dp.DPSdkConfig.InitListener
    public final void onInitComplete(boolean success) {
        DramaSdk dramaSdk = DramaSdk.INSTANCE;
        Log2Kt.info(ScreenRoute.instance, ByteStringDecoder.decode(new byte[]{}, 190), Preconditions.stringPlus(StringDecoder.decodeBytes(new byte[]{}, 162), Boolean.valueOf(success)), null);
        DramaSdk.initCallbacks.set(success);
    }
}
