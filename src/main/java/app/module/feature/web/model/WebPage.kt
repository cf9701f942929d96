package app.module.feature.web.model

/** A web page opened with a toolbar. */
class WebPage {
    class Args(val title: String)
}
