/*
 * Empty ApiViewModel subtype that the container fragment requests from the activity's
 * ViewModelProvider.
 */
package app.news.fragment

import app.mvvm.base.ApiViewModel

class NewsViewModel : ApiViewModel()
