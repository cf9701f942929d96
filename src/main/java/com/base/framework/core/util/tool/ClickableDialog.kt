package com.base.framework.core.util.tool

class ClickableDialog {

    /** A provider found by the router under its key; it adds no members of its own. */
    interface KeyProvider
}
