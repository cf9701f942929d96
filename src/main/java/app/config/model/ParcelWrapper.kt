/*
 * UpdateConfig subclass that adds nothing; the annotation silences lint's missing-CREATOR warning.
 */
package app.config.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelWrapper : UpdateConfig()
