package app.module.home.page.main.viewmodel

import app.ui.base.mvvm.BaseViewModel

/**
 * 主页面的 ViewModel，作用域为所在的 Activity
 */
class MainViewModel : BaseViewModel()
