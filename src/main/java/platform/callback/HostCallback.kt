package platform.callback

/** Told by a fragment host about its fragments. */
interface HostCallback
