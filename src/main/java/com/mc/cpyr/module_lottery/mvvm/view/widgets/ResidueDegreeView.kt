/*
 * A compound view that shows how many auto draws remain, next to a switch for auto mode. The
 * starting count and switch state come from XML attributes and default to 50 and true.
 * setAutoLottery keeps isOpenAuto and the switch's checked state in step. A user toggle reaches
 * only the listener passed to setSwitchListener, so isOpenAuto follows it only if that listener
 * calls setAutoLottery.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.lottery.module.R
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class ResidueDegreeView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var autoNum: Int = 50
    var isOpenAuto: Boolean = true
    private lateinit var switchBtn: SwitchCompat
    private lateinit var residueText: AppCompatTextView
    init {
        val view = View.inflate(context, R.layout.lottery_view_residue_degree, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView)
        autoNum = ta.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        // The attribute array is recycled once both values are read, before the child views are
        // looked up.
        isOpenAuto = ta.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
        ta.recycle()
        // Both lateinit views must be assigned before the setAutoNum and setAutoLottery calls
        // below, because those calls use them.
        switchBtn = view.findViewById(R.id.residue_degree_sv)
        residueText = view.findViewById(R.id.residue_degree_tv)
        setAutoNum(autoNum)
        setAutoLottery(isOpenAuto)
    }

    fun setAutoLottery(isOpen:Boolean){
        isOpenAuto = isOpen
        switchBtn.isChecked = isOpen
    }

    fun setAutoNum(num:Int) {
        this.autoNum = num
        // A negative count is stored, but the text keeps its last shown value.
        if (num >= 0) {
            residueText.text = "${ooOoooO_2.o0oOo0O0(byteArrayOf(), 222)}$num"
        }
    }


    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchBtn.setOnCheckedChangeListener(listener)
    }

}
