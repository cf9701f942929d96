package app.model3

// 运行结果
data class ResultHolder(var result: Int = 0)
