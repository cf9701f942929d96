package app.lottery.listener

interface OnIndexSelectedListener {
    fun onIndexSelected(index: Int)
}
