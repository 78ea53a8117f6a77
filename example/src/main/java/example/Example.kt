/*
 * Runs a single network job chosen on the command line and prints its outcome as an
 * ApiResultWithUIState. The dispatchers, Gson and OkHttp client come from the same generated
 * factories the tests use, and every Retrofit interface is built on that one client. The job runs
 * on the io dispatcher. An answer that arrives as a Response goes through report(). A thrown
 * HttpException becomes an error result, and any other exception becomes an exception result.
 */
package example

import com.group.base.api.ApiResultWithUIState
import com.group.base.api.repository.GithubRepository
import com.group.base.api.repository.SelfiePhotoFormatRepository
import com.group.base.api.service.retrofit.GithubApi
import com.group.base.api.service.retrofit.MarvelHeroesAPI
import com.group.base.api.service.retrofit.SelfiePhotoFormatApi
import com.group.base.api.service.retrofit.WeatherAPI
import com.group.base.di.hilt.AppDispatchersImpl_Factory
import com.group.base.di.hilt.NetworkModule_ProvideOkHttpFactory
import com.group.base.di.hilt.UtilsModule_ProvideGsonFactory
import com.group.base.entity.repo.dto.body.RepoActionBody
import com.group.base.entity.repo.dto.body.TransferBody
import com.group.base.entity.selfie.vo.SelfiePhotoFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The library's one short example: one job a run, named by the first argument. Base URLs come from
 * GITHUB_URL, WEATHER_URL, MARVEL_URL (default: the stand-ins in stubs/) and SELFIE_URL (default: the
 * selfie server).
 */
fun main(args: Array<String>) = runBlocking {
    val dispatchers = AppDispatchersImpl_Factory.create().get()
    val gson = UtilsModule_ProvideGsonFactory.create().get()
    // Stamps every request with the User-Agent base-example.
    val userAgent = Interceptor { it.proceed(it.request().newBuilder().header("User-Agent", "base-example").build()) }
    val client = NetworkModule_ProvideOkHttpFactory.create { listOf(userAgent) }.get()
    // A base URL set in the environment wins over the default. Either one must end in a slash for
    // Retrofit to accept it.
    fun <T> api(setting: String, default: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getenv(setting) ?: default)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build().create(type)

    val githubApi = api("GITHUB_URL", "http://localhost:8090/", GithubApi::class.java)
    val github = GithubRepository(githubApi)
    val selfie = SelfiePhotoFormatRepository(api("SELFIE_URL", "http://localhost:8081/", SelfiePhotoFormatApi::class.java))
    // Pads the arguments with six empty strings, so a[0] to a[5] are always in range. For example,
    // "github-repos octocat" leaves a[2] empty, and its toInt throws NumberFormatException, which
    // is caught below as an exception result.
    val a = args.toList() + List(6) { "" }
    // a[1] is the token only for the jobs that pass auth; for those jobs, a[2] onward carry the
    // owner, repo and other names.
    val auth = "token ${a[1]}"

    val result = withContext(dispatchers.io) {
        try {
            // For github-fork, an empty a[4] sends no body. Otherwise a[4] is the organization,
            // and an empty a[5] leaves repo_new_name null. weather returns the body itself, so it
            // is wrapped with success directly.
            when (a[0]) {
                "github-account" -> report(github.fetchAccountInfo(a[1]).first())
                "github-account-call" -> report(githubApi.fetchAccountInfoCall(a[1]).execute())
                "github-repos" -> report(github.fetchRepos(a[1], a[2].toInt()).first())
                "github-create" -> report(github.createRepo(auth, a[2], RepoActionBody(repo_new_name = a[3])).first())
                "github-create-org" -> report(github.createOrganizationRepo(auth, a[2], RepoActionBody(repo_new_name = a[3])).first())
                "github-fork" -> report(github.forkRepo(auth, a[2], a[3],
                    if (a[4].isEmpty()) null else RepoActionBody(organization_name = a[4], repo_new_name = a[5].ifEmpty { null })).first())
                "github-transfer" -> report(github.transferRepo(auth, a[2], a[3], TransferBody(a[4])).first())
                "github-collaborator" -> report(github.addCollaboratorIntoRepo(auth, a[2], a[3], a[4]).first())
                "selfie-list" -> report(selfie.fetchSelfiePhotoFormats())
                "selfie-add" -> report(selfie.addSelfiePhotoFormat(SelfiePhotoFormat(a[1], a[2].toInt(), a[3].toInt())))
                "marvel" -> report(api("MARVEL_URL", "http://localhost:8090/gist/", MarvelHeroesAPI::class.java).fetchMarvelPosterList().execute())
                "weather" -> ApiResultWithUIState.success(api("WEATHER_URL", "http://localhost:8090/weather/", WeatherAPI::class.java).weather(a[1], a[2], a[3]))
                else -> ApiResultWithUIState.exception(IllegalArgumentException("unknown command: ${a[0]}"))
            }
        } catch (e: HttpException) {
            // Raised by a job whose call returns the body rather than a Response, such as weather.
            // The error body, if there is one, becomes rawResponse.
            ApiResultWithUIState.error(rawResponse = e.response()?.errorBody()?.string())
        } catch (e: Exception) {
            // Anything else, such as a bad number argument or a refused connection, becomes an
            // exception result instead of ending the run.
            ApiResultWithUIState.exception(e)
        }
    }
    // lets the JVM end now rather than when OkHttp's idle dispatcher threads time out
    client.dispatcher.executorService.shutdown()
    // An Empty result is printed as the word Empty, and any other result through its own toString.
    println(if (result is ApiResultWithUIState.Empty) "Empty" else result)
}

/**
 * A null response, which fetchSelfiePhotoFormats may return, counts as a success with no body and
 * so becomes Empty, as does a 2xx with no body. Any other status becomes an error carrying the raw
 * error body.
 */
private fun <T> report(response: Response<T>?): ApiResultWithUIState<T> = when {
    response == null || response.isSuccessful -> ApiResultWithUIState.success(response?.body())
    else -> ApiResultWithUIState.error(rawResponse = response.errorBody()?.string())
}
