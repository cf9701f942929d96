/*
 * Reads one device property through a String-argument method on Build reached by reflection, with
 * the key chosen by RomDetector checks. The method is looked up once per instance under
 * double-checked locking and kept in cachedGetMethod for later calls. Caught lookup and invocation
 * exceptions are printed, and a null, empty or rejected result comes back as an empty string.
 */
package app.device.props;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lottie.codec.Base64Decoder;
import app.system.rom.detect.RomDetector;
import shared.text.StringDecoder;

public class SystemPropertyReader {

    /**
     * Set only after a successful lookup, so it stays null, and is retried on each call, while
     * lookups fail.
     */
    public Method cachedGetMethod;

    static {
        // Decodes four values at class load; the results are discarded.
        Base64Decoder.decodeBase64(new byte[]{}, 148);
        Base64Decoder.decodeBase64(new byte[]{}, 188);
        Base64Decoder.decodeBase64(new byte[]{}, 164);
        StringDecoder.decodeBytes(new byte[]{}, 18);
    }

    public String readSystemProperty() {

        // The property key depends on the detected ROM; later matches take precedence.
        String param = "";

        // If no check matches, the key stays empty and is still passed to the reflected call.
        if (RomDetector.isStockRom()) {
            param = StringDecoder.decodeBytes(new byte[]{}, 148);
        }

        if (RomDetector.isVendorRom()) {
            param = Base64Decoder.decodeBase64(new byte[]{}, 108);
        }

        if (RomDetector.isCustomRom()) {
            param = StringDecoder.decodeBytes(new byte[]{}, 55);
        }

        if (RomDetector.isGlobalRom()) {
            param = StringDecoder.decodeBytes(new byte[]{},
                    13);
        }

        // Looks up a String-argument method on Build by reflection once and caches it.
        Method method = cachedGetMethod;
        if (method == null) {
            synchronized (this) {
                // Rechecked under the lock so racing threads perform the lookup only once.
                if (cachedGetMethod == null) {
                    Method get = null;
                    try {
                        get = Build.class.getDeclaredMethod(Base64Decoder.decodeBase64(new byte[]{}, 19), String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    if (get != null) {
                        // Lets invoke reach a non-public declared method.
                        get.setAccessible(true);

                        cachedGetMethod = get;
                    }
                }
            }
        }

        String result = "";

        if (cachedGetMethod != null) {
            try {
                result = (String) cachedGetMethod.invoke(null, param);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // A null return or a caught exception leaves an empty string here.
            result = result != null ? result : "";
        }

        if (!TextUtils.isEmpty(result) && !Base64Decoder.decodeBase64(new byte[]{}, 136).equals(result)) {
            return result;
        }

        return "";
    }

}
