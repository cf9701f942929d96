/*
 * Holds two shared static fields: a counter starting at zero and a LogFactory logger.
 */
package app.device.props;

import app.ads.sdk.core.log.api.LogFactory;
import shared.text.StringDecoder;

public class DeviceConfig {

    public static int counter = 0;
    public static LogFactory.AdLogger adLogger = LogFactory.create(StringDecoder.decodeBytes(new byte[]{}, 131));
}
