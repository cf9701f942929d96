package app.widget.loading.model

/** The row at the end of a list while its next page loads. */
class Inicator
