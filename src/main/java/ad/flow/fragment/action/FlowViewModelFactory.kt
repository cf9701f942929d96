/*
 * Builds FlowViewModel with its no-argument constructor for any requested class that FlowViewModel
 * can be assigned to. Any other class gets an IllegalArgumentException.
 */
package ad.flow.fragment.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.plain.bytes.xor.ByteStringDecoder

class FlowViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FlowViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FlowViewModel() as T
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 243))
    }
}
