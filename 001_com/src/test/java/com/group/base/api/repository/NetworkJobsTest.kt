/*
 * Runs the library's repositories and Retrofit interfaces against a MockWebServer. Each test
 * checks both the request a job sends (method, path, query, headers, JSON keys) and how the job
 * reads the answer, error statuses included. The OkHttp client and Gson come from the generated
 * provider factories, with one extra interceptor that sets the User-Agent. Each test queues its
 * answers with answer() before the call, then reads requests back with takeRequest() in the order
 * they were sent. The last test swaps the mock server for a real selfie server started on a free
 * port.
 */
package com.group.base.api.repository

import com.google.gson.JsonParser
import com.group.base.api.service.retrofit.GithubApi
import com.group.base.api.service.retrofit.MarvelHeroesAPI
import com.group.base.api.service.retrofit.SelfiePhotoFormatApi
import com.group.base.api.service.retrofit.WeatherAPI
import com.group.base.di.hilt.NetworkModule_ProvideOkHttpFactory
import com.group.base.di.hilt.UtilsModule_ProvideGsonFactory
import com.group.base.entity.account.vo.AccountInfo
import com.group.base.entity.repo.dto.body.RepoActionBody
import com.group.base.entity.repo.dto.body.TransferBody
import com.group.base.entity.repo.vo.Error
import com.group.base.entity.selfie.vo.SelfiePhotoFormat
import com.group.base.modular.selfie.server.ktor.module
import io.ktor.server.application.Application
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * ACCOUNT is spliced into REPO as its owner, so any repo parsed from REPO has the same owner as
 * the account parsed from ACCOUNT.
 */
private const val ACCOUNT = """{"id":1,"login":"octocat","type":"User"}"""
private const val REPO = """{"id":7,"name":"hello","full_name":"octocat/hello","owner":$ACCOUNT,"fork":false}"""

/** The library's network jobs, with its clients built as its callers build them. */
class NetworkJobsTest {
    /**
     * Each test instance gets its own server, which stop() shuts down after the test.
     */
    private val server = MockWebServer()
    private val gson = UtilsModule_ProvideGsonFactory.create().get()
    /**
     * Plays the part of a caller's own interceptor. The last test checks that it runs second and
     * that its header reaches the server.
     */
    private val caller = Interceptor { it.proceed(it.request().newBuilder().header("User-Agent", "test").build()) }
    /**
     * The lambda hands the factory the caller's interceptors. The client puts them after its own
     * logging interceptor.
     */
    private val client = NetworkModule_ProvideOkHttpFactory.create { listOf(caller) }.get()
    /**
     * Built on first use from the mock server's root URL, so the URL carries the server's port.
     */
    private val github by lazy { GithubRepository(api(server.url("/").toString(), GithubApi::class.java)) }

    /**
     * Every interface is built on the same client and Gson, so all jobs share the interceptors and
     * JSON rules. Retrofit rejects a base URL that doesn't end in a slash.
     */
    private fun <T> api(url: String, type: Class<T>): T = Retrofit.Builder().baseUrl(url).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson)).build().create(type)

    /**
     * MockWebServer serves queued answers in order, one per request, so each answer must be queued
     * before the call it answers.
     */
    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Reading the body uses up the recorded buffer, so this can be called only once per request.
     * Tests use it to compare the set of keys sent rather than the exact text.
     */
    private fun RecordedRequest.json() = JsonParser.parseString(body.readUtf8()).asJsonObject

    @AfterTest
    fun stop() = server.shutdown()

    @Test
    fun accountAndUnknownAccount() = runBlocking {
        answer(200, ACCOUNT)
        assertEquals(AccountInfo(1, "octocat", null, "User"), github.fetchAccountInfo("octocat").first().body())
        assertEquals("GET /users/octocat", server.takeRequest().let { "${it.method} ${it.path}" })

        answer(404, """{"message":"Not Found"}""")
        val missing = github.fetchAccountInfo("nobody").first()
        assertEquals(404, missing.code())
        assertNull(missing.body())

        answer(200, ACCOUNT)
        // The Call-based variant reaches the same endpoint without a Flow, run synchronously by
        // execute().
        assertEquals("octocat", api(server.url("/").toString(), GithubApi::class.java).fetchAccountInfoCall("octocat").execute().body()!!.login)
    }

    @Test
    fun reposArePagedByPerPage() = runBlocking {
        answer(200, "[$REPO]")
        assertEquals("octocat/hello", github.fetchRepos("octocat", 2).first().body()!!.single()!!.fullName)
        // Asking for 2 per page must send per_page=2 together with page=1 and type=owner, in that
        // order.
        assertEquals("/users/octocat/repos?per_page=2&page=1&type=owner", server.takeRequest().path)
    }

    @Test
    fun createSendsTheNameAndATakenNameIsA422() = runBlocking {
        answer(201, REPO)
        assertEquals("hello", github.createRepo("token t", "octocat", RepoActionBody(repo_new_name = "hello")).first().body()!!.name)
        server.takeRequest().let {
            // Authorization is passed through exactly as given, including the "token " prefix.
            assertEquals("POST /repos/octocat/repos token t", "${it.method} ${it.path} ${it.getHeader("Authorization")}")
            assertEquals("application/vnd.github+json", it.getHeader("Accept"))
            // Only name may be sent: the unset fields of RepoActionBody must be left out of the
            // JSON.
            assertEquals(setOf("name"), it.json().keySet())
        }

        // A 422 still yields a Response. Its error body parses as Error, and the nested detail
        // names the rejected field.
        answer(422, """{"message":"Repository creation failed.","documentation_url":"doc",
            "errors":[{"resource":"Repository","code":"custom","field":"name","message":"name already exists"}]}""")
        val taken = github.createOrganizationRepo("token t", "acme", RepoActionBody(repo_new_name = "hello")).first()
        // Organization repos go to /orgs/{org}/repos, not to the owner's repos path.
        assertEquals("/orgs/acme/repos", server.takeRequest().path)
        assertEquals(422, taken.code())
        assertEquals("name", gson.fromJson(taken.errorBody()!!.string(), Error::class.java).errors.single().field)
    }

    @Test
    fun forkWithAndWithoutABody() = runBlocking {
        answer(202, REPO)
        assertTrue(github.forkRepo("token t", "octocat", "hello").first().isSuccessful)
        server.takeRequest().let {
            assertEquals("POST /repos/octocat/hello/forks", "${it.method} ${it.path}")
            // Without a body argument, the fork still sends an empty JSON object.
            assertEquals("{}", it.body.readUtf8())
        }
        answer(202, REPO)
        github.forkRepo("token t", "octocat", "hello", RepoActionBody(organization_name = "acme", repo_new_name = "copy", team_ids = intArrayOf(7))).first()
        // RepoActionBody's organization_name and repo_new_name go out as organization and name,
        // alongside team_ids.
        assertEquals(setOf("organization", "name", "team_ids"), server.takeRequest().json().keySet())
    }

    @Test
    fun transferSendsTheNewOwner() = runBlocking {
        answer(202, REPO)
        github.transferRepo("token t", "octocat", "hello", TransferBody("hubot", intArrayOf(7))).first()
        server.takeRequest().let {
            assertEquals("/repos/octocat/hello/transfer token t", "${it.path} ${it.getHeader("Authorization")}")
            // The exact text pins the key names and their order: new_owner first, then team_ids as
            // a JSON array.
            assertEquals("""{"new_owner":"hubot","team_ids":[7]}""", it.body.readUtf8())
        }
    }

    @Test
    fun collaboratorIsAddedAsAdmin() = runBlocking {
        answer(201, REPO)
        github.addCollaboratorIntoRepo("token t", "octocat", "hello", "hubot").first()
        server.takeRequest().let {
            assertEquals("/repos/octocat/hello/collaborators/hubot", it.path)
            // The collaborator is named only in the path. The body carries nothing but the admin
            // permission.
            assertEquals("""{"permission":"admin"}""", it.body.readUtf8())
        }
    }

    @Test
    fun marvelPostersUnderTheBasePath() {
        answer(200, """[{"id":1,"name":"Thor","color":"#fff","quote":"q","poster":"p",
            "details":[{"id":2,"rootId":1,"name":"Thor","plot":"plot","poster":"p"}]}]""")
        // The base URL has an extra path segment, and the request must keep that segment in front
        // of the interface's relative path. Only this prefix of the path is checked.
        val posters = api(server.url("/gist/").toString(), MarvelHeroesAPI::class.java).fetchMarvelPosterList().execute().body()!!
        assertEquals(1L, posters.single().details.single().rootId)
        assertTrue(server.takeRequest().path!!.startsWith("/gist/ae1f687d7e67865a3d217ff719e256f8/raw/"))
    }

    @Test
    fun weatherAndAnErrorStatus() = runBlocking {
        val weather = api(server.url("/weather/").toString(), WeatherAPI::class.java)
        answer(200, """{"cnt":1,"list":[{"id":5,"name":"Paris","main":{"temp":15.5}}]}""")
        // weather is a suspend call that returns the body itself, so an error status arrives as an
        // HttpException rather than as a Response.
        assertEquals(15.5, weather.weather("5,6", "metric", "k").list.single().main.temp)
        server.takeRequest().requestUrl!!.let {
            // The city ids, units and key must travel as the id, units and appid query parameters
            // on the group path.
            assertEquals("/weather/group 5,6 metric k", "${it.encodedPath} ${it.queryParameter("id")} ${it.queryParameter("units")} ${it.queryParameter("appid")}")
        }

        answer(401, """{"cod":401}""")
        assertEquals(401, assertFailsWith<HttpException> { weather.weather("5", "metric", "") }.code())
    }

    @Test
    fun providedClientLogsBodiesWithoutTheToken() = runBlocking {
        // Logging runs first and the caller's interceptor second, so the logged request is taken
        // before the User-Agent header is added.
        assertIs<HttpLoggingInterceptor>(client.interceptors.first())
        assertEquals(caller, client.interceptors[1])
        assertEquals(60_000, client.readTimeoutMillis)
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // Expects the log lines in java.util.logging under OkHttpClient's class name, which is
        // where OkHttp's default logger writes on the JVM.
        val logger = Logger.getLogger(OkHttpClient::class.java.name).apply { addHandler(handler) }
        try {
            answer(201, REPO)
            github.createRepo("token secret", "octocat", RepoActionBody(repo_new_name = "hello")).first()
        } finally {
            // Removed even when the call fails, so the handler doesn't keep collecting after this
            // test.
            logger.removeHandler(handler)
        }
        assertEquals("test", server.takeRequest().getHeader("User-Agent"))
        // The Authorization header must appear only as OkHttp's redaction marker, the body must be
        // logged in full, and no line may hold the token.
        assertTrue("Authorization: ██" in logged && """{"name":"hello"}""" in logged)
        assertTrue(logged.none { "secret" in it })
    }

    @Test
    fun selfieFormatsFromTheSelfieServer() = runBlocking {
        // Port 0 lets the system pick a free port, which is then read back from the started
        // engine's connectors.
        val selfieServer = embeddedServer(Netty, port = 0, module = Application::module).start()
        try {
            val port = selfieServer.engine.resolvedConnectors().first().port
            val selfie = SelfiePhotoFormatRepository(api("http://localhost:$port/", SelfiePhotoFormatApi::class.java))
            // The server starts with five formats, and an added format must come back last.
            assertEquals(5, selfie.fetchSelfiePhotoFormats()!!.body()!!.size)
            assertEquals(201, selfie.addSelfiePhotoFormat(SelfiePhotoFormat("Square", 512, 512)).code())
            assertEquals(SelfiePhotoFormat("Square", 512, 512), selfie.fetchSelfiePhotoFormats()!!.body()!!.last())
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave Netty running.
            selfieServer.stop()
        }
    }
}
