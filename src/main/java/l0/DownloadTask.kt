package l0

/**
 * One download, as DownloadListener's callbacks name it. No caller reads anything from it.
 */
interface DownloadTask
