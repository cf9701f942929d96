/*
 * Handles the confirm button of a code-entry dialog. It reads and clears the typed text, then
 * builds an expected code from a fixed prefix, the current time formatted with a pattern from
 * ooOoooO_2, and a fixed suffix. Only on an exact match does it write true into the owner's store
 * under contextSource and reload the owner.
 */
package app.console.state

import android.content.DialogInterface
import android.widget.EditText
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConfirmClickListener : DialogInterface.OnClickListener{
    val owner:DialogViewBinder
    val input:EditText

    constructor(owner:DialogViewBinder, input:EditText):super(){
        this.owner = owner
        this.input = input
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The text is read before the field is cleared, so the comparison uses what was typed.
        val input = this.input.text.toString()
        dialog!!.dismiss()
        this.input.setText("")
        var current = ooOoooO_2.o0oOo0O0(byteArrayOf(),243)
        val format = SimpleDateFormat(current, Locale.getDefault())
        val currentTimeStamp = format.format(Date())
        // The expected code is built from two inline-encoded parts around the current timestamp
        val prefix = byteArrayOf()
        for (i in prefix.size - 1 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        if (prefix.isNotEmpty()) prefix[0] = (204 xor prefix[0].toInt()).toByte()
        val suffix = byteArrayOf(-10)
        suffix[0] = (192 xor suffix[0].toInt()).toByte()
        val matchStr = String(prefix, Charsets.UTF_8) + currentTimeStamp + String(suffix, Charsets.UTF_8)
        if(input==matchStr){
            this.owner.store.encode(this.owner.contextSource,true)
            this.owner.reload()
        }
    }
}
