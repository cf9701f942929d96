/*
 * Builds a header bar in code by inflating a layout into itself and keeping the resulting
 * GameHeaderBinding. The init block passes this view as the parent with true, and casts the
 * returned binding. Every setter then forwards to one child of that binding.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import support.binding.AdConfig2

import app.lib.common.res.LayoutRes
import app.lib.common.res.RedPacketHolder.GameHeaderBinding

class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Assigned in init, so the setters can use it as soon as the constructor returns.
     */
    lateinit var binding: GameHeaderBinding

    init {
        binding = AdConfig2.inflate(
            LayoutInflater.from(context),
            LayoutRes.libcommon_fragment_header,
            this,
            true) as GameHeaderBinding
    }

   fun setGo2CornucopiaBackground(ImgSrc: Int) {
        binding.go2Cornucopia.setBackgroundResource(ImgSrc)
    }

    fun setGo2CornucopiaClickListener(listener: OnClickListener?) {
        binding.go2Cornucopia.setOnClickListener(listener)
    }

    fun setGo2CornucopiaText(Text: String) {
        binding.go2Cornucopia.setText(Text)
    }

    fun setIcon(ImgSrc: Int) {
        binding.icon.setImageResource(ImgSrc)
    }

    fun setImageBackground(ImgSrc: Int) {
        binding.background.setBackgroundResource(ImgSrc)
    }
    fun setImageBackgroundColor(ImgSrc: Int) {
        // The argument is a color resource id. It is resolved to a color int through the
        // background view's resources before it is applied.
        binding.background.setBackgroundColor(binding.background.context.resources.getColor(ImgSrc))
    }
    fun setMoney(Text: String) {
        binding.money.setText(Text)
    }

    /**
     * Takes a color int and applies it to Host, money and label.
     */
    fun setTxColor(Color: Int) {
        binding.Host.setTextColor(Color)
        binding.money.setTextColor(Color)
        binding.label.setTextColor(Color)
    }

    /**
     * Returns the header itself, typed as a ViewGroup.
     */
    fun getView(): ViewGroup{
        return this
    }

    fun setWithdrawClickListener(listener: OnClickListener?) {
        binding.withdraw.setOnClickListener(listener)
    }
}
