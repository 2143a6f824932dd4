package backend

/**
 * Where the content backend and the users endpoint live: the system property `calm.backend.url`,
 * else the content server stand-in on this machine (stubs/content-server, port 8089).
 */
object BackendHost {
    const val DEFAULT_URL = "http://127.0.0.1:8089/"

    val baseUrl: String
        get() = System.getProperty("calm.backend.url", DEFAULT_URL).let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Where the Branch SDK sends its requests (it takes only https): the system property `calm.branch.url`, else the
     * content server stand-in's link service on this machine (port 8443).
     */
    val branchUrl: String
        get() = System.getProperty("calm.branch.url", "https://127.0.0.1:8443/")
}
