package app.networktest.viewmodel

class TaskDataLambda(private val viewModel: NetworkTestViewModel) {
    suspend operator fun invoke(): Boolean {
        viewModel.testNetDelay()
        viewModel.progressLiveData.oO000o00(30f)
        return true
    }
}
