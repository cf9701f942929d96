package app.settings.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One idiom row of the phrase database: its text and its four characters. */
@Entity
data class ServerRecord(
    @PrimaryKey val id: Long,
    val accountId: String?,
    val avatarUrl: String?,
    val email: String?,
    val displayName: String?,
    val region: String?,
    val detail: String?
)
