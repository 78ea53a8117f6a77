/*
 * A Retrofit endpoint that fetches a fixed JSON file relative to the base URL and parses it as a
 * list of Poster objects through a Call.
 */
package com.group.base.api.service.retrofit

import com.group.base.entity.marvelheroes.vo.Poster
import retrofit2.Call
import retrofit2.http.GET

interface MarvelHeroesAPI {
    @GET("ae1f687d7e67865a3d217ff719e256f8/raw/592160d562604476acd2d4adfd9d383058c7c558/MarvelLists.json")
    fun fetchMarvelPosterList(): Call<List<Poster>>
}
