package app.session

/** The owner a session-result observer is made for. */
class BaseDialogFragment
