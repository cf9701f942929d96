/*
 * Holds four task fields bound by ConfigKey, readable outside the class but set only within it;
 * model starts from a decoded string and the others start empty. The companion init runs extra
 * decodes once, when the class is initialized.
 */
package ads.config.model

import app.common.codec.text.strings.StringCodec
import app.serialization.mapping.annotations.ConfigKey
import util.strings.StringDecoder

class TaskInfo {
    @ConfigKey("dpId")
    var dpId: String = ""
        private set

    @ConfigKey("url")
    var url: String = ""
        private set

    @ConfigKey("taskid")
    var taskId: String = ""
        private set

    @ConfigKey("model")
    var model: String = StringCodec.decode(byteArrayOf(), 207)
        private set

    companion object {
        init {
            // Decoded values are not kept.
            StringDecoder.decode(byteArrayOf(21), 37)
            StringCodec.decode(byteArrayOf(), 131)
            StringCodec.decode(byteArrayOf(), 255)
        }
    }
}
