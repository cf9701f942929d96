package app.exitprompt

import app.logging.DiagnosticLoggers
import app.model2.ActionConsumer
import kotlinx.coroutines.delay

/**
 * Chạy lần lượt từng command: state → 2 khi bắt đầu, → 3 khi xong; mỗi phần tử đợi done mới chạy tiếp.
 * Nếu tổng thời gian chưa quá 8s thì đợi phần còn lại rồi mới kết thúc.
 * @param onFinish luôn nhận true khi kết thúc
 */
suspend fun ExitViewModel.refreshLoop(onFinish: ActionConsumer<Boolean>) {
    val commands = settings.section()?.items
    if (commands.isNullOrEmpty()) {
        delay(2000)
        onFinish.accept(true)
        return
    }

    val startTime = System.currentTimeMillis()

    pendingEvents.set(commands)

    val size = commands.size
    for (i in 0 until size) {
        val command = commands[i]

        command.state = 2
        counter.set(i)

        command.action()
        command.state = 3

        if (i < commands.size - 1)
            counter.set(i)
    }
    val totalTime = System.currentTimeMillis() - startTime

    if (totalTime > 8000) {
        onFinish.accept(true)
        return
    }
    // giải mã chuỗi log bằng XOR nối tiếp
    val waitBytes = byteArrayOf()
    for (idx in waitBytes.size - 1 downTo 1) {
        waitBytes[idx] = (waitBytes[idx].toInt() xor waitBytes[idx - 1].toInt()).toByte()
    }
    if (waitBytes.isNotEmpty()) waitBytes[0] = (waitBytes[0].toInt() xor 83).toByte()
    DiagnosticLoggers.quaternaryTag().report("${ExitViewModel.money} ${String(waitBytes, Charsets.UTF_8)}")
    checkAfterDelay(8000 - totalTime)

    // giải mã chuỗi log bằng XOR nối tiếp
    val doneBytes = byteArrayOf()
    for (idx in doneBytes.size - 1 downTo 1) {
        doneBytes[idx] = (doneBytes[idx].toInt() xor doneBytes[idx - 1].toInt()).toByte()
    }
    if (doneBytes.isNotEmpty()) doneBytes[0] = (doneBytes[0].toInt() xor 240).toByte()
    DiagnosticLoggers.quaternaryTag().report("${ExitViewModel.money} ${String(doneBytes, Charsets.UTF_8)}")
    onFinish.accept(true)
}
