package app.common.ext

import android.content.Context
import android.widget.Toast

/** Shows [text] briefly to the user. */
fun Context.report(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
