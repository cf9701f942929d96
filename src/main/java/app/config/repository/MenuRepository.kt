package app.config.repository

import app.security.SecurityTool
import app.security.impl.ToolImpl

/** Where the cleanup points menu gets its entries: the settings checks. */
class MenuRepository {
    val securityTool: SecurityTool = ToolImpl()
}
