/*
 * Wraps each GithubApi call in a cold Flow that emits that call's Retrofit Response once. No
 * request is sent until the Flow is collected, and each new collection sends it again. The methods
 * share only the injected GithubApi and need no call order. Arguments pass through as given, apart
 * from the default bodies noted below, and auth comes first on every call that changes a
 * repository.
 */
package com.group.base.api.repository

import com.group.base.api.service.retrofit.GithubApi
import com.group.base.entity.account.vo.AccountInfo
import com.group.base.entity.repo.dto.body.PermissionBody
import com.group.base.entity.repo.dto.body.RepoActionBody
import com.group.base.entity.repo.dto.body.TransferBody
import com.group.base.entity.repo.vo.Repo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class GithubRepository(private val apis: GithubApi) {

    /**
     * 获取指定账户信息
     */
    suspend fun fetchAccountInfo(account_name: String): Flow<Response<AccountInfo?>> = flow {
        // Being suspend only keeps callers inside a coroutine, while the request runs on
        // collection. A network failure is thrown to the collector, but an HTTP error status still
        // arrives as an emitted Response.
        emit(apis.fetchAccountInfo(account_name))
    }

    /**
     * 获得某个账户下的仓库列表
     */
    suspend fun fetchRepos(owner: String, per_page: Int): Flow<Response<List<Repo?>?>> = flow {
        emit(apis.fetchRepos(owner, per_page))
    }

    /**
     * 为认证用户创建新存储库
     */
    suspend fun createRepo(auth: String, owner: String, body: RepoActionBody): Flow<Response<Repo?>> = flow {
        emit(apis.createRepo(auth, owner, body))
    }

    /**
     * 为经过身份验证的用户创建叉
     */
    suspend fun forkRepo(
        auth: String,
        owner: String,
        repo_name: String,
        body: RepoActionBody? = null
    ): Flow<Response<Repo?>> = flow {
        // Without a body argument, an empty body is sent: Retrofit refuses a null @Body.
        emit(apis.forkRepo(auth, owner, repo_name, body ?: RepoActionBody()))
    }

    /**
     * 传输仓库
     */
    suspend fun transferRepo(auth: String, owner: String, repo_name: String, body: TransferBody): Flow<Response<Repo?>> = flow {
        emit(apis.transferRepo(auth, owner, repo_name, body))
    }

    /**
     * 添加一个协作者到仓库
     */
    suspend fun addCollaboratorIntoRepo(
        auth: String,
        owner: String,
        repo_name: String,
        collaborator: String,
        body: PermissionBody = PermissionBody()
    ): Flow<Response<Repo?>> = flow {
        // When no body is given, a PermissionBody built with its no-argument constructor is sent.
        emit(apis.addCollaboratorIntoRepo(auth, owner, repo_name, collaborator, body))
    }

    /**
     * 在组织下创建新的存储库
     */
    suspend fun createOrganizationRepo(auth: String, owner: String, body: RepoActionBody): Flow<Response<Repo?>> = flow {
        emit(apis.createOrganizationRepo(auth, owner, body))
    }
}
