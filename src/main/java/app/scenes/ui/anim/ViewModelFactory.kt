package app.scenes.ui.anim

import androidx.lifecycle.ViewModelProvider

/**
 * 场景页共用的 ViewModel 工厂（无参构造）
 */
class ViewModelFactory : ViewModelProvider.NewInstanceFactory()
