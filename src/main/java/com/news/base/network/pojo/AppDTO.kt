package com.news.base.network.pojo

data class AppDTO(
    val id: Long,
    val fcmTopic: String,
    val newPackageName: String? // 값이 존재하면 차단된 앱
) {
    /**
     * Blank strings count as absent, so only a non-blank newPackageName blocks.
     */
    fun isBlockedApp(): Boolean = !newPackageName.isNullOrBlank()
}
