/*
 * Declares GitHub REST endpoints as a Retrofit interface for account lookup, repository listing,
 * and creating, forking, transferring and sharing repositories. @Path fills the owner, repo, org
 * and collaborator segments. Each write call takes an Authorization value, which is sent exactly
 * as passed, plus a JSON body object. Suspend methods return Response, while fetchAccountInfoCall
 * returns a Call that the caller must execute or enqueue.
 */
package com.group.base.api.service.retrofit

import com.group.base.entity.account.vo.AccountInfo
import com.group.base.entity.repo.dto.body.PermissionBody
import com.group.base.entity.repo.dto.body.RepoActionBody
import com.group.base.entity.repo.dto.body.TransferBody
import com.group.base.entity.repo.vo.Repo
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GithubApi {
    @GET("/users/{owner}")
    fun fetchAccountInfoCall(
        @Path("owner") owner: String
    ): Call<AccountInfo>

    /**
     * This hits the same endpoint as fetchAccountInfoCall, but as a suspend function returning
     * Response: a non-2xx status comes back as a Response with a null body rather than as an
     * exception.
     */
    @GET("/users/{owner}")
    suspend fun fetchAccountInfo(
        @Path("owner") owner: String
    ): Response<AccountInfo?>

    /**
     * With the defaults, fetchRepos("abc") requests
     * /users/abc/repos?per_page=30&page=1&type=owner, and paging starts at 1.
     */
    @GET("/users/{owner}/repos")
    suspend fun fetchRepos(
        @Path("owner") owner: String,
        @Query("per_page") per_page: Int = 30,
        @Query("page") page: Int = 1,
        @Query("type") type: String = "owner"
    ): Response<List<Repo?>?>

    /**
     * The Accept and Content-type headers are fixed on every write call here.
     */
    @POST("/repos/{owner}/repos")
    @Headers(
        "Accept:application/vnd.github+json",
        "Content-type:application/json"
    )
    suspend fun createRepo(
        @Header("Authorization") auth: String,
        @Path("owner") owner: String,
        @Body body: RepoActionBody
    ): Response<Repo?>

    @POST("/repos/{owner}/{repo}/forks")
    @Headers(
        "Accept:application/vnd.github+json",
        "Content-type:application/json"
    )
    suspend fun forkRepo(
        @Header("Authorization") auth: String,
        @Path("owner") owner: String,
        @Path("repo") repo_name: String,
        @Body body: RepoActionBody? = null
    ): Response<Repo?>
    @POST("/repos/{owner}/{repo}/transfer")
    @Headers(
        "Accept:application/vnd.github+json",
        "Content-type:application/json"
    )
    suspend fun transferRepo(
        @Header("Authorization") auth: String,
        @Path("owner") owner: String,
        @Path("repo") repo_name: String,
        @Body body: TransferBody
    ): Response<Repo?>
    @POST("/repos/{owner}/{repo}/collaborators/{collaborator}")
    @Headers(
        "Accept:application/vnd.github+json",
        "Content-type:application/json"
    )
    suspend fun addCollaboratorIntoRepo(
        @Header("Authorization") auth: String,
        @Path("owner") owner: String,
        @Path("repo") repo_name: String,
        @Path("collaborator") collaborator: String,
        @Body body: PermissionBody
    ): Response<Repo?>
    @POST("/orgs/{org}/repos")
    @Headers(
        "Accept:application/vnd.github+json",
        "Content-type:application/json"
    )
    suspend fun createOrganizationRepo(
        @Header("Authorization") auth: String,
        @Path("org") org: String,
        @Body body: RepoActionBody
    ): Response<Repo?>
}
