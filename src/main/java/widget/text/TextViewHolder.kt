/*
 * Defines a String property delegate that writes every newly assigned value into
 * holder.binding.textView.
 */
package widget.text

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TextViewHolder {

    class TextUpdater(val initialValue: Any?, initial: String, val holder: TextViewHolder) :
        ObservableProperty<String>(initial) {

        /**
         * Called after each assignment, even when new equals old.
         */
        override fun afterChange(property: KProperty<*>, old: String, new: String) {
            //notifyTextUpdate
            holder.binding.textView.setText(new)
        }
    }

}
