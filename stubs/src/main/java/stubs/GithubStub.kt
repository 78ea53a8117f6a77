package stubs

import com.google.gson.Gson
import com.group.base.entity.account.vo.AccountInfo
import com.group.base.entity.repo.dto.body.PermissionBody
import com.group.base.entity.repo.dto.body.RepoActionBody
import com.group.base.entity.repo.dto.body.TransferBody
import com.group.base.entity.repo.vo.Error
import com.group.base.entity.repo.vo.ErrorDetail
import com.group.base.entity.repo.vo.Repo
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.header
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing

/**
 * Stand-in for the GitHub REST API, with only the paths that GithubApi calls. Accounts (users with
 * a token, and organizations) come from github-accounts.json; repositories live in memory.
 */
private class AccountRecord(val login: String, val name: String?, val type: String, val token: String?)

private class StoredRepo(var repo: Repo, val collaborators: MutableMap<String, String> = mutableMapOf())

private class Failure(val status: HttpStatusCode, val body: Any) : Exception()

private fun notFound(): Nothing = throw Failure(HttpStatusCode.NotFound, mapOf("message" to "Not Found"))

fun Application.githubStub() {
    val gson = Gson()
    val records = gson.fromJson(resourceText("github-accounts.json"), Array<AccountRecord>::class.java)
    val accounts = records.mapIndexed { i, it -> AccountInfo(i + 1L, it.login, it.name, it.type) }
    val repos = mutableListOf<StoredRepo>()
    var nextId = 1L

    fun account(login: String) = accounts.find { it.login == login } ?: notFound()
    fun stored(owner: String, name: String) =
        repos.find { it.repo.owner.login == owner && it.repo.name == name } ?: notFound()

    /**
     * Any request whose Authorization token matches some account's token passes, and that
     * account's rights over the owner or repository are never checked, unlike GitHub, which
     * refuses actions the user has no rights for.
     */
    fun user(call: ApplicationCall): AccountInfo {
        val token = call.request.header("Authorization")?.substringAfterLast(' ')
        val record = records.find { it.token != null && it.token == token }
            ?: throw Failure(HttpStatusCode.Unauthorized, mapOf("message" to "Bad credentials"))
        return account(record.login)
    }

    fun create(owner: AccountInfo, name: String?, fork: Boolean = false): Repo {
        if (name.isNullOrEmpty() || repos.any { it.repo.owner == owner && it.repo.name == name }) {
            throw Failure(
                HttpStatusCode.UnprocessableEntity, Error(
                    "https://docs.github.com/rest/repos/repos", listOf(
                        ErrorDetail("custom", "name", "name already exists on this account", "Repository")
                    ), "Repository creation failed."
                )
            )
        }
        val repo = Repo(nextId++, name, "${owner.login}/$name", owner, fork)
        repos.add(StoredRepo(repo))
        return repo
    }

    suspend fun RoutingContext.answer(status: HttpStatusCode, block: suspend () -> Any) {
        try {
            call.respond(status, block())
        } catch (failure: Failure) {
            call.respond(failure.status, failure.body)
        }
    }

    suspend fun <T> ApplicationCall.body(type: Class<T>): T? = gson.fromJson(receiveText(), type)
    fun ApplicationCall.path(name: String) = parameters[name]!!

    routing {
        get("/users/{owner}") {
            answer(HttpStatusCode.OK) { account(call.path("owner")) }
        }
        get("/users/{owner}/repos") {
            answer(HttpStatusCode.OK) {
                val owner = account(call.path("owner"))
                // per_page has no upper limit here, unlike GitHub, which caps it at 100.
                val perPage = call.request.queryParameters["per_page"]?.toInt() ?: 30
                val page = call.request.queryParameters["page"]?.toInt() ?: 1
                repos.filter { it.repo.owner == owner }.drop((page - 1) * perPage).take(perPage).map { it.repo }
            }
        }
        post("/repos/{owner}/repos") {
            answer(HttpStatusCode.Created) {
                user(call)
                create(account(call.path("owner")), call.body(RepoActionBody::class.java)?.repo_new_name)
            }
        }
        post("/orgs/{org}/repos") {
            answer(HttpStatusCode.Created) {
                user(call)
                val org = account(call.path("org")).takeIf { it.type == "Organization" } ?: notFound()
                create(org, call.body(RepoActionBody::class.java)?.repo_new_name)
            }
        }
        post("/repos/{owner}/{repo}/forks") {
            answer(HttpStatusCode.Accepted) {
                val user = user(call)
                val source = stored(call.path("owner"), call.path("repo")).repo
                val body = call.body(RepoActionBody::class.java)
                val target = body?.organization_name?.let { account(it) } ?: user
                create(target, body?.repo_new_name ?: source.name, fork = true)
            }
        }
        post("/repos/{owner}/{repo}/transfer") {
            answer(HttpStatusCode.Accepted) {
                user(call)
                val stored = stored(call.path("owner"), call.path("repo"))
                val newOwner = account(call.body(TransferBody::class.java)?.new_owner ?: notFound())
                stored.repo = stored.repo.copy(owner = newOwner, fullName = "${newOwner.login}/${stored.repo.name}")
                stored.repo
            }
        }
        // This stub answers a POST with 201 and the repository, even for someone who is already a
        // collaborator. GitHub adds collaborators with PUT and answers 201 with an invitation, or
        // 204 when no invitation is made.
        post("/repos/{owner}/{repo}/collaborators/{collaborator}") {
            answer(HttpStatusCode.Created) {
                user(call)
                val stored = stored(call.path("owner"), call.path("repo"))
                val collaborator = account(call.path("collaborator"))
                stored.collaborators[collaborator.login] = call.body(PermissionBody::class.java)?.permission ?: "push"
                stored.repo
            }
        }
    }
}
