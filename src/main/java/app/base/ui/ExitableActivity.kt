package app.base.ui

import androidx.appcompat.app.AppCompatActivity

/** An activity its pages finish themselves, without a closing animation. */
abstract class ExitableActivity : AppCompatActivity()
